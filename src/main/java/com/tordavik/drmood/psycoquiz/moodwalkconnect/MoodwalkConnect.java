/*
 * Wraps the Moodwalk account endpoints in callback-style calls and keeps the signed-in account for
 * later use. createAccount and authenticate each enqueue a Retrofit call and share the same reply
 * handling. On a reply they first signal completion. Then they either store the account, hand the
 * returned access token to the shared SessionInterceptor and report success, or report a server
 * error built from the error body. Transport failures go to onException. isConnected turns true
 * only after one of these calls has succeeded.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect;

import android.content.Context;

import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.Account;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.AuthenticationTokens;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.models.MoodwalkError;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.MoodwalkConnectService;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.services.SessionInterceptor;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Connexion à l'API Moodwalk
 */
@Singleton
public class MoodwalkConnect {

    private Context context;
    private MoodwalkConnectService services;
    private SessionInterceptor sessionInterceptor;

    /**
     * Null until createAccount or authenticate succeeds; nothing in this class sets it back to
     * null.
     */
    private Account account;

    @Inject
    public MoodwalkConnect(Context context, MoodwalkConnectService services, SessionInterceptor sessionInterceptor) {
        this.services           = services;
        this.context            = context;
        this.sessionInterceptor = sessionInterceptor;
    }


    /* Accessors */
    public Account  getAccount()   { return this.account; }
    public boolean  isConnected()  { return this.account != null; }


    /* Method */
    public void createAccount(Account accountCreation, final MoodCallback<AuthenticationTokens> callback) {

        Callback<AuthenticationTokens> responseCallback = new Callback<AuthenticationTokens>() {
            @Override
            public void onResponse(Call<AuthenticationTokens> call, Response<AuthenticationTokens> response) {
                // onComplete runs before the outcome callback on every path, so callers can end
                // progress state before handling the result.
                callback.onComplete();

                // Success needs both an HTTP 2xx status and a body whose errors field is null. A
                // 2xx reply with errors set still goes to onError; its errorBody is null, so
                // MoodwalkError falls back to its default message.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Stores the request object, not a server reply, so the account keeps exactly
                    // the fields that were submitted.
                    account = accountCreation;
                    sessionInterceptor.setAccessToken(response.body().getAccessToken());

                    callback.onSuccess(response.body());
                }
                else {
                    callback.onError(new MoodwalkError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<AuthenticationTokens> call, Throwable t) {
                callback.onComplete();
                callback.onException(t);
            }
        };

        // The request runs asynchronously; this method returns before any callback fires.
        this.services.createAccount(accountCreation).enqueue(responseCallback);
    }

    public void authenticate(Account account, final MoodCallback<Account> callback) {

        Callback<Account> responseCallback = new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                callback.onComplete();

                if (response.isSuccessful() && response.body().isSuccess()) {
                    sessionInterceptor.setAccessToken(response.body().getAccessToken());
                    // Unlike createAccount, the account returned by the server replaces the one
                    // that was sent.
                    MoodwalkConnect.this.account = response.body();

                    callback.onSuccess(response.body());
                }
                else {
                    callback.onError(new MoodwalkError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                callback.onComplete();
                callback.onException(t);
            }
        };

        this.services.authenticate(account).enqueue(responseCallback);
    }


    /* CallBack */
    public interface MoodCallback<T> {
        void onSuccess(T object);
        void onError(MoodwalkError error);
        void onException(Throwable throwable);
        /**
         * Called on every outcome, always before onSuccess, onError or onException.
         */
        void onComplete();
    }
}
