/*
 * Adapts ApplicationModule.providesContext() to Dagger's Factory interface; because that method
 * returns the module's stored Application, every get() gives the same object even though this
 * factory caches nothing.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for the application context.
 */
public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return module.providesContext();
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContextFactory(module);
  }
}
