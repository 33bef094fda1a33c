/*
 * The callback set ResponseCall drives: onSubscribe at the start, one outcome method per result
 * (onSuccess's first argument carries the server message), then onComplete.
 */
package app.network.call;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ResponseCallback<T> {

    void onFailure(String error, @NonNull Throwable throwable);

    void onErrorResponse(String error, int code, T data);

    /**
     * 鉴权错误
     *
     * @param error 错误消息
     * @param code  错误码
     */
    void onBusinessError(String error, int code);

    void onSubscribe(@NonNull Disposable d);

    void onSuccess(String error, T data);

    void onComplete();
}
