/*
 * Tracks live activities in a static list, adding each on create and removing it on destroy, so
 * the last element is the most recently created activity still alive. Every access locks on the
 * list itself. The other lifecycle callbacks are empty.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的页面，栈顶为当前页面
 */
public class AppActivityManager implements Application.ActivityLifecycleCallbacks {

    public static final List<Activity> activities = new ArrayList<>();
    /** 首页 */
    public static Class<?> homeClass;

    /**
     * Stores the home activity class for other code to read.
     */
    public static void register(Class<?> home) {
        homeClass = home;
    }

    public static Activity getCurrentActivity() {
        synchronized (activities) {
            // Returns null when no activity is alive.
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /**
     * 关闭除指定页面外的所有页面
     */
    public static void finishAllExcept(Class<?> keep) {
        synchronized (activities) {
            // Iterates over a copy, so removal from the list during finishing cannot disturb the
            // loop.
            for (Activity activity : new ArrayList<>(activities)) {
                // Classes are matched exactly, so a subclass of keep is finished too.
                if (activity.getClass() != keep) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
