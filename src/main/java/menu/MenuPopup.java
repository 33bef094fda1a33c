package menu;

import android.widget.ListView;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuPopup {
    /**
     * @return Whether this popup is showing.
     */
    boolean isShowing();

    /**
     * Opening behavior and whether showing twice is allowed are left to each implementation.
     */
    void show();

    void dismiss();

    /**
     * Returns the {@link ListView} used to display the popup menu items.
     */
    ListView getListView();
}
