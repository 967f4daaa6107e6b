/*
 * Dagger factory that builds a User from the SharedPreferences its provider supplies. Each get()
 * runs the constructor, which reads the stored profile, so one shared instance relies on the scope
 * set up elsewhere.
 */
package com.tordavik.drmood.psycoquiz.models.profile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class User_Factory implements Factory<User> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public User_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public User get() {
    return new User(sharedPreferencesProvider.get());
  }

  public static Factory<User> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new User_Factory(sharedPreferencesProvider);
  }
}
