/*
 * Reply to account creation: the token read from "access_token", plus the inherited errors field
 * checked by isSuccess.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.models;

import com.google.gson.annotations.SerializedName;

public class AuthenticationTokens extends MoodwalkResponse {

    @SerializedName("access_token")
    String accessToken;

    public String getAccessToken() { return accessToken; }
}
