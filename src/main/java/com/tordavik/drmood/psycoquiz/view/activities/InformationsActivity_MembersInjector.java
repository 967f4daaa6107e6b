/*
 * Injects the profile form: the supertype injector fills the base-class members first, then the
 * user field is set from its provider, and a static create method serves as a factory for the same
 * two collaborators.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import com.tordavik.drmood.psycoquiz.models.profile.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationsActivity_MembersInjector implements MembersInjector<InformationsActivity> {

    private final MembersInjector<BaseActivity> supertypeInjector;

    private final Provider<User> userProvider;

    public InformationsActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector, Provider<User> userProvider) {
        this.supertypeInjector = supertypeInjector;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(InformationsActivity instance) {
        // A null target is rejected with a NullPointerException before either the injector or the
        // provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.user = userProvider.get();
    }

    public static MembersInjector<InformationsActivity> create(
            MembersInjector<BaseActivity> supertypeInjector, Provider<User> userProvider) {
        return new InformationsActivity_MembersInjector(supertypeInjector, userProvider);
    }
}
