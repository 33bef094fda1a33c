/*
 * Listener for values notified by a device, given as a string plus a length.
 */
package app.bluetooth.listener;

public interface NotifyListener {
    void onNotify(String mac, String value, int length);
}
