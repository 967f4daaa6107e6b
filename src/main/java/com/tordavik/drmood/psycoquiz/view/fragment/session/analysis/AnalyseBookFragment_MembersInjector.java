/*
 * Fills the injectable members of an AnalyseBookFragment for Dagger. BaseFragment's members go
 * first through the supertype injector, then the user field is set from its provider. The static
 * create method builds an injector from those two parts.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.analysis;

import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyseBookFragment_MembersInjector implements MembersInjector<AnalyseBookFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<User> userProvider;

    public AnalyseBookFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
                                               Provider<User> userProvider) {
        this.supertypeInjector = supertypeInjector;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(AnalyseBookFragment instance) {
        // A null instance is rejected with NullPointerException before any member is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Calls get once per injection; whether the same User comes back each time depends on the
        // provider's scope.
        instance.user = userProvider.get();
    }

    public static MembersInjector<AnalyseBookFragment> create(
            MembersInjector<BaseFragment> supertypeInjector, Provider<User> userProvider) {
        return new AnalyseBookFragment_MembersInjector(supertypeInjector, userProvider);
    }
}
