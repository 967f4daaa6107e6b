/*
 * Puts the module's account Retrofit method behind Dagger's Factory interface. It holds the module
 * and a client provider, and it hands both to Retrofit construction only when asked.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory: each get() builds the account Retrofit from the provided client.
 */
public final class ServicesModule_ProvidesMoodwalkConnectRetrofitFactory implements Factory<Retrofit> {
  private final ServicesModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ServicesModule_ProvidesMoodwalkConnectRetrofitFactory(ServicesModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched on every call and no Retrofit is kept here, so how often clients and
    // Retrofits are shared depends on the provider's scoping and the module method.
    return module.providesMoodwalkConnectRetrofit(clientProvider.get());
  }

  public static Factory<Retrofit> create(ServicesModule module, Provider<OkHttpClient> clientProvider) {
    return new ServicesModule_ProvidesMoodwalkConnectRetrofitFactory(module, clientProvider);
  }
}
