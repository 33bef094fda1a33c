/*
 * Wraps android.util.Log behind one global switch, so every level is silent while enabled is
 * false. The short methods use the shared tag, while the log* variants take an explicit tag.
 * logData prints a byte array as hex at debug level.
 */
package app.net;

import android.util.Log;

/**
 * 网络框架日志封装
 */
public class Logger {

    /**
     * Default tag for the short methods; configure replaces it for all later calls.
     */
    public static String tag = "LUMENIX";

    public static boolean enabled = true;

    public static void configure(String tag, boolean enable) {
        Logger.tag = tag;
        Logger.enabled = enable;
    }

    /**
     * Only the switch changes here; the tag keeps its current value.
     */
    public static void setEnabled(boolean enabled) {
        Logger.tag = tag;
        Logger.enabled = enabled;
    }

    public static void verbose(String content) {
        logVerbose(tag, content);
    }

    public static void logVerbose(String tag, String content) {
        if (enabled) {
            Log.v(tag, content);
        }
    }

    public static void debug(String content) {
        logDebug(tag, content);
    }

    public static void logDebug(String tag, String content) {
        if (enabled) {
            Log.d(tag, content);
        }
    }

    public static void info(String content) {
        logInfo(tag, content);
    }

    public static void logInfo(String tag, String content) {
        if (enabled) {
            Log.i(tag, content);
        }
    }

    public static void warn(String content) {
        logWarn(tag, content);
    }

    public static void logWarn(String tag, String content) {
        if (enabled) {
            Log.w(tag, content);
        }
    }

    public static void error(String content) {
        logError(tag, content);
    }

    public static void logError(String tag, String content) {
        if (enabled) {
            Log.e(tag, content);
        }
    }

    /**
     * 一次收发的数据，按十六进制记录
     */
    public static void logData(String tag, String key, byte[] value) {
        if (enabled) {
            StringBuilder hex = new StringBuilder();
            if (value != null) {
                for (byte b : value) {
                    // Each byte becomes two uppercase hex digits with no separator, e.g. bytes
                    // 0x0A and 0xFF give 0AFF; the 0xff mask keeps negative bytes from
                    // sign-extending.
                    hex.append(String.format("%02X", b & 0xff));
                }
            }
            // A null array logs the key followed by a single space.
            Log.d(tag, key + " " + hex);
        }
    }

    public static void printTrace(Throwable e) {
        // Prints to standard error only while logging is on; a null throwable is ignored.
        if ((e != null) && enabled) {
            e.printStackTrace();
        }
    }
}
