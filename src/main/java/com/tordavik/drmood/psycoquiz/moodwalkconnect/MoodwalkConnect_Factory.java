/*
 * Dagger factory that builds a MoodwalkConnect from three providers, asking each provider for a
 * value on every get call. Whether the app shares one instance depends on the component that wraps
 * this factory, not on the factory itself.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect;

import android.content.Context;

import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.MoodwalkConnectService;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.SessionInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodwalkConnect_Factory implements Factory<MoodwalkConnect> {
  private final Provider<Context> contextProvider;
  private final Provider<MoodwalkConnectService> serviceProvider;
  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  public MoodwalkConnect_Factory(
      Provider<Context> contextProvider,
      Provider<MoodwalkConnectService> serviceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider) {  
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  @Override
  public MoodwalkConnect get() {    
    // Arguments follow the constructor order: context, service, interceptor.
    return new MoodwalkConnect(contextProvider.get(), serviceProvider.get(), sessionInterceptorProvider.get());
  }

  public static Factory<MoodwalkConnect> create(
      Provider<Context> contextProvider,
      Provider<MoodwalkConnectService> serviceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider) {    
    // Static entry used by the component in place of the constructor; it adds no caching.
    return new MoodwalkConnect_Factory(contextProvider, serviceProvider, sessionInterceptorProvider);
  }
}
