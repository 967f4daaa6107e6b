/*
 * Dagger members injector for EmotionQualificationFragment. injectMembers first runs the
 * SimpleQuizFragment injector on the instance and then fills the user field from the provider, so
 * base-class fields are set before the subclass field. create builds an injector from the two
 * collaborators.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmotionQualificationFragment_MembersInjector
    implements MembersInjector<EmotionQualificationFragment> {
  private final MembersInjector<SimpleQuizFragment> supertypeInjector;
  private final Provider<User> userProvider;

  public EmotionQualificationFragment_MembersInjector(
      MembersInjector<SimpleQuizFragment> supertypeInjector, Provider<User> userProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(EmotionQualificationFragment instance) {
    // A null instance fails at once, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call; whether the User is shared depends on its scope.
    instance.user = userProvider.get();
  }

  public static MembersInjector<EmotionQualificationFragment> create(
      MembersInjector<SimpleQuizFragment> supertypeInjector, Provider<User> userProvider) {
    return new EmotionQualificationFragment_MembersInjector(supertypeInjector, userProvider);
  }
}
