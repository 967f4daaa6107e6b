// Stand-in for the Facebook SDK class com.facebook.GraphRequest, written for this project
// because the SDK is not available here. Facebook can't be reached from this machine, so a "me"
// request answers with the profile fields that test code gave through setProfile for the
// request's token, or an empty object. The answer is posted to the main looper; no network is
// used.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** For test code: the profile fields a "me" request returns for this token. */
    public static void setProfile(String token, JSONObject fields) {
        PROFILES.put(token, fields);
    }

    /** The fields asked for; the stand-in answers with every field it was given. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        JSONObject profile = PROFILES.get(accessToken.getToken());
        final JSONObject me = profile != null ? profile : new JSONObject();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }
}
