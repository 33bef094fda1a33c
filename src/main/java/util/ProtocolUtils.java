/*
 * Decides whether a firmware version string's leading major number is at least 2.
 */
package util;

/**
 * 固件协议能力
 */
public class ProtocolUtils {

    /**
     * 2.x 及以上的固件按 12 个分区上报刷牙时长，更早的只上报 4 个区域是否刷到
     */
    public static boolean isSupported(String firmware) {
        if (firmware == null) {
            return false;
        }
        // Only leading non-digits are stripped, so "V2.1" gives 2 (true), "v1.9" gives 1 (false),
        // and text without digits ends with end 0 (false). A digit run past int range makes
        // parseInt throw.
        String digits = firmware.replaceAll("^[^0-9]*", "");
        int end = 0;
        while (end < digits.length() && Character.isDigit(digits.charAt(end))) {
            end++;
        }
        return end > 0 && Integer.parseInt(digits.substring(0, end)) >= 2;
    }
}
