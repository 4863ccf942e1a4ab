/*
 * Feeds a pager 40 pages. Each page is a new SwipeFragment, whatever its position.
 */
package com.norvabex.app.jgreenscreen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PagerAdapterSwipeFragment extends FragmentPagerAdapter {

    private final int PAGE_NUM = 40;


    public PagerAdapterSwipeFragment(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // Position is ignored, so every page is an identical SwipeFragment.
        return new SwipeFragment();

    }


    @Override
    public int getCount() {

        return PAGE_NUM;
    }


}
