// Stand-in for the Facebook SDK class com.facebook.FacebookException, written for this project
// because the SDK is not available here. A plain RuntimeException carrying a message.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
