/*
 * Sets the injected user on a ScanPhysiognomyFragment after the superclass injector has filled its
 * own members.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The supertype injector is chained so SimpleQuizFragment's fields are set as well.
 */
public final class ScanPhysiognomyFragment_MembersInjector
    implements MembersInjector<ScanPhysiognomyFragment> {
  private final MembersInjector<SimpleQuizFragment> supertypeInjector;
  private final Provider<User> userProvider;

  public ScanPhysiognomyFragment_MembersInjector(
      MembersInjector<SimpleQuizFragment> supertypeInjector, Provider<User> userProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(ScanPhysiognomyFragment instance) {
    // Rejects null before any injection so that no partial work is done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are set first, then this class's user field from a fresh Provider.get
    // call.
    supertypeInjector.injectMembers(instance);
    instance.user = userProvider.get();
  }

  public static MembersInjector<ScanPhysiognomyFragment> create(
      MembersInjector<SimpleQuizFragment> supertypeInjector, Provider<User> userProvider) {
    return new ScanPhysiognomyFragment_MembersInjector(supertypeInjector, userProvider);
  }
}
