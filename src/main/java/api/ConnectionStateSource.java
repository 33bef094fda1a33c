/*
 * Anything that reports connection changes registers and unregisters non-null NotifyListener
 * instances through these two calls.
 */
package api;

import androidx.annotation.NonNull;

import app.bluetooth.listener.NotifyListener;

/**
 * 设备连接状态的监听登记
 */
public interface ConnectionStateSource {
    void addConnectionStateListener(@NonNull NotifyListener listener);

    void removeConnectionStateListener(@NonNull NotifyListener listener);
}
