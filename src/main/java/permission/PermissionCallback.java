/*
 * Implemented by pages that need Bluetooth permissions; onBluetoothReady is optional and empty
 * unless overridden.
 */
package permission;

import android.app.Activity;

/**
 * 需要蓝牙权限的页面：权限列表、申请权限，蓝牙可用后的动作
 */
public interface PermissionCallback {

    String[] getPermissions();

    /**
     * 向系统申请 getPermissions() 中的权限
     */
    void checkPermissions(Activity activity);

    /**
     * 权限已授予且蓝牙已打开
     */
    default void onBluetoothReady() {
    }
}
