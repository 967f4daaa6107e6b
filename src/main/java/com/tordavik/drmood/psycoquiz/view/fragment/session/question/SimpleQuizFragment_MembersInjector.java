/*
 * Sets the injected user on any SimpleQuizFragment after running the BaseFragment injector, and
 * throws on a null instance.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleQuizFragment_MembersInjector
    implements MembersInjector<SimpleQuizFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<User> userProvider;

  public SimpleQuizFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<User> userProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(SimpleQuizFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment members are set first, then user from the provider.
    supertypeInjector.injectMembers(instance);
    instance.user = userProvider.get();
  }

  public static MembersInjector<SimpleQuizFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<User> userProvider) {
    return new SimpleQuizFragment_MembersInjector(supertypeInjector, userProvider);
  }
}
