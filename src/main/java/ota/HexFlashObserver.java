/*
 * Turns the flashing stream's events into upgrade callbacks. A "cancel" step reports stop,
 * completion reports finish, and an error reports code 204 with the message. Every path first
 * marks the upgrade connection as disconnected, and other step values are ignored.
 */
package ota;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.bluetooth.listener.StateListener;

/**
 * 把烧写事件转给升级监听：完成、取消或出错
 */
public class HexFlashObserver implements Observer<String> {
    public final HexOtaUpgrade upgrade;

    public HexFlashObserver(HexOtaUpgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String step) {
        if ("cancel".equals(step)) {
            finish();
            StateListener callback = upgrade.callback;
            // The callback may be null, in which case only the disconnect happens.
            if (callback != null) {
                callback.onStop(upgrade.address);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        finish();
        upgrade.notifyError(upgrade.callback, 204, e.getMessage());
    }

    @Override
    public void onComplete() {
        finish();
        StateListener callback = upgrade.callback;
        if (callback != null) {
            callback.onFinish(upgrade.address);
        }
    }

    private void finish() {
        upgrade.connection.setConnected(false);
    }
}
