// Stand-in for the Facebook SDK class com.facebook.GraphResponse, written for this project
// because the SDK is not available here. Only wraps the JSON object a GraphRequest produced.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
