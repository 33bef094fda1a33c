/*
 * Static dispatch entry point that takes a protocol callback and a device mac string.
 */
package app.bluetooth.listener;

public final class CallbackDispatcher {

    public static void dispatch(ProtocolCallback callback, String mac) {
    }
}
