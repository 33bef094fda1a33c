/*
 * An Observable operator that applies a mapper returning an Optional to each upstream item. It
 * passes on the contents of present Optionals and drops empty ones. subscribeActual wraps the
 * downstream observer in MapOptionalObserver, which handles both plain onNext delivery and fused
 * delivery, where the downstream pulls values through poll.
 */
package rx.operators;

import java.util.Objects;
import java.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.observers.BasicFuseableObserver;

/**
 * Map the upstream values into Optionals and emit their values if present, ignore otherwise.
 *
 * @param <T> the input type
 * @param <R> the value type of the present Optionals emitted
 */
public final class MapOptional<T, R>
        extends Observable<R> {

    public final Observable<T> source;

    public final Function<? super T, Optional<? extends R>> mapper;

    public MapOptional(Observable<T> source, Function<? super T, Optional<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new MapOptionalObserver<>(observer, mapper));
    }

    public static final class MapOptionalObserver<T, R>
            extends BasicFuseableObserver<T, R> {

        public final Function<? super T, Optional<? extends R>> mapper;

        public MapOptionalObserver(Observer<? super R> actual, Function<? super T, Optional<? extends R>> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (d) {
                return;
            }

            if (e != NONE) {
                a.onNext(null);
                return;
            }

            Optional<? extends R> o;

            try {
                // A null Optional is turned into a NullPointerException, so it takes the same path
                // as a mapper that throws.
                o = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null Optional");
            } catch (Throwable ex) {
                c(ex);
                return;
            }

            // An empty Optional emits nothing; Observable has no backpressure, so nothing needs to
            // be requested to replace the dropped item.
            if (o.isPresent()) {
                a.onNext(o.get());
            }
        }

        @Override
        public R poll() throws Throwable {
            // Skips items whose Optional is empty, so that a single call returns the next present
            // value, or null once the polled item is null. Example: queued items mapping to empty,
            // empty and Optional.of(x) return x in one call. Mapper exceptions propagate to the
            // caller of poll.
            for (; ; ) {
                T item = c.poll();
                if (item == null) {
                    return null;
                }

                Optional<? extends R> o = Objects.requireNonNull(mapper.apply(item), "The mapper returned a null Optional");
                if (o.isPresent()) {
                    return o.get();
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return d(mode);
        }
    }
}
