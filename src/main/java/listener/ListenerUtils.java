/*
 * Static register hook taking a listener and an event; its body is empty.
 */
package listener;

import androidx.annotation.NonNull;

import event.Event;

public final class ListenerUtils {

    public static void register(EventListener listener, @NonNull Event type) {
    }
}
