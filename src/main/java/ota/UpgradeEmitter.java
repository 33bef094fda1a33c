/*
 * Pairs the Rx emitter with its source so flash code can report progress or failure.
 */
package ota;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 升级过程的事件发射器
 */
public class UpgradeEmitter {
    public final ObservableEmitter<String> emitter;
    public final HexFlashSource source;

    public UpgradeEmitter(ObservableEmitter<String> emitter, HexFlashSource source) {
        this.emitter = emitter;
        this.source = source;
    }

    public void fail(String message) {
        // Ends the stream with an error; by RxJava's rules, the emitter delivers nothing after it.
        emitter.onError(new HexFormatException(message));
    }
}
