/*
 * Adapts ServicesModule.provideMoodwalkConnectService to Factory: get() first pulls a Retrofit
 * from the injected provider, then passes it to the module, which creates the service proxy. The
 * module method asks for the @Named("moodwalk") Retrofit; this class cannot tell the two Retrofit
 * bindings apart, so that choice is made where the factory is created.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.MoodwalkConnectService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory: each get() creates MoodwalkConnectService from the provided Retrofit.
 */
public final class ServicesModule_ProvideMoodwalkConnectServiceFactory implements Factory<MoodwalkConnectService> {
  private final ServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideMoodwalkConnectServiceFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoodwalkConnectService get() {
    return module.provideMoodwalkConnectService(retrofitProvider.get());
  }

  public static Factory<MoodwalkConnectService> create(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideMoodwalkConnectServiceFactory(module, retrofitProvider);
  }
}
