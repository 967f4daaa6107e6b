/*
 * Builds the Dagger ApplicationComponent once, in onCreate, around an ApplicationModule that holds
 * this Application, and keeps it for getApplicationComponent.
 */
package com.tordavik.drmood.psycoquiz;

import android.app.Application;

import com.tordavik.drmood.psycoquiz.injections.components.ApplicationComponent;
import com.tordavik.drmood.psycoquiz.injections.components.DaggerApplicationComponent;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule;

/**
 * Builds the single application component that every activity injects from.
 */
public class MoodApp extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        // Returns null if called before onCreate has run.
        return applicationComponent;
    }
}
