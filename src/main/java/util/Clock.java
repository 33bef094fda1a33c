/*
 * Returns wall-clock time in milliseconds through one static call.
 */
package util;

/**
 * 耗时统计用的时钟（毫秒）
 */
public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
