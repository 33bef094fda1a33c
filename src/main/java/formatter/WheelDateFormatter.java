/*
 * Formats birthday wheel labels: the year unpadded with its unit, and month and day padded to two
 * digits.
 */
package formatter;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

/**
 * 生日滚轮的显示：年、月、日带单位，月日补零
 */
public class WheelDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        // For example, month 3 gives "03月".
        return String.format("%02d月", month);
    }

    @Override
    public String formatDay(int day) {
        return String.format("%02d日", day);
    }
}
