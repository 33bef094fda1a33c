package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.galletor.library.common.provider.AppProvider;

public final class ActivityLifecycleHelper {

    /**
     * Only the activity is used, to hand its application to AppProvider; the callbacks argument is ignored,
     * as in the other hooks.
     */
    public static void onAttach(ActivityCallbacks activityCallbacks, Activity activity) {
        AppProvider.init(activity.getApplication());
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
