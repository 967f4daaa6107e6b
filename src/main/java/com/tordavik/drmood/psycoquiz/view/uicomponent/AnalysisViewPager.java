/*
 * A vertical pager with no gap between pages: both constructors pass through to the library pager,
 * then set the page margin to zero.
 */
package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class AnalysisViewPager extends VerticalViewPager {

    public AnalysisViewPager(Context context) {
        super(context);
        setPageMargin(0);
    }

    public AnalysisViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageMargin(0);
    }
}
