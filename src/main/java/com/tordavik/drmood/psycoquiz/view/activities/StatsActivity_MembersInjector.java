/*
 * Fills StatsActivity's injected fields. It first runs the BaseActivity injector so inherited
 * fields are set, then gets a User from the provider and stores it in the user field. A null
 * instance is rejected with a NullPointerException before anything is injected.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsActivity_MembersInjector implements MembersInjector<StatsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<User> userProvider;

  public StatsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<User> userProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(StatsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A User is fetched from the provider on every injection.
    instance.user = userProvider.get();
  }

  public static MembersInjector<StatsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<User> userProvider) {
    return new StatsActivity_MembersInjector(supertypeInjector, userProvider);
  }
}
