package com.tordavik.drmood.psycoquiz.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of a quiz session: one question fragment each, in order.
 */
public class QuizPagerAdapter extends SectionsAnalysePagerAdapter {

    public QuizPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, fragments);
    }

    /**
     * The page after the given one, or null after the last.
     */
    public Fragment getNextFragment(int position) {
        return position + 1 < getCount() ? getItem(position + 1) : null;
    }
}
