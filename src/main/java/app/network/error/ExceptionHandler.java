/*
 * Maps a request failure to a user-facing message according to its exception type.
 */
package app.network.error;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转成给用户看的提示
 */
public class ExceptionHandler {

    public static String getErrorMessage(Throwable throwable) {
        // The checks run in order and the first matching type wins. Null or any other throwable
        // falls through to the unknown-error text. For example, an HTTP 404 gives 服务器错误(404).
        if (throwable instanceof HttpException) {
            return "服务器错误(" + ((HttpException) throwable).code() + ")";
        } else if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (throwable instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
