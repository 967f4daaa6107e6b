/*
 * Screen that shows the activity_cgu layout under a back toolbar with no further behavior, asks
 * the activity component to inject it, and reports "cgu" as its screen name.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;

public class CGUActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cgu);
        ButterKnife.bind(this);
        setBackToolbar();
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected String getScreenName() { return "cgu"; }
}
