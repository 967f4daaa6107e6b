/*
 * Serves pages from a list: getItem returns the entry at a position and getCount the list size, so
 * list order is page order.
 */
package com.tordavik.drmood.psycoquiz.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages made of the fragments handed in, in their order: the results AnalyseActivity shows.
 */
public class SectionsAnalysePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public SectionsAnalysePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        // Stored by reference, not copied, so later changes to the list show up in getItem and
        // getCount.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
