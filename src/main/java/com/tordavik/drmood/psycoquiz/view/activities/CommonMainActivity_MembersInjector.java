/*
 * Fills the injected fields of the home screen. Base-class members are set first through the
 * supertype injector, then the quiz manager and user, each taken from its provider when injection
 * runs. The static create method is a factory that takes the same three collaborators as the
 * constructor.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonMainActivity_MembersInjector implements MembersInjector<CommonMainActivity> {

    private final MembersInjector<BaseActivity> supertypeInjector;

    private final Provider<QuizManager> quizManagerProvider;

    private final Provider<User> userProvider;

    public CommonMainActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<QuizManager> quizManagerProvider,
            Provider<User> userProvider) {
        this.supertypeInjector = supertypeInjector;
        this.quizManagerProvider = quizManagerProvider;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(CommonMainActivity instance) {
        // A null target is rejected before any provider is consulted, so no partial injection
        // takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each get() asks the provider again, and whether that returns a shared or a new instance
        // depends on how the provider is bound.
        instance.quizManager = quizManagerProvider.get();
        instance.user = userProvider.get();
    }

    public static MembersInjector<CommonMainActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<QuizManager> quizManagerProvider,
            Provider<User> userProvider) {
        return new CommonMainActivity_MembersInjector(
                supertypeInjector, quizManagerProvider, userProvider);
    }
}
