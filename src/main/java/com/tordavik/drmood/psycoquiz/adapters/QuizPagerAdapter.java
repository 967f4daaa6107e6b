package com.tordavik.drmood.psycoquiz.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a quiz session: one question fragment each, in order.
 */
public class QuizPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public QuizPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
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

    /**
     * The page after the given one, or null after the last.
     */
    public Fragment getNextFragment(int position) {
        return position + 1 < fragments.size() ? fragments.get(position + 1) : null;
    }
}
