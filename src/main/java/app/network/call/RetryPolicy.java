/*
 * Decides, for retryWhen, whether and when a failed request is retried. Each upstream error is
 * paired with an attempt number from 1 to maxRetries + 1. A connect, socket-timeout, unknown-host
 * or timeout error on an attempt below maxRetries + 1 becomes a timer whose tick resubscribes. Any
 * other error is re-emitted, which ends the stream.
 */
package app.network.call;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryPolicy<T> implements Function<Observable<Throwable>, Observable<T>> {
    public int maxRetries;
    public long retryDelayMillis;
    public long retryIncrementMillis;

    public RetryPolicy(int maxRetries, long retryDelayMillis, long retryIncrementMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryIncrementMillis = retryIncrementMillis;
    }


    @Override
    public Observable apply(Observable<Throwable> errors) {

        return errors.zipWith(Observable.range(1, maxRetries + 1), new BiFunction<Throwable, Integer, RetryAttempt>() {
            @Override
            public RetryAttempt apply(Throwable throwable, Integer integer) throws Exception {
                return new RetryAttempt(throwable, integer);
            }
        }).flatMap(new Function<RetryAttempt, Observable<Long>>() {
            @Override
            public Observable<Long> apply(RetryAttempt retryAttempt) {

                // The delay grows linearly: with retryDelayMillis 1000 and retryIncrementMillis
                // 500, attempt 1 waits 1000 ms and attempt 2 waits 1500 ms; with maxRetries 2, the
                // third error ends the stream.
                return isRetryable(retryAttempt) ? Observable.timer(retryDelayMillis + ((long) retryAttempt.attempt - 1)
                        * retryIncrementMillis, TimeUnit.MILLISECONDS) : Observable.error(retryAttempt.error);
            }
        });
    }

    public final boolean isRetryable(RetryAttempt retryAttempt) {
        // HTTP error statuses arrive from ObservableCall as Response values rather than errors, so
        // they never reach this check.
        if ((retryAttempt.error instanceof ConnectException ||
                retryAttempt.error instanceof SocketTimeoutException ||
                retryAttempt.error instanceof UnknownHostException ||
                retryAttempt.error instanceof TimeoutException) &&
                retryAttempt.attempt < maxRetries + 1) {

            return true;
        }
        return false;
    }

    /**
     * Pairs one error with its attempt number, counted from 1.
     */
    public class RetryAttempt {
        public Throwable error;
        public int attempt;

        public RetryAttempt(Throwable error, int attempt) {
            this.attempt = attempt;
            this.error = error;
        }
    }
}
