/*
 * Callback with one method that receives an int list position.
 */
package com.garralia.easyquick.secure.cloudbrowser;

public interface OnBottomReachedListener {

    void onBottomReached(int position);
}
