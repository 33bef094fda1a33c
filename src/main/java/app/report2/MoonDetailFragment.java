/*
 * Shows a year-and-month picker with two line charts for the chosen month, plus several counts and
 * summary texts. One chart plots a per-day percentage score and the other a per-day time value
 * divided by 60. initData and every picker click or change call loadMonthData, which requests each
 * day's records with code 3, and queryMonthRange, which starts a service query for the month with
 * code 3. A service_data event with 3 re-requests day records for the picker's current month. A
 * day_data event with 3 runs refreshCharts, which reads the per-day arrays and counts and redraws
 * both charts.
 */
package app.report2;

import android.view.View;

import app.databinding.FragmentMoonDetailBinding;
import app.report.ReportDetailViewModel;
import app.util.DateUtils;

import com.haibin.calendarview.Calendar;

import com.galletor.library.widget.calendar.CustomCalendar;
import com.galletor.module.data.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import androidx.core.content.ContextCompat;

import data.BR;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

import base.BaseCalendarFragment;

import java.util.ArrayList;

public class MoonDetailFragment extends BaseCalendarFragment<FragmentMoonDetailBinding, ReportDetailViewModel> {
    // ── Chart styling ─────────────────────────────────────

    /**
     * 作图方法
     *
     * @param chart   图
     * @param isClear true为百分比图表，false为时长图表
     */
    public final void styleChart(LineChart chart, boolean isClear) {
        // Common layout
        chart.setDrawGridBackground(false);
        // Touch and drag are disabled, so the charts only display. animateX and animateY restart
        // each time this runs, including on every refreshCharts.
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.setExtraOffsets(5f, 0f, 0f, 5f);
        chart.animateX(1000);
        chart.animateY(500);

        // X axis
        XAxis xAxis = chart.getXAxis();

        // Y axis
        YAxis yAxis = chart.getAxisLeft();
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X runs from 0 to 30 because plotLines places day n at x = n - 1, so a 31-day month ends
        // at 30.
        xAxis.setAxisMinimum(0f);
        yAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(0xFF999999);
        xAxis.setTextSize(13f);
        xAxis.setAxisMaximum(30f);
        xAxis.setLabelCount(30);

        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(0xFFE8E8E8);
        yAxis.setGridLineWidth(1f);
        yAxis.setTextColor(0xFF313131);
        yAxis.setTextSize(14f);
        yAxis.setDrawAxisLine(false);
        // The percent chart tops out at 100, and the time chart at 3 to match the 2m and 3m
        // labels.
        yAxis.setAxisMaximum(isClear ? 100f : 3f);

        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        // Formatters
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (isClear) {
                    // Only gridline values of 80 and above get a label, so 80 becomes "80%" and
                    // lower lines stay blank.
                    return value < 80 ? "" : ((int) value) + "%";
                }
                // The time chart labels only lines at exactly 2 and 3, as 2m and 3m; every other
                // value gets an empty label.
                if (value == 3) return "3m";
                if (value == 2) return "2m";
                return "";
            }
        });

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x is the zero-based day index, so 4 is labelled 5 and 30 is labelled 31. The
                // listed indices give labels 5, 10, 15, 20, 25 and 31.
                if (value == 4 || value == 9 || value == 14 || value == 19 || value == 24 || value == 30)
                    return String.valueOf(((int) value) + 1);
                return "";
            }
        });
    }

    // ── Range query ───────────────────────────────────────

    /**
     * 查询月份内所有数据
     *
     * @param year  年
     * @param month 月
     */
    public final void queryMonthRange(int year, int month) {
        int days = DateUtils.getDaysInMonth(year, month);
        String start = String.format("%04d-%02d-%02d", year, month, 1);
        String end = String.format("%04d-%02d-%02d", year, month, days);
        // The range runs zero-padded from day 1 to the month's last day. Code 3 makes only this
        // page act on the reply.
        viewModel.loadServiceData(start, end, 3);
    }

    // ── Data rendering ────────────────────────────────────

    /**
     * 设置数据集样式
     *
     * @param dataSet 点集合
     * @param color   颜色
     * @param mode    曲线类型
     */
    public final void styleDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
        dataSet.setColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_red));
        // A null mode falls back to horizontal Bezier smoothing; plotLines always passes null.
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * 加载月份内所有天数据
     *
     * @param year  年
     * @param month 月
     */
    public final void loadMonthData(int year, int month) {
        // The header text is year and month zero-padded, so month 7 shows as yyyy-07.
        binding.setDetailText(String.format("%04d-%02d", year, month));
        int days = DateUtils.getDaysInMonth(year, month);
        ArrayList<Calendar> daysInMonth = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(i);
            daysInMonth.add(day);
        }
        // Tagged with 3, the same code onDayDataChanged accepts.
        viewModel.loadDayRecords(daysInMonth, 3);
    }

    /**
     * 刷新统计数据和图表
     */
    public final void refreshCharts() {
        int year = binding.calendar.getCalendarYear();
        // getCheckedIndex is a zero-based month, so index 0 is month 1.
        int month = binding.calendar.getCheckedIndex() + 1;
        int days = DateUtils.getDaysInMonth(year, month);
        ArrayList<Calendar> daysInMonth = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(i);
            daysInMonth.add(day);
        }

        // Each array element becomes one chart point at its index, so element 0 is day 1.
        int[] clPerDay = viewModel.getDailyScores(daysInMonth);
        int[] timePerDay = viewModel.getDailyAverageTimes(daysInMonth);

        binding.setNextDays(viewModel.getRangeRecordCount(daysInMonth));
        binding.setIllumination(viewModel.countPassedScoreDays(daysInMonth));
        binding.setSubtitle(viewModel.getRangeSummaryText(daysInMonth));
        binding.setCycleCount(viewModel.countLongTimeDays(daysInMonth));

        // Styling runs again before plotting, which resets axes and formatters and replays the
        // animations for the new data.
        styleChart(binding.lineChart, true);
        styleChart(binding.trendChart, false);
        plotLines(binding.lineChart, clPerDay, true, 0xFFE65B45);
        plotLines(binding.trendChart, timePerDay, false, 0xFFE65B45);
        binding.setMoonAge(viewModel.getAverageScore());
        binding.setPhaseName(viewModel.getAverageTime());
    }

    /**
     * 绘制折线，非百分比数据除以60后绘制
     *
     * @param chart   图
     * @param values  每个点的值
     * @param isClear true为百分比图表，false为时长图表
     * @param color   颜色
     */
    public void plotLines(LineChart chart, int[] values, boolean isClear, int color) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Time values are divided by 60 as floats, so 150 becomes 2.5; percent values pass
            // through unchanged.
            float value = isClear ? values[i] : values[i] * 1.0f / 60.0f;
            entries.add(new Entry(i, value));
        }
        LineDataSet dataSet = new LineDataSet(entries, isClear ? "clear" : "time");
        styleDataSet(dataSet, color, null);
        chart.setData(new LineData(dataSet));
    }

    // ── Calendar ──────────────────────────────────────────

    @Override
    public void initData() {
        int year = binding.calendar.getCalendarYear();
        int month = binding.calendar.getCheckedIndex() + 1;
        loadMonthData(year, month);
        queryMonthRange(year, month);
    }

    @Override
    public void initView() {
        binding.calendar.setOnCalendarClickAndChangedListener(new CustomCalendar.OnCalendarClickAndChangedListener() {
            @Override
            public void onClick(int month, int year) {
                // The picker reports a zero-based month, so 1 is added before loading; clicks and
                // changes make the same two calls.
                int m = month + 1;
                loadMonthData(year, m);
                queryMonthRange(year, m);
            }

            @Override
            public void onDateChanged(int month, int year) {
                int m = month + 1;
                loadMonthData(year, m);
                queryMonthRange(year, m);
            }
        });

        // moonIcon calls lastYear and backIcon calls nextYear on the picker; neither handler loads
        // data itself.
        binding.moonIcon.setOnClickListener(v -> onPrevYearClick(v));
        binding.backIcon.setOnClickListener(v -> onNextYearClick(v));

        // Axes are styled at setup, so the empty charts already show their ranges before data
        // arrives.
        styleChart(binding.lineChart, true);
        styleChart(binding.trendChart, false);
    }

    // ── MoonDetail-specific methods ───────────────────────

    @Override
    public void observeViewModel() {
        observeEvent("day_data", Integer.class).observe(getViewLifecycleOwner(), this::onDayDataChanged);
        observeEvent("service_data", Integer.class).observe(getViewLifecycleOwner(), this::onServiceDataChanged);
    }

    private void onDayDataChanged(Integer code) {
        // Only code 3, this page's tag, redraws; events for the other pages sharing the view model
        // are ignored.
        if (code == 3) {
            refreshCharts();
        }
    }

    private void onServiceDataChanged(Integer code) {
        if (code == 3) {
            // Reloads for the picker's current year and month, not for the range the reply
            // covered.
            loadMonthData(
                    binding.calendar.getCalendarYear(),
                    binding.calendar.getCheckedIndex() + 1);
        }
    }

    private void onPrevYearClick(View v) { binding.calendar.lastYear(); }

    private void onNextYearClick(View v) { binding.calendar.nextYear(); }

    // ── Overrides ─────────────────────────────────────────

    @Override
    public int getVariableId() { return BR.viewModel; }

    @Override
    public boolean isShareViewModel() { return true; }

    @Override
    public int getLayoutId() { return R.layout.fragment_moon_detail; }
}
