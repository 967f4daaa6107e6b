/*
 * Lets Dagger create QuizManager instances. get() calls the constructor with values from four
 * providers, then passes the new object to the members injector. Field injection, and the load()
 * that injection triggers, have therefore both happened before the instance is returned.
 */
package com.tordavik.drmood.psycoquiz.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.tordavik.drmood.psycoquiz.managers.quizz.QuizSelector;
import com.tordavik.drmood.psycoquiz.services.MoodService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new QuizManager from the four providers, in constructor
 * order, then runs the members injector on it.
 */
public final class QuizManager_Factory implements Factory<QuizManager> {
  private final MembersInjector<QuizManager> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MoodService> moodServiceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<QuizSelector> quizSelectorProvider;

  public QuizManager_Factory(
      MembersInjector<QuizManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<MoodService> moodServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<QuizSelector> quizSelectorProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.moodServiceProvider = moodServiceProvider;
    this.gsonProvider = gsonProvider;
    this.quizSelectorProvider = quizSelectorProvider;
  }

  @Override
  public QuizManager get() {
    // Each get() builds a fresh QuizManager, so a single shared instance can only come from
    // scoping outside this factory. The providers are queried in argument order, context first.
    QuizManager instance =
        new QuizManager(contextProvider.get(), moodServiceProvider.get(), gsonProvider.get(), quizSelectorProvider.get());
    // This step must follow construction because the injector overwrites the gson field and starts
    // load(), which uses the moodService set by the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuizManager> create(
      MembersInjector<QuizManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<MoodService> moodServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<QuizSelector> quizSelectorProvider) {
    return new QuizManager_Factory(
        membersInjector, contextProvider, moodServiceProvider, gsonProvider, quizSelectorProvider);
  }
}
