/*
 * Builds two HTTP stacks. The quiz data chain goes from Context to a cached OkHttpClient.Builder,
 * then to a client, then to a Retrofit with the custom Gson and an RxJava call adapter, and
 * finally to MoodService. The account chain goes from a SessionInterceptor to a @Named("moodwalk")
 * client, then to a @Named("moodwalk") Retrofit with a plain Gson converter and a main-thread
 * callback executor, and finally to MoodwalkConnectService. OkHttpClient and Retrofit are each
 * bound twice, so the qualifier is what keeps the two chains apart.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tordavik.drmood.psycoquiz.BuildConfig;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.analyse.Analysis;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.MoodwalkConnectService;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.SessionInterceptor;
import com.tordavik.drmood.psycoquiz.services.MoodService;
import com.tordavik.drmood.psycoquiz.services.adapters.AnalysisTypeAdapter;
import com.tordavik.drmood.psycoquiz.services.adapters.EmotionTypeAdapter;
import com.tordavik.drmood.psycoquiz.services.adapters.ResponseTypeAdapter;

import java.util.concurrent.Executor;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network bindings: the quiz data service (MoodService) and the account service
 * (MoodwalkConnectService), each on its own client and Retrofit, at the addresses BuildConfig names.
 */
@Module
public class ServicesModule {

    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, or 2 MiB: the upper bound of the on-disk HTTP cache of
     * the quiz data client.
     */
    private static final long CACHE_SIZE = 2 * 1024 * 1024;

    @Provides @Singleton
    Gson providesGson() {
        // The type adapters let Response, Emotion and Analysis be read by custom code; only the
        // quiz data Retrofit uses this Gson, while the account Retrofit's converter makes its own
        // default Gson.
        return new GsonBuilder()
                .registerTypeAdapter(Response.class, new ResponseTypeAdapter())
                .registerTypeAdapter(Emotion.class, new EmotionTypeAdapter())
                .registerTypeAdapter(Analysis.class, new AnalysisTypeAdapter())
                .create();
    }

    @Provides @Singleton
    OkHttpClient.Builder providesClient(Context context) {
        // The cache lives in the context's cache directory, which Android may clear; only the quiz
        // data client is built from this builder, and the account client starts from a new builder
        // with no cache.
        return new OkHttpClient.Builder().cache(new Cache(context.getCacheDir(), CACHE_SIZE));
    }

    @Provides @Singleton
    OkHttpClient providesDebugClient(OkHttpClient.Builder builder) {
        // Building from the injected builder carries its cache setting into this client.
        return builder.build();
    }

    @Provides @Singleton
    Retrofit providesRetrofit(OkHttpClient client, Gson gson) {
        // RxJavaCallAdapterFactory lets MoodService methods be declared with RxJava return types;
        // unlike the account Retrofit, no callback executor is set here.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.MOOD_SERVICE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides @Singleton
    MoodService providesExaminationsService(Retrofit retrofit) {
        return retrofit.create(MoodService.class);
    }

    @Provides @Singleton
    SessionInterceptor providesSessionInterceptor() {
        return new SessionInterceptor();
    }

    @Provides @Singleton @Named("moodwalk")
    OkHttpClient providesDebugMoodwalkClient(SessionInterceptor sessionInterceptor) {
        // addInterceptor registers SessionInterceptor as an application interceptor, so it sees
        // every request of this client, which has no cache.
        return new OkHttpClient.Builder().addInterceptor(sessionInterceptor).build();
    }

    /**
     * Callbacks come back on the main thread, where the screens handle them.
     */
    @Provides @Singleton @Named("moodwalk")
    Retrofit providesMoodwalkConnectRetrofit(@Named("moodwalk") OkHttpClient client) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.MOODWALK_CONNECT_URL)
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Handler.post only enqueues the Runnable, so a callback always runs later
                        // on the main thread, never inline on the calling thread.
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides @Singleton
    MoodwalkConnectService provideMoodwalkConnectService(@Named("moodwalk") Retrofit retrofit) {
        return retrofit.create(MoodwalkConnectService.class);
    }
}
