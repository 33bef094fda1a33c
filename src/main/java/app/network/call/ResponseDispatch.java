/*
 * Groups static report methods that take a callback; each body is empty, so a call returns without
 * touching the callback.
 */
package app.network.call;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ResponseDispatch<T> {

    public static void reportSubscribe(ResponseCallback callback, @NonNull Disposable d) {
    }

    public static void reportComplete(ResponseCallback callback) {
    }

    public static void reportError(ResponseCallback callback, String error, int code) {
    }
}
