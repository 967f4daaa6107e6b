/*
 * Dagger-style implementation of ApplicationComponent. It wires module factories into providers
 * that build each app-wide object on first request and then reuse it. One chain goes from Context
 * through an OkHttp client and a Retrofit instance to MoodService and then QuizManager. A second
 * chain goes from SessionInterceptor through its own client and Retrofit to MoodwalkConnectService
 * and then MoodwalkConnect. Creation goes through Builder, which needs an ApplicationModule and
 * fills in a ServicesModule if none was given.
 */
package com.tordavik.drmood.psycoquiz.injections.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule_ProvidesBusFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule_ProvidesContextFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule_ProvidesQuizSelectorFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule_ProvidesRefWatcherFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule_ProvidesSharedPrefsFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule_ProvidesUserSharedPrefsFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvideMoodwalkConnectServiceFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesClientFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesDebugClientFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesDebugMoodwalkClientFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesExaminationsServiceFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesGsonFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesMoodwalkConnectRetrofitFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesRetrofitFactory;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule_ProvidesSessionInterceptorFactory;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.managers.QuizManager_Factory;
import com.tordavik.drmood.psycoquiz.managers.QuizManager_MembersInjector;
import com.tordavik.drmood.psycoquiz.managers.quizz.QuizSelector;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.profile.User_Factory;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect_Factory;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.MoodwalkConnectService;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.SessionInterceptor;
import com.tordavik.drmood.psycoquiz.services.MoodService;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Used for QuizManager's injected members and returned by sharedPreferences(). User reads from a
   * separate provider, providesUserSharedPrefsProvider.
   */
  private Provider<SharedPreferences> providesSharedPrefsProvider;

  private Provider<Context> providesContextProvider;

  private Provider<RefWatcher> providesRefWatcherProvider;

  private Provider<Gson> providesGsonProvider;

  private MembersInjector<QuizManager> quizManagerMembersInjector;

  private Provider<OkHttpClient.Builder> providesClientProvider;

  private Provider<OkHttpClient> providesDebugClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<MoodService> providesExaminationsServiceProvider;

  private Provider<QuizSelector> providesQuizSelectorProvider;

  private Provider<QuizManager> quizManagerProvider;

  private Provider<SharedPreferences> providesUserSharedPrefsProvider;

  private Provider<User> userProvider;

  /**
   * A single scoped instance is shared by the MoodwalkConnect client and MoodwalkConnect itself,
   * so both see the same interceptor state.
   */
  private Provider<SessionInterceptor> providesSessionInterceptorProvider;

  private Provider<OkHttpClient> providesDebugMoodwalkClientProvider;

  private Provider<Retrofit> providesMoodwalkConnectRetrofitProvider;

  private Provider<MoodwalkConnectService> provideMoodwalkConnectServiceProvider;

  private Provider<MoodwalkConnect> moodwalkConnectProvider;

  private Provider<Bus> providesBusProvider;

  /**
   * Private so that instances come only from Builder.build(), which checks the modules first.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each factory receives the provider fields
   * assigned above it; reordering would pass a still-null field. No object is built here, only
   * when get() is first called on a provider.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first value it builds, so every later call returns the same
    // instance for the life of this component.
    this.providesSharedPrefsProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesSharedPrefsFactory.create(builder.applicationModule));

    this.providesContextProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesContextFactory.create(builder.applicationModule));

    this.providesRefWatcherProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesRefWatcherFactory.create(builder.applicationModule));

    this.providesGsonProvider =
        ScopedProvider.create(ServicesModule_ProvidesGsonFactory.create(builder.servicesModule));

    this.quizManagerMembersInjector =
        QuizManager_MembersInjector.create(
            this.providesSharedPrefsProvider,
            this.providesGsonProvider);

    // The client chain runs from the Context to an OkHttpClient.Builder, then a built client, then
    // the Retrofit instance that also uses the shared Gson.
    this.providesClientProvider =
        ScopedProvider.create(
            ServicesModule_ProvidesClientFactory.create(
                builder.servicesModule, this.providesContextProvider));

    this.providesDebugClientProvider =
        ScopedProvider.create(
            ServicesModule_ProvidesDebugClientFactory.create(
                builder.servicesModule, this.providesClientProvider));

    this.providesRetrofitProvider =
        ScopedProvider.create(
            ServicesModule_ProvidesRetrofitFactory.create(
                builder.servicesModule, this.providesDebugClientProvider, this.providesGsonProvider));

    // MoodService comes from the Retrofit instance above and is passed on into QuizManager.
    this.providesExaminationsServiceProvider =
        ScopedProvider.create(
            ServicesModule_ProvidesExaminationsServiceFactory.create(
                builder.servicesModule, this.providesRetrofitProvider));

    this.providesQuizSelectorProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesQuizSelectorFactory.create(builder.applicationModule));

    // QuizManager's constructor takes Context, MoodService, Gson and QuizSelector, and members
    // injection then adds SharedPreferences and Gson. Gson reaches it twice, but ScopedProvider
    // hands over the same instance both times.
    this.quizManagerProvider =
        ScopedProvider.create(
            QuizManager_Factory.create(
                this.quizManagerMembersInjector,
                this.providesContextProvider,
                this.providesExaminationsServiceProvider,
                this.providesGsonProvider,
                this.providesQuizSelectorProvider));

    this.providesUserSharedPrefsProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesUserSharedPrefsFactory.create(builder.applicationModule));

    // User is built from its own SharedPreferences binding, separate from the one QuizManager
    // receives.
    this.userProvider =
        ScopedProvider.create(User_Factory.create(this.providesUserSharedPrefsProvider));

    this.providesSessionInterceptorProvider =
        ScopedProvider.create(
            ServicesModule_ProvidesSessionInterceptorFactory.create(builder.servicesModule));

    // The Moodwalk chain is separate from the MoodService one: its client is built from the
    // session interceptor alone, and its Retrofit instance comes from that client without the
    // shared Gson.
    this.providesDebugMoodwalkClientProvider =
        ScopedProvider.create(
            ServicesModule_ProvidesDebugMoodwalkClientFactory.create(
                builder.servicesModule, this.providesSessionInterceptorProvider));

    this.providesMoodwalkConnectRetrofitProvider =
        ScopedProvider.create(
            ServicesModule_ProvidesMoodwalkConnectRetrofitFactory.create(
                builder.servicesModule, this.providesDebugMoodwalkClientProvider));

    this.provideMoodwalkConnectServiceProvider =
        ScopedProvider.create(
            ServicesModule_ProvideMoodwalkConnectServiceFactory.create(
                builder.servicesModule, this.providesMoodwalkConnectRetrofitProvider));

    // MoodwalkConnect receives the same cached SessionInterceptor that is wired into its HTTP
    // client.
    this.moodwalkConnectProvider =
        ScopedProvider.create(
            MoodwalkConnect_Factory.create(
                this.providesContextProvider,
                this.provideMoodwalkConnectServiceProvider,
                this.providesSessionInterceptorProvider));

    this.providesBusProvider =
        ScopedProvider.create(ApplicationModule_ProvidesBusFactory.create(builder.applicationModule));
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // Each accessor calls get() on a scoped provider, so repeated calls return one shared
    // instance, built on the first call.
    return providesSharedPrefsProvider.get();
  }

  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return providesRefWatcherProvider.get();
  }

  @Override
  public QuizManager quizManager() {
    return quizManagerProvider.get();
  }

  @Override
  public Gson gson() {
    return providesGsonProvider.get();
  }

  @Override
  public User user() {
    return userProvider.get();
  }

  @Override
  public MoodwalkConnect moodwalkConnect() {
    return moodwalkConnectProvider.get();
  }

  @Override
  public Bus bus() {
    return providesBusProvider.get();
  }

  /**
   * Collects the modules before the component is built. The setters reject null right away, and
   * build() checks for the required module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ServicesModule servicesModule;

    private Builder() {}

    /**
     * An ApplicationModule must be supplied, or build() throws IllegalStateException. A missing
     * ServicesModule is replaced by a new default instance before construction.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Returns this builder, so the setters can be chained ahead of build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      if (servicesModule == null) {
        throw new NullPointerException("servicesModule");
      }
      this.servicesModule = servicesModule;
      return this;
    }
  }
}
