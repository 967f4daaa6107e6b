/*
 * Application-wide Dagger graph built from ApplicationModule and ServicesModule, with singletons
 * held for the life of the component. Each method exposes one object to callers and to dependent
 * components such as ActivityComponent. Only the types listed here can be used by those
 * dependents.
 */
package com.tordavik.drmood.psycoquiz.injections.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule;
import com.tordavik.drmood.psycoquiz.injections.modules.ServicesModule;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { ApplicationModule.class, ServicesModule.class })
public interface ApplicationComponent {
    // Dependent components can reach only these bindings, so adding a method here is how a new
    // app-wide object becomes visible to them.
    SharedPreferences sharedPreferences();
    Context context();
    RefWatcher refWatcher();

    QuizManager quizManager();
    Gson gson();
    User user();
    MoodwalkConnect moodwalkConnect();
    Bus bus();
}
