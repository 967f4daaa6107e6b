/*
 * Adapts ApplicationModule.providesUserSharedPrefs() to Factory so a component can wire the
 * @Named("user") binding; each get() asks again for the private "user" preferences file, which is
 * kept apart from the default preferences.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for the "user" preferences.
 */
public final class ApplicationModule_ProvidesUserSharedPrefsFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesUserSharedPrefsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return module.providesUserSharedPrefs();
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesUserSharedPrefsFactory(module);
  }
}
