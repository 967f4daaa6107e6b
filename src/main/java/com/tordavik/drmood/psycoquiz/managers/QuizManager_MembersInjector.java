/*
 * QuizManager_Factory uses this right after the constructor. It writes package-private fields and
 * calls a package-private method, which is why it sits in QuizManager's package.
 */
package com.tordavik.drmood.psycoquiz.managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets QuizManager's preferences and Gson after construction, then calls its injected load().
 */
public final class QuizManager_MembersInjector implements MembersInjector<QuizManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Gson> gsonProvider;

  public QuizManager_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(QuizManager instance) {
    // Null is rejected with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.gson = gsonProvider.get();
    // load() runs last because the keep() it leads to writes through sharedPreferences, which must
    // already be set.
    instance.load();
  }

  public static MembersInjector<QuizManager> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new QuizManager_MembersInjector(sharedPreferencesProvider, gsonProvider);
  }
}
