// Stand-in for the Facebook SDK class com.facebook.login.LoginResult, written for this project
// because the SDK is not available here. Only carries the access token; test code creates it to
// play a successful Facebook login.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
