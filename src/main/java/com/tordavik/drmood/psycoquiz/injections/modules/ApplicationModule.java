/*
 * Provides process-wide objects built from the Application passed to the constructor: two
 * SharedPreferences files told apart by the @Named("user") qualifier, the Application itself as
 * Context, a LeakCanary RefWatcher, an Otto Bus and a QuizSelector. Each method carries
 * @Singleton.
 */
package com.tordavik.drmood.psycoquiz.injections.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.otto.Bus;
import com.tordavik.drmood.psycoquiz.BuildConfig;
import com.tordavik.drmood.psycoquiz.managers.quizz.AllQuestionsSessionGenerator;
import com.tordavik.drmood.psycoquiz.managers.quizz.QuizSelector;
import com.tordavik.drmood.psycoquiz.managers.quizz.SessionGenerator;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the context, the preferences, the leak watcher, the bus and the quiz
 * selector.
 */
@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    SharedPreferences providesSharedPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides @Singleton
    Context providesContext() {
        return application;
    }

    @Provides @Singleton
    RefWatcher providesRefWatcher() {
        // Installs LeakCanary for the whole application and returns its RefWatcher, which
        // BaseFragmentActivity receives through DaggerActivityComponent.
        return LeakCanary.install(application);
    }

    @Provides @Singleton
    Bus providesBus() {
        return new Bus();
    }

    @Provides @Singleton
    QuizSelector providesQuizSelector() {
        // BuildConfig.allQuestions is fixed at build time: true picks AllQuestionsSessionGenerator
        // and false picks SessionGenerator, and both are returned as QuizSelector.
        return BuildConfig.allQuestions ? new AllQuestionsSessionGenerator() : new SessionGenerator();
    }

    /**
     * The "user" preferences file, where User keeps itself as JSON.
     */
    @Provides @Singleton @Named("user")
    SharedPreferences providesUserSharedPrefs() {
        // MODE_PRIVATE keeps the file readable only by this app; it is a separate file from the
        // default preferences above.
        return application.getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
