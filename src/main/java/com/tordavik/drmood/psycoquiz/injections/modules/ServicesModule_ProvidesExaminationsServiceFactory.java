/*
 * Adapts ServicesModule.providesExaminationsService to Factory: get() asks retrofitProvider for a
 * Retrofit and lets the module create the MoodService proxy from it. The module method's parameter
 * has no qualifier, so the Retrofit wired in is the default one, with the cached client, custom
 * Gson and RxJava adapter.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import com.tordavik.drmood.psycoquiz.services.MoodService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory: each get() creates MoodService from the provided Retrofit.
 */
public final class ServicesModule_ProvidesExaminationsServiceFactory implements Factory<MoodService> {
  private final ServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvidesExaminationsServiceFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoodService get() {
    return module.providesExaminationsService(retrofitProvider.get());
  }

  public static Factory<MoodService> create(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvidesExaminationsServiceFactory(module, retrofitProvider);
  }
}
