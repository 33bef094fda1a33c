/*
 * Static hooks for fragment start, resume, pause and create that take the callbacks object; every
 * body is empty, so calling them has no effect.
 */
package lifecycle;

import android.os.Bundle;

public final class FragmentLifecycleHelper {

    public static void onStart(FragmentCallbacks fragmentCallbacks) {
    }

    public static void onResume(FragmentCallbacks fragmentCallbacks) {
    }

    public static void onPause(FragmentCallbacks fragmentCallbacks) {
    }

    public static void onCreate(FragmentCallbacks fragmentCallbacks, Bundle savedInstanceState) {
    }
}
