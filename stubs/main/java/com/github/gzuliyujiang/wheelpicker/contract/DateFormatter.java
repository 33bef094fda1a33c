/* Stand-in for the wheel picker library (gzuliyujiang): how the wheels show each value. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
