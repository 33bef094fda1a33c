package rx.operators;

import java.util.NoSuchElementException;

/**
 * Completes with the single item, or with the default item if the Observable is empty.
 * Fails with a NoSuchElementException if it is empty and has no default item, and with an
 * IllegalArgumentException in case of multiple items being emitted.
 *
 * @param <T> the value type
 */
public final class SingleElement<T> extends SingleFutureObserver<T> {

    /**
     * Lets a null default be used: emptiness is decided by this flag, not by defaultItem being
     * null.
     */
    public final boolean hasDefault;
    public final T defaultItem;

    public SingleElement(boolean hasDefault, T defaultItem) {
        this.hasDefault = hasDefault;
        this.defaultItem = defaultItem;
    }

    @Override
    public void onComplete() {
        // A second onNext may already have failed the future, so completion is skipped in that
        // case.
        if (!isDone()) {
            T value = item;
            // Clears the stored item before completing so that the future does not keep holding
            // it.
            release();
            if (value != null) {
                complete(value);
            } else if (hasDefault) {
                complete(defaultItem);
            } else {
                completeExceptionally(new NoSuchElementException());
            }
        }
    }

    /**
     * A null item means "nothing yet", so a second item is detected only when the first one was
     * not null.
     */
    @Override
    public void onNext(T t) {
        T value = item;
        if (value != null) {
            // Completing exceptionally also disposes the upstream, so further items normally stop
            // arriving.
            item = null;
            completeExceptionally(new IllegalArgumentException("Sequence contains more than one element!"));
        } else {
            item = t;
        }
    }
}
