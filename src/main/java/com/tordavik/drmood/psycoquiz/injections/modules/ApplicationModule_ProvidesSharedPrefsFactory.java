/*
 * Adapts ApplicationModule.providesSharedPrefs() to Factory so a component can wire the
 * unqualified SharedPreferences binding; each get() looks up the application's default preferences
 * again through that method.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for the default shared preferences.
 */
public final class ApplicationModule_ProvidesSharedPrefsFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSharedPrefsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return module.providesSharedPrefs();
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSharedPrefsFactory(module);
  }
}
