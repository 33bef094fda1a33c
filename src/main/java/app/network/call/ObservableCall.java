/*
 * Wraps a Retrofit Call as an RxJava Observable that emits the raw Response once and then
 * completes, or signals the transport error. Each subscription clones the call and pairs the clone
 * with a CallObserver. That observer is both the Disposable handed downstream and the Callback
 * given to enqueue, and disposing it cancels the clone. So every resubscription, such as one made
 * by retryWhen, sends a fresh request.
 */
package app.network.call;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * rxjava Observable实现
 */
public final class ObservableCall<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public ObservableCall(Call<T> call) {
        this.call = call;
    }

    @Override
    public void subscribeActual(Observer<? super Response<T>> observer) {
        // Since Call is a one-shot type, clone it for each new observer.
        Call<T> call = this.call.clone();
        CallObserver<T> callObserver = new CallObserver<>(call, observer);
        // onSubscribe runs before enqueue, so a downstream that disposes at once skips the network
        // request entirely.
        observer.onSubscribe(callObserver);
        if (!callObserver.isDisposed()) {
            call.enqueue(callObserver);
        }
    }

    public static final class CallObserver<T> implements Disposable, Callback<T> {
        public final Call<?> call;
        public final Observer<? super Response<T>> observer;
        public volatile boolean disposed;
        public boolean terminated = false;

        public CallObserver(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A failure caused by the cancel in dispose is dropped, because the observer has
            // already given up.
            if (call.isCanceled()) return;
            try {
                observer.onError(t);
            } catch (Exception inner) {
                Exceptions.throwIfFatal(inner);
                // If the observer's own onError throws, fatal errors are rethrown; otherwise both
                // errors are bundled and sent to the global RxJava handler.
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (disposed) return;
            try {
                observer.onNext(response);
                if (!disposed) {
                    // terminated is set before onComplete, so an exception thrown from onComplete
                    // goes to the global handler instead of a second terminal onError.
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Exception t) {
                if (terminated) {
                    RxJavaPlugins.onError(t);
                } else if (!disposed) {
                    try {
                        observer.onError(t);
                    } catch (Exception inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }
}
