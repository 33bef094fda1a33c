/*
 * Stand-in for AndroidX Navigation (androidx.navigation), which Maven Central does not serve: a
 * NavHostFragment that reads its navigation graph (fragments, labels, actions, start
 * destination) from the resource XML and swaps the destination fragments in its own child
 * fragment manager, with a back stack.
 */
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    /**
     * A static weak map holds the controllers; the library keeps each one as a tag on its view.
     */
    private static final Map<View, NavController> CONTROLLERS = new WeakHashMap<>();

    private Navigation() {
    }

    public static void setViewNavController(View view, NavController controller) {
        CONTROLLERS.put(view, controller);
    }

    /** The controller of the nearest NavHostFragment that holds this view. */
    /** The controller of the navigation host with this id in the activity. */
    public static NavController findNavController(android.app.Activity activity, int viewId) {
        return findNavController(activity.findViewById(viewId));
    }

    public static NavController findNavController(View view) {
        for (ViewParent v = view instanceof ViewParent ? (ViewParent) view : view.getParent(); v != null; v = v.getParent()) {
            NavController controller = CONTROLLERS.get(v);
            if (controller != null) {
                return controller;
            }
        }
        NavController own = CONTROLLERS.get(view);
        if (own != null) {
            return own;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
