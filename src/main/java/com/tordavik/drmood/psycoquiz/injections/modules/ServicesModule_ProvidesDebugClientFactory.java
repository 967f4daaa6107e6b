/*
 * Adapts ServicesModule.providesDebugClient to Factory: get() takes a builder from builderProvider
 * and builds a client from it. If that provider is unscoped, every get() means a new builder and a
 * new client; any sharing depends on how the component wraps these providers.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory: each get() builds the quiz data client from the provided builder.
 */
public final class ServicesModule_ProvidesDebugClientFactory implements Factory<OkHttpClient> {
  private final ServicesModule module;
  private final Provider<OkHttpClient.Builder> builderProvider;

  public ServicesModule_ProvidesDebugClientFactory(ServicesModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return module.providesDebugClient(builderProvider.get());
  }

  public static Factory<OkHttpClient> create(ServicesModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ServicesModule_ProvidesDebugClientFactory(module, builderProvider);
  }
}
