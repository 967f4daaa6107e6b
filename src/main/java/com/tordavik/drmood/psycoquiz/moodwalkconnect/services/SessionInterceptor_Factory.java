/*
 * Dagger factory for SessionInterceptor held in a single enum constant. Each get call builds a new
 * interceptor, so any sharing depends on the component's scope.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.services;

import dagger.internal.Factory;

public enum SessionInterceptor_Factory implements Factory<SessionInterceptor> {
  INSTANCE;

  @Override
  public SessionInterceptor get() {  
    return new SessionInterceptor();
  }

  public static Factory<SessionInterceptor> create() {
    return INSTANCE;
  }
}
