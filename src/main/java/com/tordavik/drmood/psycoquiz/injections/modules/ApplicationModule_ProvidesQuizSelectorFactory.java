/*
 * Adapts ApplicationModule.providesQuizSelector() to Factory; the factory keeps no result, and
 * that method calls a constructor each time, so every get() yields a new selector unless a scoped
 * provider wraps this factory.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import com.tordavik.drmood.psycoquiz.managers.quizz.QuizSelector;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for the quiz selector BuildConfig chooses.
 */
public final class ApplicationModule_ProvidesQuizSelectorFactory implements Factory<QuizSelector> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesQuizSelectorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QuizSelector get() {
    return module.providesQuizSelector();
  }

  public static Factory<QuizSelector> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesQuizSelectorFactory(module);
  }
}
