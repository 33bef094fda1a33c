/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** ArrayList that tells its observers of each add, remove and clear. */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Property callbacks get property 0 here, and only add, addAll, remove by index and clear call
     * this; the library reports item ranges from every change.
     */
    private void notifyChange() {
        List<OnPropertyChangedCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, 0);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        notifyChange();
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean changed = super.addAll(items);
        notifyChange();
        return changed;
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        notifyChange();
        return item;
    }

    @Override
    public void clear() {
        super.clear();
        notifyChange();
    }
}
