// A plain stand-in for Facebook Login's callback manager (com.facebook.CallbackManager): only the
// members the app calls. The stand-in LoginButton answers its callback itself, so no activity
// result is ever pending here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether the result was Facebook's; never, with the stand-in. */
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
