/*
 * Sets the leak watcher field of the base fragment activity from its provider, after running the
 * injector supplied for AppCompatActivity. It is the step that BaseActivity_MembersInjector
 * delegates to first.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.v7.app.AppCompatActivity;

import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;

  private final Provider<RefWatcher> refWatcherProvider;

  public BaseFragmentActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<RefWatcher> refWatcherProvider) {
    this.supertypeInjector = supertypeInjector;
    this.refWatcherProvider = refWatcherProvider;
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    // Null fails here with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AppCompatActivity injector runs before this class's field is set, which keeps the
    // superclass-first order.
    supertypeInjector.injectMembers(instance);
    instance.refWatcher = refWatcherProvider.get();
  }

  /**
   * A static factory that mirrors the constructor.
   */
  public static MembersInjector<BaseFragmentActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<RefWatcher> refWatcherProvider) {
    return new BaseFragmentActivity_MembersInjector(
        supertypeInjector, refWatcherProvider);
  }
}
