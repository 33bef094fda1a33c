/*
 * Stand-in for AndroidX Navigation (androidx.navigation), which Maven Central does not serve: a
 * NavHostFragment that reads its navigation graph (fragments, labels, actions, start
 * destination) from the resource XML and swaps the destination fragments in its own child
 * fragment manager, with a back stack.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class NavController {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String APP = "http://schemas.android.com/apk/res-auto";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Map<Integer, NavDestination> destinations = new HashMap<>();
    private final Deque<NavDestination> backStack = new ArrayDeque<>();
    private final java.util.List<OnDestinationChangedListener> listeners = new java.util.ArrayList<>();
    private int startDestination;

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    /** The listener hears the current destination at once, then every change. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (getCurrentDestination() != null) {
            // Arguments are null here; the library passes the current entry's own arguments, also
            // when notifying after a pop.
            listener.onDestinationChanged(this, getCurrentDestination(), null);
        }
    }

    private void notifyDestination(Bundle args) {
        for (OnDestinationChangedListener listener : new java.util.ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, getCurrentDestination(), args);
        }
    }

    public NavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Reads the graph and shows its start destination. */
    public void setGraph(Context context, int graphId) {
        try (XmlResourceParser parser = context.getResources().getXml(graphId)) {
            NavDestination current = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "navigation":
                        startDestination = parser.getAttributeResourceValue(APP, "startDestination", 0);
                        break;
                    case "fragment":
                        current = new NavDestination(parser.getAttributeResourceValue(ANDROID, "id", 0),
                                parser.getAttributeValue(ANDROID, "name"), parser.getAttributeValue(ANDROID, "label"));
                        destinations.put(current.id, current);
                        break;
                    // An action joins the last fragment read, even a graph-level one; popUpTo,
                    // arguments and nested graphs, which the library reads, are ignored.
                    case "action":
                        if (current != null) {
                            current.actions.put(parser.getAttributeResourceValue(ANDROID, "id", 0),
                                    parser.getAttributeResourceValue(APP, "destination", 0));
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphId, e);
        }
        show(destinations.get(startDestination), null, false);
    }

    public NavDestination getCurrentDestination() {
        return backStack.peek();
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    /** Follows an action of the current destination, or goes to a destination by its id. */
    public void navigate(int resId, Bundle args) {
        NavDestination current = getCurrentDestination();
        Integer target = current == null ? null : current.actions.get(resId);
        NavDestination destination = destinations.get(target != null ? target : resId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + resId + " is unknown to this NavController");
        }
        show(destination, args, true);
    }

    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.pop();
        fragmentManager.popBackStack();
        notifyDestination(null);
        return true;
    }

    /** Pops back to the destination, and that one too when inclusive. */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = false;
        // If the destination is not on the stack, this pops down to the first entry; the library
        // then pops nothing and returns false.
        while (getCurrentDestination() != null && getCurrentDestination().getId() != destinationId && popBackStack()) {
            popped = true;
        }
        if (inclusive && getCurrentDestination() != null && getCurrentDestination().getId() == destinationId) {
            popped |= popBackStack();
        }
        return popped;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    private void show(NavDestination destination, Bundle args, boolean addToBackStack) {
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(Thread.currentThread().getContextClassLoader(), destination.className);
        fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(String.valueOf(destination.id));
        }
        transaction.commitAllowingStateLoss();
        backStack.push(destination);
        notifyDestination(args);
    }
}
