/*
 * Injects the history screen. After the supertype injector fills the base-class members, the user
 * field receives the value of its provider. create is a static factory for the same pair of
 * collaborators.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoricalActivity_MembersInjector implements MembersInjector<HistoricalActivity> {

    private final MembersInjector<BaseActivity> supertypeInjector;

    private final Provider<User> userProvider;

    public HistoricalActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector, Provider<User> userProvider) {
        this.supertypeInjector = supertypeInjector;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(HistoricalActivity instance) {
        // A null target throws before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.user = userProvider.get();
    }

    public static MembersInjector<HistoricalActivity> create(
            MembersInjector<BaseActivity> supertypeInjector, Provider<User> userProvider) {
        return new HistoricalActivity_MembersInjector(supertypeInjector, userProvider);
    }
}
