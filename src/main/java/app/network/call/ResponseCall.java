/*
 * Wraps one Retrofit call that returns an ApiResponse envelope and turns its outcome into
 * ResponseCallback events. Retry settings come from the method annotations. enqueue runs the
 * request with retries and delivers the result on the main thread. onResponse sorts the result
 * into success, a server error code, code 14007 (which also sends a logout broadcast), or failure.
 * Each handled path ends in finish, which disposes the subscription and calls onComplete.
 * cloneAndExecute runs a fresh copy of the call in blocking form.
 */
package app.network.call;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.network.annotation.MaxRetries;
import app.network.annotation.RetryDelay;
import app.network.annotation.RetryIncrement;
import app.network.error.ExceptionHandler;
import app.network.util.BufferUtils;

import com.galletor.library.common.provider.AppProvider;
import com.galletor.library.network.bean.ApiResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 请求网络的问题
 */
public class ResponseCall<R> {
    public final Observable<Response<ApiResponse<R>>> observable;
    public Call<ApiResponse<R>> call;
    public final Charset charset = Charset.forName("UTF-8");
    public long retryDelayMillis;
    public long timeoutMillis;
    public int maxRetries;
    public Disposable disposable;

    public ResponseCall(Annotation[] annotations, Call<ApiResponse<R>> call) {
        this.call = call;
        // onAssembly lets any global RxJava assembly hook wrap the source; ObservableCall clones
        // call on each subscription, so retries and repeated enqueue calls can reuse it.
        this.observable = RxJavaPlugins.onAssembly(new ObservableCall<>(call));

        // Unknown annotations are ignored, and a missing setting stays 0: with no MaxRetries
        // nothing is retried, and with no RetryDelay the first retry starts at once.
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            if (annotationType == MaxRetries.class) {
                maxRetries = ((MaxRetries) annotation).value();
            } else if (annotationType == RetryDelay.class) {
                retryDelayMillis = ((RetryDelay) annotation).value();
            } else if (annotationType == RetryIncrement.class) {
                // The RetryIncrement value is stored in timeoutMillis and handed to RetryPolicy as
                // the amount each retry delay grows by.
                timeoutMillis = ((RetryIncrement) annotation).value();
            }
        }
    }

    private void onResponse(ResponseCallback<R> callback, Response<ApiResponse<R>> res) throws Throwable {
        ApiResponse<R> apiResponse = res.body();
        // A 2xx response with a null body fails this check; its errorBody is null, so
        // handleServerError returns false and the callback gets an HttpException.
        if (res.isSuccessful() && apiResponse != null) {
            if (apiResponse.isSuccess()) {
                callback.onSuccess(apiResponse.msg, apiResponse.data);
            } else {
                // Code 14007 in a decoded envelope goes to onBusinessError and then triggers the
                // logout broadcast; any other unsuccessful code goes to onErrorResponse along with
                // the envelope's data.
                if (apiResponse.code == 14007) {
                    callback.onBusinessError(apiResponse.msg, apiResponse.code);
                    sendLogoutBroadcast(apiResponse.msg);
                } else {
                    callback.onErrorResponse(apiResponse.msg, apiResponse.code, apiResponse.data);
                }
            }
            finish(callback);
            return;
        }
        // Non-2xx responses have their error body checked for the same 14007 code; if it is not
        // found, notifyFailure reports an HttpException.
        if (!handleServerError(res.errorBody(), callback)) {
            notifyFailure(callback, new HttpException(res));
        }
        finish(callback);
    }

    /**
     * onError
     */
    private void onError(ResponseCallback<R> callback, Throwable throwable) throws Throwable {
        notifyFailure(callback, throwable);
        finish(callback);
    }


    public void finish(ResponseCallback<R> callback) {
        // Disposing here releases the retry chain once a terminal event is handled; a null
        // callback only skips onComplete.
        if (disposable != null) {
            disposable.dispose();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }


    @SuppressWarnings("unchecked")
    public <T extends ResponseCallback<R>> void enqueue(ResponseCallback<R> callback) {
        // The request subscribes on the io scheduler, while doOnSubscribe sits below the
        // main-thread subscribeOn, so callback.onSubscribe runs on the main thread, and observeOn
        // delivers results there too. If onResponse throws, for example a JSONException, RxJava's
        // lambda observer routes it to the error lambda, so the callback still gets onFailure and
        // finish.
        this.disposable = observable.retryWhen(new RetryPolicy<>(maxRetries, retryDelayMillis, timeoutMillis))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(callback::onSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> onResponse(callback, res), throwable -> onError(callback, throwable));
    }

    public Response<ApiResponse<R>> cloneAndExecute() throws IOException {
        // Runs a copy of the call synchronously on the caller's thread, without retries and
        // without any callback events.
        return call.clone().execute();
    }

    /**
     * 处理网络异常,注意支持子线程,请注意网络请求的线程问题
     *
     * @param body     返回对象
     * @param callback 引用
     */
    public final boolean handleServerError(ResponseBody body, ResponseCallback<R> callback) throws IOException, JSONException {
        if (body == null) {
            return false;
        }

        long contentLength = body.contentLength();
        BufferedSource source = body.source();
        // Requesting Long.MAX_VALUE bytes loads the whole body into the buffer; reading through
        // buffer.clone() below leaves the buffer itself unread.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = this.charset;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // The charset named in Content-Type wins, and UTF-8 is the fallback when it names
            // none.
            charset = contentType.charset(this.charset);
        }

        if (!BufferUtils.isPlaintext(buffer)) {
            return false;
        }

        // contentLength is -1 when the size is unknown, which still passes, so only a declared
        // empty body is skipped. Only text whose trimmed form starts with '{' is parsed, so a JSON
        // array or an HTML page returns false.
        if (contentLength != 0) {
            String result = buffer.clone().readString(charset);
            if (result.trim().indexOf("{") == 0) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 14007) {
                    callback.onBusinessError(msg, code);
                    sendLogoutBroadcast(msg);
                    return true;
                }
            }
        }

        return false;
    }


    public final void sendLogoutBroadcast(String msg) {
        Intent intent = new Intent("galletor_receiver_action_logout");
        intent.putExtra("msg", msg);
        Log.e("Receiver", "sendBroadcast:" + msg);
        Context context = AppProvider.getInstance().getApp();
        // The explicit component sends this broadcast only to that receiver class inside this
        // app's own package.
        intent.setComponent(new ComponentName(context.getPackageName(), "com.galletor.library.base.receiver.LogoutReceiver"));
        context.sendBroadcast(intent);
    }


    /**
     * 通知错误
     */
    public final void notifyFailure(ResponseCallback<R> callback, Throwable throwable) {
        // ExceptionHandler turns the throwable into the message string, and the throwable itself
        // is passed along as well.
        callback.onFailure(ExceptionHandler.getErrorMessage(throwable), throwable);
    }
}
