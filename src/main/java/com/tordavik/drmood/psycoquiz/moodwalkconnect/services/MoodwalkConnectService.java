/*
 * Retrofit interface for the Moodwalk auth endpoints, with paths relative to the base URL set
 * where Retrofit is built. Creation and sign-in POST an Account as the JSON body. Sign-out sends a
 * DELETE with no body and expects no content.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.services;

import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.Account;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.AuthenticationTokens;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;

/**
 * Services MoodWalk Connect
 */
public interface MoodwalkConnectService {
    /* Account */
    @POST("auth")              Call<AuthenticationTokens>   createAccount(@Body Account account);
    /**
     * The reply is itself an Account, which MoodwalkConnect stores as the current account.
     */
    @POST("auth/sign_in")      Call<Account>                authenticate(@Body Account account);
    @DELETE("auth/sign_out")   Call<Void>                   signOut();
}
