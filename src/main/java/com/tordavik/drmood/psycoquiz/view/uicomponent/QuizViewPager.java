package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the quiz questions; the session moves on with next() once a question is answered.
 */
public class QuizViewPager extends ViewPager {

    public QuizViewPager(Context context) {
        super(context);
    }

    public QuizViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void next() {
        setCurrentItem(getCurrentItem() + 1, true);
    }
}
