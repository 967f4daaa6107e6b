// Stand-in for the Facebook SDK class com.facebook.GraphRequest, written for this project
// because the SDK is not available here. Facebook can't be reached from this machine, so a "me"
// request answers from the profiles that test code gives through setProfile: a token without a
// profile gets an empty object, and a "fields" parameter keeps only the listed fields that
// exist. The answer is posted to the main looper; no network is used.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** For test code: the profile fields a "me" request returns for this token (null removes them). */
    public static void setProfile(String token, JSONObject fields) {
        PROFILES.put(token, fields);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject me = buildMe();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    private JSONObject buildMe() {
        JSONObject me = new JSONObject();
        JSONObject profile = PROFILES.get(accessToken.getToken());
        if (profile == null) {
            return me;
        }
        List<String> names = new ArrayList<>();
        String fields = parameters == null ? null : parameters.getString("fields");
        if (fields == null) {
            Iterator<String> keys = profile.keys();
            while (keys.hasNext()) {
                names.add(keys.next());
            }
        } else {
            for (String name : fields.split(",")) {
                names.add(name.trim());
            }
        }
        try {
            for (String name : names) {
                if (profile.has(name)) {
                    me.put(name, profile.get(name));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
