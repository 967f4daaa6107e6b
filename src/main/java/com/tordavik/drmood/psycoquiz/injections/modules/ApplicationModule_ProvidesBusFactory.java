package com.tordavik.drmood.psycoquiz.injections.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() asks the module for a new event bus.
 */
public final class ApplicationModule_ProvidesBusFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return module.providesBus();
  }

  public static Factory<Bus> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesBusFactory(module);
  }
}
