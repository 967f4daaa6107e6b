/*
 * Puts the module's interceptor method behind Dagger's Factory interface and holds only the
 * module.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.SessionInterceptor;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for a new session interceptor.
 */
public final class ServicesModule_ProvidesSessionInterceptorFactory implements Factory<SessionInterceptor> {
  private final ServicesModule module;

  public ServicesModule_ProvidesSessionInterceptorFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public SessionInterceptor get() {
    // Nothing is kept here, so whether callers share one interceptor depends on the module method.
    return module.providesSessionInterceptor();
  }

  public static Factory<SessionInterceptor> create(ServicesModule module) {
    return new ServicesModule_ProvidesSessionInterceptorFactory(module);
  }
}
