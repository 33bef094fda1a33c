/*
 * Writes a caught exception, with its stack trace, to Android's error log.
 */
package app.logging;

import android.util.Log;

/**
 * 记录被捕获的异常
 */
public class ErrorLogger {
    public static void log(Exception e) {
        Log.e("ErrorLogger", e.getMessage(), e);
    }
}
