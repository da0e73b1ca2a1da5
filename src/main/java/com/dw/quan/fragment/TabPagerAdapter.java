/*
 * Gives a pager a fixed set of four tab fragments that are created once in the constructor and
 * returned by position.
 */
package com.dw.quan.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private int count = 4;
    /**
     * Indexed by tab position; the same four instances are kept for the adapter's lifetime.
     */
    private Fragment[] fragments = new Fragment[count];

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments[0] = new HotPostFragment();
        fragments[1] = new SquareFragment();
        fragments[2] = new MyQuanFragment();
        fragments[3] = new MineFragment();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 3 gives null.
        return (position < 0 || position > 3) ? null : fragments[position];
    }

    // -2: item position is always treated as changed
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
