/*
 * Fills a MainActivity's injected fields: the parent injector handles CommonMainActivity's members
 * first, then the quiz manager and the user are taken from their providers and assigned. The
 * providers are stored at construction and asked again on every injectMembers call.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<CommonMainActivity> supertypeInjector;
  private final Provider<QuizManager> quizManagerProvider;
  private final Provider<User> userProvider;

  public MainActivity_MembersInjector(
      MembersInjector<CommonMainActivity> supertypeInjector,
      Provider<QuizManager> quizManagerProvider,
      Provider<User> userProvider) {
    this.supertypeInjector = supertypeInjector;
    this.quizManagerProvider = quizManagerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails at once with a message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.quizManager = quizManagerProvider.get();
    instance.user = userProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      MembersInjector<CommonMainActivity> supertypeInjector,
      Provider<QuizManager> quizManagerProvider,
      Provider<User> userProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, quizManagerProvider, userProvider);
  }
}
