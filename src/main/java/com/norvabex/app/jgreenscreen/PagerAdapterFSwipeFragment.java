/*
 * Feeds the fixed-swipe pager 40 pages. Each page is a new TwoPointFragment, whatever its
 * position.
 */
package com.norvabex.app.jgreenscreen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PagerAdapterFSwipeFragment extends FragmentPagerAdapter {

    private final int PAGE_NUM = 40;


    public PagerAdapterFSwipeFragment(FragmentManager fm) {
        super(fm);
    }




    @Override
    public Fragment getItem(int position) {
        // Position is ignored, so every page looks the same.
        return new TwoPointFragment();
    }


    @Override
    public int getCount() {

        return PAGE_NUM;
    }


}
