/*
 * Base of server replies: a reply counts as successful exactly when its errors field is null.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.models;

public class MoodwalkResponse {

    String errors;

    public MoodwalkResponse() {}

    public boolean isSuccess() { return errors == null; }
}
