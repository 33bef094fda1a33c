/*
 * Abstract action holding fixed start and end integers, whose subclasses define execute on a
 * non-null Event.
 */
package listener;

import androidx.annotation.NonNull;

import event.Event;

public abstract class Action {

    public final int start;
    public final int end;

    public Action(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void execute(@NonNull Event event);
}
