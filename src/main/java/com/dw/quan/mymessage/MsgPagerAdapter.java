/*
 * Serves a fixed list of already-built fragments to a ViewPager, with page titles taken by the
 * same index from a parallel list, which needs at least as many entries as there are fragments.
 */
package com.dw.quan.mymessage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MsgPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;
    private List<CharSequence> titles;
    public MsgPagerAdapter(FragmentManager fm,List<Fragment> fragments,List<CharSequence> titles) {
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
