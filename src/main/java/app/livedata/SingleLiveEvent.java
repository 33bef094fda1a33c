/*
 * Makes MutableLiveData deliver each set or posted value at most once. setValue and postValue
 * raise the pending flag. Every observer registered through observe is wrapped so that it forwards
 * a change only if it can atomically clear that flag. An observer that re-subscribes, or one
 * recreated after a configuration change, gets no value that was already handed out.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单事件LiveData
 * 每次setValue或postValue之后只分发一次，
 * 重新订阅或配置变化时不会再次收到已分发过的值
 */

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * All wrapped observers share this one flag, so with several active observers only the first
     * to run compareAndSet receives a given value.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * 订阅
     *
     * @param observer 订阅事件
     */
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // 只有存在未分发的值时才回调，并复位标记
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * 发送消息
     *
     * @param t 消息
     */
    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * 发送空值事件
     *
     */
    @MainThread
    public void clear() {
        setValue(null);
    }

    // 在任意线程发送空值事件
    public void clearAsync() {
        postValue(null);
    }

    @Override
    public void postValue(@Nullable T value) {
        // The flag is raised before super.postValue, so it is already set when the main thread
        // later dispatches the value.
        pending.set(true);
        super.postValue(value);
    }
}
