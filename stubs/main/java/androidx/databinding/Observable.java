/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 */
package androidx.databinding;

/** An object whose properties report their changes to registered callbacks. */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
