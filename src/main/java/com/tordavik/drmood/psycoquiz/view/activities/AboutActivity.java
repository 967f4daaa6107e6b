/*
 * Builds the about screen in onCreate and opens pages through ACTION_VIEW intents whose URLs come
 * from string resources.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;

/**
 * About screen: each button opens one author's web page in the browser.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // setBackToolbar uses the toolbar and navigation view, so it runs only after the layout is
        // set and bound.
        ButterKnife.bind(this);
        setBackToolbar();
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    public void goWebHaag() {
        openPage(R.string.about_haag_url);
    }

    public void goWebMikolajczak() {
        openPage(R.string.about_mikolajczak_url);
    }

    /**
     * The url parameter is a string resource id, not the address itself. startActivity throws
     * ActivityNotFoundException when no app can handle the intent.
     */
    private void openPage(int url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
    }

    @Override
    protected String getScreenName() { return "about"; }
}
