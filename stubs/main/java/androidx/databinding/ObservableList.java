/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 */
package androidx.databinding;

import java.util.List;

/** A list whose bindings are told of every change, as property 0 ("all"). */
public interface ObservableList<T> extends List<T>, Observable {
}
