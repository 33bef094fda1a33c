/*
 * Week page of the report that shares its ReportDetailViewModel with the host activity. Showing a
 * week sets the range text, loads local day records and requests server data from its first to its
 * last day, all tagged with code 2. The "service_data" event then reloads the local records, and
 * the "day_data" event redraws the marks, score, coverage chart and time summary. Filtering on
 * code 2 keeps this page from reacting to events raised with other codes.
 */
package app.report2;

import app.databinding.WeekDetailBinding;
import app.report.ReportDetailViewModel;
import app.util.RunningDataStats;

import com.galletor.module.data.R;
import com.haibin.calendarview.Calendar;

import data.BR;

import base.BaseCalendarFragment;

import java.util.List;

public class WeekDetailFragment extends BaseCalendarFragment<WeekDetailBinding, ReportDetailViewModel> {

    @Override
    public void initView() {
        // 周视图，左右按钮切换上一周、下一周
        binding.calendarLayout.shrink();
        binding.btnLift.setOnClickListener(v -> binding.calendarView.scrollToPre());
        binding.btnRight.setOnClickListener(v -> binding.calendarView.scrollToNext());
        // Every week swipe or button press reloads through loadWeek with the newly shown week.
        binding.calendarView.setOnWeekChangeListener(this::loadWeek);
    }

    @Override
    public void initData() {
        loadWeek(binding.calendarView.getCurrentWeekCalendars());
    }

    /**
     * 加载一周的本地数据并且查询服务器数据
     *
     * @param week 周日到周六
     */
    public final void loadWeek(List<Calendar> week) {
        binding.setText(viewModel.formatDateRange(week));
        viewModel.loadDayRecords(week, 2);
        // The list must not be empty. Its first and last entries give the query range, formatted
        // as a zero-padded four-digit year, two-digit month and two-digit day joined by dashes.
        Calendar first = week.get(0);
        Calendar last = week.get(week.size() - 1);
        viewModel.loadServiceData(
                String.format("%04d-%02d-%02d", first.getYear(), first.getMonth(), first.getDay()),
                String.format("%04d-%02d-%02d", last.getYear(), last.getMonth(), last.getDay()), 2);
    }

    /**
     * 刷新一周的统计：平均分、每天的覆盖率、早晚最短和平均时长
     */
    public final void refreshWeek() {
        binding.calendarView.setSchemeDate(viewModel.getDayMarks());
        binding.setPosition(viewModel.getAverageScore());
        float[] coverage = RunningDataStats.getWeekdayCoverage(viewModel.records);
        int[] percent = new int[coverage.length];
        for (int i = 0; i < coverage.length; i++) {
            // Fractions become whole percentages for the chart; for example, 0.456 rounds to 46.
            percent[i] = Math.round(coverage[i] * 100);
        }
        binding.chartWeek.showDataChart(percent);
        String[] summary = viewModel.getPeriodSummary();
        // Summary slots 0 and 1 fill the morning and evening minimum times, and slots 2 and 3 fill
        // the morning and evening averages.
        binding.tvTimeLowAm.setText(summary[0]);
        binding.tvTimeLowPm.setText(summary[1]);
        binding.tvTimeAverageAm.setText(summary[2]);
        binding.tvTimeAveragePm.setText(summary[3]);
    }

    @Override
    public void observeViewModel() {
        observeEvent("day_data", Integer.class).observe(getViewLifecycleOwner(), code -> {
            if (code == 2) {
                refreshWeek();
            }
        });
        observeEvent("service_data", Integer.class).observe(getViewLifecycleOwner(), code -> {
            if (code == 2) {
                viewModel.loadDayRecords(binding.calendarView.getCurrentWeekCalendars(), 2);
            }
        });
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean isShareViewModel() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_week_detail;
    }
}
