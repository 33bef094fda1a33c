/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves here. Screens
 * keep the device's own density.
 */
package me.jessyan.autosize;

import android.content.Context;

/**
 * Only stores the application context here.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().application = context.getApplicationContext();
    }
}
