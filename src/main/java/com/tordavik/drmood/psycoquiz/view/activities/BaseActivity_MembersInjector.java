/*
 * Fills the event bus and connection fields declared by the base activity. It first runs the
 * supplied BaseFragmentActivity injector, so the fields inherited from there are also set.
 * AnalyseActivity_MembersInjector accepts an injector of this type and runs it before setting its
 * own fields.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<BaseFragmentActivity> supertypeInjector;

  private final Provider<Bus> busProvider;

  private final Provider<MoodwalkConnect> moodwalkConnectProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<BaseFragmentActivity> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<MoodwalkConnect> moodwalkConnectProvider) {
    this.supertypeInjector = supertypeInjector;
    this.busProvider = busProvider;
    this.moodwalkConnectProvider = moodwalkConnectProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the superclass injection first keeps the order from base to subclass throughout the
    // chain.
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.moodwalkConnect = moodwalkConnectProvider.get();
  }

  /**
   * A static factory that mirrors the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<BaseFragmentActivity> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<MoodwalkConnect> moodwalkConnectProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector, busProvider, moodwalkConnectProvider);
  }
}
