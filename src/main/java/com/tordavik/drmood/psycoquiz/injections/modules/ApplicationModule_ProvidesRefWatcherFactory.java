/*
 * Adapts ApplicationModule.providesRefWatcher() to Factory; every get() runs that method again, so
 * LeakCanary.install is called once per get() unless a scoped provider wraps this factory.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for the leak watcher.
 */
public final class ApplicationModule_ProvidesRefWatcherFactory implements Factory<RefWatcher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesRefWatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RefWatcher get() {
    return module.providesRefWatcher();
  }

  public static Factory<RefWatcher> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRefWatcherFactory(module);
  }
}
