/*
 * Shows a year-and-quarter picker with two three-point line charts, one point per month, plus
 * counts and summary texts. One chart plots a percentage score and the other a time value divided
 * by 60. initData and each picker click or change call loadQuarterData and queryQuarterRange.
 * loadQuarterData hands the shared view model a map from month keys to days, and queryQuarterRange
 * starts a service query over the quarter with code 4. A service_data event with 4 rebuilds the
 * map for the picker's quarter. Any quarter_data event runs refreshCharts, which restyles both
 * charts with the quarter's month labels and plots the monthly values.
 */
package app.report2;

import android.util.Log;
import android.view.View;

import app.databinding.QuarterDetailBinding;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuarterDetailFragment extends BaseCalendarFragment<QuarterDetailBinding, ReportDetailViewModel> {
    /**
     * Indexed by the zero-based quarter from the picker; an index outside 0 to 3 throws.
     */
    public String[] quarterNames = {"第一季度", "第二季度", "第三季度", "第四季度",};
    // 每个季度三个月的名称，用作X轴标签
    public String[][] monthNames = {
            {"一月", "二月", "三月",},
            {"四月", "五月", "六月",},
            {"七月", "八月", "九月",},
            {"十月", "十一月", "十二月",}};

    // ── Chart styling ─────────────────────────────────────

    /**
     * 作图方法
     *
     * @param chart       图
     * @param quarterIndex 季度
     * @param isClear     true为百分比图表，false为时长图表
     */
    public final void styleChart(LineChart chart, final int quarterIndex, boolean isClear) {
        // Common layout
        chart.setDrawGridBackground(false);
        // Touch and drag are off. The shorter animateX and animateY durations replay whenever this
        // runs.
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.setExtraOffsets(5f, 0f, 0f, 5f);
        chart.animateX(600);
        chart.animateY(300);

        // X axis
        XAxis xAxis = chart.getXAxis();

        // Y axis
        YAxis yAxis = chart.getAxisLeft();
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        yAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(0xFF999999);
        xAxis.setTextSize(10f);
        // The three points sit at x 0, 1 and 2, one per month of the quarter, so the axis ends at
        // 2.
        xAxis.setAxisMaximum(2f);
        xAxis.setLabelCount(2);

        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(0xFFE8E8E8);
        yAxis.setGridLineWidth(1f);
        yAxis.setTextColor(0xFF313131);
        yAxis.setTextSize(14f);
        yAxis.setDrawAxisLine(false);
        // The percent chart ends at 100 and the time chart at 3, matching the formatter's 2m and
        // 3m labels.
        yAxis.setAxisMaximum(isClear ? 100f : 3f);

        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        // Formatters
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (isClear) {
                    // Blank below 80, so only the top gridlines are labelled; 90 shows as 90%.
                    return value < 80 ? "" : ((int) value) + "%";
                }
                if (value == 3) return "3m";
                if (value == 2) return "2m";
                return "";
            }
        });

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Logs each label request under the tag Quarter, once per call.
                Log.i("Quarter", "Value:" + value);
                // quarterIndex is captured when the chart is styled, so the labels follow the
                // quarter of the latest styleChart call. x 0, 1 and 2 map to that quarter's row of
                // monthNames; index 1 gives the second row.
                if(value == 0f)
                return monthNames[quarterIndex][0];
                if(value == 1.0f)
                    return monthNames[quarterIndex][1];
                if(value == 2f)
                    return monthNames[quarterIndex][2];
                return "";
            }
        });
    }

    // ── Range query ───────────────────────────────────────

    /**
     * 查询季度内所有数据
     *
     * @param year    年
     * @param quarter 季度
     */
    public final void queryQuarterRange(int year, int quarter) {
        // getQuarterMonths is read as three months in order. The range starts on day 1 of
        // months[0] and ends on the last day of months[2], so months 4 to 6 span yyyy-04-01 to
        // yyyy-06-30.
        int[] months = DateUtils.getQuarterMonths(quarter);
        String start = String.format("%04d-%02d-%02d", year, months[0], 1);
        int days = DateUtils.getDaysInMonth(year, months[2]);
        String end = String.format("%04d-%02d-%02d", year, months[2], days);
        viewModel.loadServiceData(start, end, 4);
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
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * 加载季度内各月所有天数据
     *
     * @param year    年
     * @param quarter 季度
     */
    public final void loadQuarterData(int year, int quarter) {
        // The header is the quarter's name, so quarter must be 0 to 3.
        binding.setInfo(quarterNames[quarter]);
        int[] months = DateUtils.getQuarterMonths(quarter);
        ArrayList<Calendar> daysInMonth;
        Map<String, List<Calendar>> data = new HashMap<>();
        for (int index = 0; index < months.length; index++) {
            // Keys are zero-padded year-month strings, so month 4 gives yyyy-04; refreshCharts
            // builds keys in the same format.
            String month = String.format("%04d-%02d", year, months[index]);
            // A fresh list per month, so each key holds only its own days.
            daysInMonth = new ArrayList<>();
            int maxDay = DateUtils.getDaysInMonth(year, months[index]);
            for (int i = 1; i <= maxDay; i++) {
                Calendar day = new Calendar();
                day.setYear(year);
                day.setMonth(months[index]);
                day.setDay(i);
                daysInMonth.add(day);
            }
            data.put(month, daysInMonth);
        }
        // The whole map goes in one call. Unlike the day and month pages, no code is passed, and
        // the quarter_data listener does not filter by code.
        viewModel.loadQuarterRecords(data);
    }

    /**
     * 刷新统计数据和图表
     */
    public final void refreshCharts() {
        int year = binding.calendar.getCalendarYear();
        // Unlike the month page, the checked index is used as is, because it is the zero-based
        // quarter.
        int quarter = binding.calendar.getCheckedIndex();
        int[] monthKeys = DateUtils.getQuarterMonths(quarter);
        ArrayList<String> months = new ArrayList<>();
        ArrayList<Calendar> daysInQuarter = new ArrayList<>();
        for (int j = 0; j < monthKeys.length; j++) {
            months.add(String.format("%04d-%02d", year, monthKeys[j]));
            int days = DateUtils.getDaysInMonth(year, monthKeys[j]);
            for (int i = 1; i <= days; i++) {
                Calendar day = new Calendar();
                day.setYear(year);
                day.setMonth(monthKeys[j]);
                day.setDay(i);
                // daysInQuarter joins all three months' days in order for the quarter-wide counts
                // below.
                daysInQuarter.add(day);
            }
        }

        // Each array element becomes one point at its index, so element 0 is the quarter's first
        // month.
        int[] quarterly = viewModel.getQuarterScores(months);
        int[] time = viewModel.getQuarterTimes(months);

        binding.setLowTime(viewModel.getRangeRecordCount(daysInQuarter));
        binding.setGoodTime(viewModel.countPassedScoreDays(daysInQuarter));
        binding.setTitle(viewModel.getRangeSummaryText(daysInQuarter));
        binding.setTime(viewModel.countLongTimeDays(daysInQuarter));

        // Restyling with the current quarter switches the x labels to its months and replays the
        // animations.
        styleChart(binding.clearChart, quarter,true);
        styleChart(binding.timeChart, quarter,false);
        plotLines(binding.clearChart, quarterly, true, 0xFFE65B45);
        plotLines(binding.timeChart, time, false, 0xFFE65B45);
        binding.setQuarter(viewModel.getAverageScore());
        binding.setSubtitle(viewModel.getAverageTime());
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
            // Time values are divided by 60 as floats, so 90 becomes 1.5; percent values pass
            // through.
            float value = isClear ? values[i] : values[i] * 1.0f / 60.0f;
            entries.add(new Entry(i, value));
        }
        LineDataSet dataSet = new LineDataSet(entries, isClear ? "clear" : "time");
        styleDataSet(dataSet, color, null);
        chart.setData(new LineData(dataSet));
    }


    @Override
    public void initData() {
        int year = binding.calendar.getCalendarYear();
        int quarter = binding.calendar.getCheckedIndex();
        // Charts are styled before loading, so the axes and month labels exist before any data
        // arrives.
        styleChart(binding.clearChart, quarter,true);
        styleChart(binding.timeChart, quarter,false);
        loadQuarterData(year, quarter);
        queryQuarterRange(year, quarter);
    }

    @Override
    public void initView() {
        binding.calendar.setOnCalendarClickAndChangedListener(new CustomCalendar.OnCalendarClickAndChangedListener() {
            @Override
            public void onClick(int index, int year) {
                // The picker's index is the quarter itself and is passed without adjustment,
                // unlike the month picker's +1.
                loadQuarterData(year, index);
                queryQuarterRange(year, index);
            }

            @Override
            public void onDateChanged(int index, int year) {
                loadQuarterData(year, index);
                queryQuarterRange(year, index);
            }
        });

        // btnLeft calls lastYear and btnRight calls nextYear; neither handler loads data itself.
        binding.btnLeft.setOnClickListener(v -> onPrevYearClick(v));
        binding.btnRight.setOnClickListener(v -> onNextYearClick(v));
    }

    // ── QuarterDetail-specific methods ────────────────────

    @Override
    public void observeViewModel() {
        // Any quarter_data value redraws the charts, including values not sent for this page.
        observeEvent("quarter_data", Integer.class).observe(getViewLifecycleOwner(), code -> refreshCharts());
        observeEvent("service_data", Integer.class).observe(getViewLifecycleOwner(), this::onServiceDataChanged);
    }


    private void onServiceDataChanged(Integer code) {
        // Only code 4 reloads, and it uses the picker's current year and quarter rather than the
        // range the reply covered.
        if (code == 4) {
            loadQuarterData(
                    binding.calendar.getCalendarYear(),
                    binding.calendar.getCheckedIndex());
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
    public int getLayoutId() { return R.layout.fragment_quarter_detail; }
}
