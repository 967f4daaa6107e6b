/*
 * Puts the module's quiz data Retrofit method behind Dagger's Factory interface. It holds the
 * module and two providers, the client and the Gson, and it resolves both only when asked.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory: each get() builds the quiz data Retrofit from the provided client and Gson.
 */
public final class ServicesModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ServicesModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public ServicesModule_ProvidesRetrofitFactory(ServicesModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is fetched before the Gson. Nothing is
    // kept between calls, so any sharing of instances depends on how the providers and the module
    // method are scoped.
    return module.providesRetrofit(clientProvider.get(), gsonProvider.get());
  }

  public static Factory<Retrofit> create(ServicesModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ServicesModule_ProvidesRetrofitFactory(module, clientProvider, gsonProvider);
  }
}
