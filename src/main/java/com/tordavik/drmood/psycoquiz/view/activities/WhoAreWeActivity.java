/*
 * Shows a static screen built from the activity_who layout with a back toolbar. It injects itself
 * through the activity component and reports "whoarewe" as its screen name. It keeps no state of
 * its own.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;

//@formatter:off
public class WhoAreWeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who);
        ButterKnife.bind(this);

        setBackToolbar();

    }


    @Override
    protected void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return "whoarewe";
    }
}
