/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 */
package androidx.databinding;

/** Holder of instance binding adapters; this app has none. */
public interface DataBindingComponent {
}
