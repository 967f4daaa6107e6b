package com.tordavik.drmood.psycoquiz.injections.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for a Gson with the app's deserializers.
 */
public final class ServicesModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ServicesModule module;

  public ServicesModule_ProvidesGsonFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return module.providesGson();
  }

  public static Factory<Gson> create(ServicesModule module) {
    return new ServicesModule_ProvidesGsonFactory(module);
  }
}
