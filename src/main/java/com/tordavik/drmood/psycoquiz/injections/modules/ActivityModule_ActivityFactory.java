/*
 * Adapts ActivityModule.activity() to the Factory interface so a component can wrap it; the
 * factory stores no result itself, and DaggerActivityComponent adds caching through
 * ScopedProvider.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for its activity.
 */
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return module.activity();
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
