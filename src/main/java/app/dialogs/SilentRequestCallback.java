/*
 * Callback for requests whose successful result is not needed: onHandleSuccess does nothing, and
 * the ActivityObserver constructor gets false.
 */
package app.dialogs;

import android.app.Activity;

import network.ActivityObserver;

public final class SilentRequestCallback extends ActivityObserver<Object> {
    public SilentRequestCallback(Activity activity) {
        super(activity, false);
    }

    @Override
    public final void onHandleSuccess(Object response) {}
}
