/*
 * Shared helpers that a PermissionCallback page can delegate to. The permission list comes from
 * DeviceActionsHelper, and the request asks for the page's own list.
 */
package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import actions.DeviceActionsHelper;

/**
 * PermissionCallback 的权限列表与申请
 */
public class PermissionHelper {

    /**
     * Compare against this code in onRequestPermissionsResult to recognise the answer to this
     * request.
     */
    public static final int REQUEST_CODE = 0xd2;

    /**
     * 扫描与连接蓝牙设备所需的权限：Android 12 起为蓝牙权限，之前为定位权限
     */
    public static String[] requiredPermissions(PermissionCallback callback) {
        return DeviceActionsHelper.permissions();
    }

    public static void request(PermissionCallback callback, Activity activity) {
        ActivityCompat.requestPermissions(activity, callback.getPermissions(), REQUEST_CODE);
    }
}
