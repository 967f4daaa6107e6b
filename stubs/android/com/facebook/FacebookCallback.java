// Stand-in for the Facebook SDK interface com.facebook.FacebookCallback, written for this
// project because the SDK is not available here. Only the three result methods.
package com.facebook;

public interface FacebookCallback<T> {

    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
