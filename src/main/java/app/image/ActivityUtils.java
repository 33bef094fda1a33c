/*
 * Tells whether a Context is still usable. An Activity, given directly or behind one
 * ContextWrapper, counts as dead once it is finishing or destroyed.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
    public static boolean isContextAlive(Context ctx) {
        if (ctx instanceof Activity) {
            return !isActivityGone((Activity) ctx);
        } else if (ctx instanceof ContextWrapper && ((ContextWrapper) ctx).getBaseContext() instanceof Activity) {
            return !isActivityGone((Activity) ((ContextWrapper) ctx).getBaseContext());
        }
        // Only one wrapper layer is unwrapped; any other context, such as the application context,
        // counts as alive.
        return true;
    }

    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
