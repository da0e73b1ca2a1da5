/*
 * Supplies the pages of the live publishing pager: the constructor builds a single
 * PublisherLiveBasicFragment and hands it the circle id, name, visibility flag and a certification
 * flag taken from the PrepareLiveRsp. Callers then reach the fragments by index through
 * setLocalCover and prepareFragments.
 */
package com.dw.quan.publisher.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dw.quan.data.jce.circle.PrepareLiveRsp;

public class LivePagerAdapter extends FragmentPagerAdapter {

    private int pageCount = 1;
    /**
     * Sized from pageCount at field initialization, so any extra slot also needs a fragment
     * created in the constructor before the setup loop runs.
     */
    private PublisherLiveFragment[] fragments = new PublisherLiveFragment[pageCount];
    protected String circleId;
    protected String circleName;
    protected Boolean isVisible = true;

    public LivePagerAdapter(FragmentManager fm, String circleId,
                            String circleName, boolean isVisible, PrepareLiveRsp rsp) {
        super(fm);
        fragments[0] = new PublisherLiveBasicFragment();
        this.circleId = circleId;
        this.circleName = circleName;
        this.isVisible = isVisible;

        for (int i=0; i<pageCount; i++)
        {
            // isCertified is true only when rsp.iCertificationStatus equals 2; rsp is dereferenced
            // here, so it must be non-null.
            fragments[i].setCircleInfo(this.circleId, this.circleName, this.isVisible,(rsp.iCertificationStatus==2));
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        return (position>=0&&position<=1) ? fragments[position] : null;
    }

    public void setLocalCover(int position, String filePath) {
        fragments[position].setLocalCover(filePath);
    }

    public void prepareFragments() {

        for (int i=0; i<pageCount; i++)
        {
            fragments[i].onPrepared();
        }
    }
}
