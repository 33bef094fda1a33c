/* Stand-in for the wheel picker library (gzuliyujiang), which the registry does not serve. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
