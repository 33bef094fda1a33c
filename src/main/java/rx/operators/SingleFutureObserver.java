/*
 * Bridges an RxJava Observer to a CompletableFuture, and subclasses decide when to complete it.
 * Every completion or cancellation of the future disposes the upstream first, so cancelling the
 * future also stops the source. item is storage that subclasses can use.
 */
package rx.operators;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 *
 * @param <T> the value type
 */
public abstract class SingleFutureObserver<T> extends CompletableFuture<T> implements Observer<T> {

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public T item;

    public final void release() {
        item = null;
        upstream.lazySet(DisposableHelper.DISPOSED);
    }

    public final void disposeUpstream() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        disposeUpstream();
        return super.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean complete(T value) {
        disposeUpstream();
        return super.complete(value);
    }

    @Override
    public final boolean completeExceptionally(Throwable ex) {
        disposeUpstream();
        return super.completeExceptionally(ex);
    }

    @Override
    public final void onError(Throwable e) {
        release();
        // If the future was already completed or cancelled, the error is sent to the global RxJava
        // error handler instead of being lost.
        if (!completeExceptionally(e)) {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onSubscribe(@tb.f_2 Disposable d) {
        // setOnce keeps only the first Disposable given to it.
        DisposableHelper.setOnce(upstream, d);
    }
}
