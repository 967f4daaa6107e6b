// Stand-in for the Facebook SDK interface com.facebook.CallbackManager, written for this project
// because the SDK is not available here. No Facebook activity ever returns a result on this
// machine, so the manager created by Factory.create() has nothing to deliver and always
// returns false.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
