/*
 * Static helpers convert between text dates, Calendar fields and Unix timestamps in seconds, and
 * answer calendar questions such as month length, quarter bounds and whole days between two
 * moments. Each method builds its own SimpleDateFormat or Calendar in the default time zone and
 * locale, so calls share no state. Parsing helpers catch ParseException, print it and return a
 * fallback value instead of throwing. Timestamp arguments are seconds and are multiplied by 1000
 * before reaching Calendar.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    public DateUtils() {
    }

    /**
     * Month is 1-based and is matched by its decimal text against the two lists; every other
     * value, including numbers outside 1–12, is handled as February.
     */
    public static int getDaysInMonth(int year, int month) {
        int leapFebruaryDays = 29;
        List longMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
        List shortMonths = Arrays.asList("4", "6", "9", "11");
        if (longMonths.contains(String.valueOf(month))) {
            return 31;
        }
        if (shortMonths.contains(String.valueOf(month))) {
            return 30;
        }
        // Years of zero or below skip the leap test and get 29 days.
        if (year <= 0) {
            return leapFebruaryDays;
        }
        // Gives 28 unless the year is divisible by 4 and not by 100, or divisible by 400: 1900
        // gives 28, 2000 and 2024 give 29.
        return (year % 4 != 0 || year % 100 == 0) && year % 400 != 0 ? 28 : leapFebruaryDays;
    }

    /**
     * Quarter is 0-based and covers months quarter*3+1 to quarter*3+3, so quarter 1 sums 30+31+30
     * = 91; any other quarter returns 0.
     */
    public static int getDaysInQuarter(int year, int quarter) {
        int days = 0;
        if (quarter >= 0 && quarter <= 3) {
            for(int i = 1; i <= 3; ++i) {
                days += getDaysInMonth(year, quarter * 3 + i);
            }
        }

        return days;
    }

    /**
     * Quarter 2 gives {7, 8, 9}; an out-of-range quarter leaves {0, 0, 0}.
     */
    public static int[] getQuarterMonths(int quarter) {
        int[] months = new int[3];
        if (quarter >= 0 && quarter <= 3) {
            for(int i = 1; i <= 3; ++i) {
                months[i - 1] = quarter * 3 + i;
            }
        }

        return months;
    }

    /**
     * Expects yyyy-MM-dd; on a ParseException the current moment is returned instead.
     */
    public static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date date;
        try {
            date = format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }

        return date;
    }

    /**
     * Empty input and unparseable text both yield an empty string; otherwise the time part is
     * dropped by parsing and reformatting.
     */
    public static String formatDateTimeToDate(String text) {
        String result;
        if (TextUtils.isEmpty(text)) {
            result = "";
        } else {
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date date = dateTimeFormat.parse(text);
                result = dateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                result = "";
            }
        }

        return result;
    }

    public static String formatTimestamp(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        // Numeric Calendar fields: 1 is YEAR, 2 is the 0-based MONTH (hence +1), 5 is
        // DAY_OF_MONTH.
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String date = String.format("%04d/%02d/%02d", year, month, day);
        String amPm;
        // Field 9 is AM_PM (0 for AM) and field 10 is the 12-hour HOUR running 0–11, so noon
        // prints as PM 00:xx.
        if (calendar.get(9) == 0) {
            amPm = "AM";
        } else {
            amPm = "PM";
        }

        int hour = calendar.get(10);
        int minute = calendar.get(12);
        String time = String.format("%02d:%02d", hour, minute);
        // Two lines: the AM/PM marker and time, then the date as yyyy/MM/dd.
        return String.format("%s %s\n%s", amPm, time, date);
    }

    public static String getCurrentDate() {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(now);
    }

    public static String getCurrentDateTime() {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(now);
    }

    public static long getEndOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Dividing drops the 999 ms, giving the last whole second of today.
        return calendar.getTimeInMillis() / 1000L;
    }

    public static int getDayOfMonth(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Unparseable text gives 0; a future time gives a negative count.
     */
    public static int getDaysSince(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        int days;
        try {
            Date date = format.parse(text);
            Date now = new Date();
            days = getDaysBetween(date, now);
        } catch (ParseException e) {
            e.printStackTrace();
            days = 0;
        }

        return days;
    }

    /**
     * 45 prints as 45s and 125 as 2m5s; minutes are never split into hours.
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 60) {
            int minutes = seconds / 60;
            int restSeconds = seconds % 60;
            return String.format("%dm%ds", minutes, restSeconds);
        } else {
            return String.format("%ds", seconds);
        }
    }

    /**
     * Fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; cutting both moments to local
     * midnight makes only the calendar day count, so 23:59 to 00:01 the next day gives 1, and end
     * before start gives a negative result.
     */
    public static int getDaysBetween(Date start, Date end) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        startCalendar.set(11, 0);
        startCalendar.set(12, 0);
        startCalendar.set(13, 0);
        startCalendar.set(14, 0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);
        endCalendar.set(11, 0);
        endCalendar.set(12, 0);
        endCalendar.set(13, 0);
        endCalendar.set(14, 0);
        long endMillis = endCalendar.getTime().getTime();
        long startMillis = startCalendar.getTime().getTime();
        return (int)((endMillis - startMillis) / 86400000L);
    }

    public static int getMonth(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar.get(Calendar.MONTH);
    }

    // Start and end date of the quarter that lies the given number of quarters back
    public static String[] getQuarterRange(int quartersBack) {
        String[] range = new String[2];
        Calendar calendar = Calendar.getInstance();
        if (quartersBack > 0) {
            // Field 2 is MONTH; stepping back quartersBack*3 months rolls the year over when
            // needed, so one quarter back from February lands in November of the year before. Zero
            // or negative keeps the current quarter.
            calendar.add(2, -quartersBack * 3);
        }

        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        // Each range ends on its third month's last day from getDaysInMonth, so the first quarter
        // ends on 03-31.
        if (month <= 3) {
            range[0] = String.format("%04d-%02d-%02d", year, 1, 1);
            int lastDay = getDaysInMonth(year, 3);
            range[1] = String.format("%04d-%02d-%02d", year, 3, lastDay);
        } else if (month > 3 && month <= 6) {
            range[0] = String.format("%04d-%02d-%02d", year, 4, 1);
            int lastDay = getDaysInMonth(year, 6);
            range[1] = String.format("%04d-%02d-%02d", year, 6, lastDay);
        } else if (month > 6 && month <= 9) {
            range[0] = String.format("%04d-%02d-%02d", year, 7, 1);
            int lastDay = getDaysInMonth(year, 9);
            range[1] = String.format("%04d-%02d-%02d", year, 9, lastDay);
        } else {
            range[0] = String.format("%04d-%02d-%02d", year, 10, 1);
            int lastDay = getDaysInMonth(year, 12);
            range[1] = String.format("%04d-%02d-%02d", year, 12, lastDay);
        }

        return range;
    }

    public static long parseDateTimeToSeconds(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = format.parse(text);
            return date.getTime() / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text gives 0 rather than an exception.
            return 0L;
        }
    }

    // Number of days since the preceding Sunday
    public static int getWeekdayOffset(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);

        int offset = 0;
        // Field 7 is DAY_OF_WEEK and 1 is SUNDAY; stepping back a day at a time yields 0 for
        // Sunday through 6 for Saturday.
        while (calendar.get(7) != 1) {
            calendar.add(7, -1);
            ++offset;
        }

        return offset;
    }

    public static String[] formatDateAndTime(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String date = String.format("%04d-%02d-%02d", year, month, day);
        // Field 11 is the 24-hour HOUR_OF_DAY, unlike formatTimestamp's 12-hour field.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        String time = String.format("%02d:%02d:%02d", hour, minute, second);
        return new String[]{
            date, time
        };
    }
}
