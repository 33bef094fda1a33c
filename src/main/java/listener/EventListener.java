/*
 * Callback that receives a non-null Event through onEvent.
 */
package listener;

import androidx.annotation.NonNull;

import event.Event;

public interface EventListener {

    void onEvent(@NonNull Event type);
}
