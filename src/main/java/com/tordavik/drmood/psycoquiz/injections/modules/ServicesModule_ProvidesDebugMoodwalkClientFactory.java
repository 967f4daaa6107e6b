/*
 * Adapts ServicesModule.providesDebugMoodwalkClient to Factory: get() pulls a SessionInterceptor
 * from its provider and passes it to the module, which builds a new OkHttpClient with that
 * interceptor and no cache. Whether successive clients share one interceptor depends on the
 * provider passed to create, not on this class.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.SessionInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory: each get() builds the account client around the provided interceptor.
 */
public final class ServicesModule_ProvidesDebugMoodwalkClientFactory implements Factory<OkHttpClient> {
  private final ServicesModule module;
  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  public ServicesModule_ProvidesDebugMoodwalkClientFactory(ServicesModule module, Provider<SessionInterceptor> sessionInterceptorProvider) {
    this.module = module;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return module.providesDebugMoodwalkClient(sessionInterceptorProvider.get());
  }

  public static Factory<OkHttpClient> create(ServicesModule module, Provider<SessionInterceptor> sessionInterceptorProvider) {
    return new ServicesModule_ProvidesDebugMoodwalkClientFactory(module, sessionInterceptorProvider);
  }
}
