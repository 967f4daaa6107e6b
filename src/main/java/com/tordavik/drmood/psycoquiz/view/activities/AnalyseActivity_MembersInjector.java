/*
 * Sets the quiz manager and user fields of an analysis activity from their providers. The injector
 * supplied for the base activity runs first and fills the inherited fields; get() is called on
 * each provider once per injection.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyseActivity_MembersInjector implements MembersInjector<AnalyseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<QuizManager> quizManagerProvider;

  private final Provider<User> userProvider;

  public AnalyseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QuizManager> quizManagerProvider,
      Provider<User> userProvider) {
    this.supertypeInjector = supertypeInjector;
    this.quizManagerProvider = quizManagerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(AnalyseActivity instance) {
    // Null is refused up front, so the failure names its cause instead of surfacing inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, so inherited members are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.quizManager = quizManagerProvider.get();
    instance.user = userProvider.get();
  }

  /**
   * A static factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<AnalyseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QuizManager> quizManagerProvider,
      Provider<User> userProvider) {
    return new AnalyseActivity_MembersInjector(
        supertypeInjector, quizManagerProvider, userProvider);
  }
}
