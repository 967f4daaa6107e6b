/*
 * Keeps the Activity given to the constructor and returns that same object from activity(), which
 * @PerActivity scopes to the component built with this module.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.app.Activity;

import com.tordavik.drmood.psycoquiz.injections.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity a component is built for.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides @PerActivity
    Activity activity() {
        return this.activity;
    }
}
