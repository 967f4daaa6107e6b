/*
 * Dagger members injector for GenderQuizFragment. It injects SimpleQuizFragment's members first
 * and then assigns user from the provider. The static create method wraps the base injector and
 * the provider into a new instance.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderQuizFragment_MembersInjector implements MembersInjector<GenderQuizFragment> {
  private final MembersInjector<SimpleQuizFragment> supertypeInjector;
  private final Provider<User> userProvider;

  public GenderQuizFragment_MembersInjector(
      MembersInjector<SimpleQuizFragment> supertypeInjector, Provider<User> userProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(GenderQuizFragment instance) {
    // Null input is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The User comes from the provider on every call; the scope decides whether it is shared.
    instance.user = userProvider.get();
  }

  public static MembersInjector<GenderQuizFragment> create(
      MembersInjector<SimpleQuizFragment> supertypeInjector, Provider<User> userProvider) {
    return new GenderQuizFragment_MembersInjector(supertypeInjector, userProvider);
  }
}
