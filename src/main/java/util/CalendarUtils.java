/*
 * Maps the device's weekday and time-zone numbering to Java values. Etc/GMT+N names invert the
 * sign, so the array runs from Etc/GMT+12 (UTC-12) to Etc/GMT-12 (UTC+12).
 */
package util;

import java.util.Calendar;

/**
 * 设备时间的星期与时区编码
 */
public class CalendarUtils {

    /**
     * 设备时区编号 1..33 依次对应的时区（从 UTC-12 到 UTC+12）
     */
    public static final String[] TIME_ZONES = {
            "Etc/GMT+12", "Etc/GMT+11", "Etc/GMT+10", "Pacific/Marquesas", "Etc/GMT+9", "Etc/GMT+8",
            "Etc/GMT+7", "Etc/GMT+6", "Etc/GMT+5", "Etc/GMT+4", "America/St_Johns", "Etc/GMT+3",
            "Etc/GMT+2", "Etc/GMT+1", "Etc/UTC", "Etc/GMT-1", "Etc/GMT-2", "Etc/GMT-3",
            "Asia/Tehran", "Etc/GMT-4", "Asia/Kabul", "Etc/GMT-5", "Asia/Kolkata", "Asia/Kathmandu",
            "Etc/GMT-6", "Asia/Yangon", "Etc/GMT-7", "Asia/Shanghai", "Etc/GMT-9", "Australia/Darwin",
            "Etc/GMT-10", "Etc/GMT-11", "Etc/GMT-12"
    };

    /**
     * 星期一为 1，星期日为 7
     */
    public static int dayOfWeek(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 through Saturday as 7, so Monday 2 becomes 1, Saturday 7
        // becomes 6 and Sunday 1 becomes 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }
}
