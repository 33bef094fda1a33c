/*
 * Returns true on the first running service whose class name equals className exactly, so a fully
 * qualified name must be passed. Integer.MAX_VALUE removes any cap on how many services are
 * listed.
 */
package common;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 查询本应用的服务是否在运行
 */
public class ServiceUtils {
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
