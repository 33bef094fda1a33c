/*
 * Stand-in for AndroidX Navigation (androidx.navigation), which Maven Central does not serve: a
 * NavHostFragment that reads its navigation graph (fragments, labels, actions, start
 * destination) from the resource XML and swaps the destination fragments in its own child
 * fragment manager, with a back stack.
 */
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

/** One fragment destination of a graph, with the actions that leave it. */
public class NavDestination {
    final int id;
    final String className;
    final CharSequence label;
    final Map<Integer, Integer> actions = new HashMap<>();

    NavDestination(int id, String className, CharSequence label) {
        this.id = id;
        this.className = className;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }
}
