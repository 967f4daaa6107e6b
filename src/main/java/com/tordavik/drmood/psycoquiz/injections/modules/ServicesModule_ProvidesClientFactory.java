/*
 * Adapts ServicesModule.providesClient to Factory: get() reads a Context from its provider and
 * hands it to the module, which returns a new OkHttpClient.Builder with a 2 MiB cache in that
 * context's cache directory. Nothing is kept here, so each get() makes a new builder.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory: each get() makes a client builder from the provided context.
 */
public final class ServicesModule_ProvidesClientFactory implements Factory<OkHttpClient.Builder> {
  private final ServicesModule module;
  private final Provider<Context> contextProvider;

  public ServicesModule_ProvidesClientFactory(ServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return module.providesClient(contextProvider.get());
  }

  public static Factory<OkHttpClient.Builder> create(ServicesModule module, Provider<Context> contextProvider) {
    return new ServicesModule_ProvidesClientFactory(module, contextProvider);
  }
}
