package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import utils.ActivityUtils;

public final class ActivityLifecycleHelper {

    /**
     * Only the activity is used, to initialise ActivityUtils; the callbacks argument is ignored,
     * as in the other hooks.
     */
    public static void onAttach(ActivityCallbacks activityCallbacks, Activity activity) {
        ActivityUtils.init(activity);
    }

    /**
     * This hook and the ones below do nothing; they exist so callers can forward lifecycle events
     * uniformly.
     */
    public static void onCreate(ActivityCallbacks activityCallbacks, Bundle savedInstanceState) {
    }

    public static void onStart(ActivityCallbacks activityCallbacks) {
    }

    public static void onResume(ActivityCallbacks activityCallbacks) {
    }

    public static void onPause(ActivityCallbacks activityCallbacks) {
    }
}
