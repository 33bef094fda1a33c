/*
 * Shows one month's calendar with marked days and, for the selected day, a record list plus
 * averaged statistics. initData and every month change request day records for each day of the
 * month and start a service query over the month, both tagged with code 1 on the shared view
 * model. Only "day_data" and "service_data" events carrying 1 are acted on. Day data redraws the
 * marks and the selected day, and service data re-requests day records for the month in shownYear
 * and shownMonth. Clicks open a detail dialog for one record or a list dialog for the whole day.
 */
package app.report2;

import app.adapter.DayDataAdapter;
import app.databinding.FragmentDayDetailBinding;
import app.report.ReportDetailViewModel;
import app.util.DateUtils;
import app.util.RunningDataStats;

import com.haibin.calendarview.Calendar;

import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.R;
import com.haibin.calendarview.CalendarView;

import data.BR;

import report.DayListDialog;
import report.ItemDetailDialog;

import base.BaseCalendarFragment;

import java.util.ArrayList;
import java.util.List;

public class DayDetailFragment extends BaseCalendarFragment<FragmentDayDetailBinding, ReportDetailViewModel> {
    // 适配器
    public DayDataAdapter adapter;

    // 日历当前显示的年、月
    private int shownYear;
    private int shownMonth;

    // ── Calendar ──────────────────────────────────────────

    @Override
    public void initData() {
        int year = binding.calendarView.getCurYear();
        int month = binding.calendarView.getCurMonth();
        shownYear = year;
        shownMonth = month;
        loadMonthDays(year, month);
        queryMonthRange(year, month);
    }

    public final void updateSchemeDates() {
        // Called from onDayDataChanged, so the marks are redrawn once the view model reports code
        // 1.
        binding.calendarView.setSchemeDate(viewModel.getDayMarks());
    }

    // ── Click handlers ────────────────────────────────────

    @Override
    public void initView() {
        // 收缩、扩展切换按钮
        binding.expandButton.setOnClickListener(v -> toggleCalendarExpand());

        // 两个选项对应数据的详细列表弹窗
        binding.chartLayout.setOnClickListener((v) -> showDayList(0));
        binding.featureLayout.setOnClickListener(v -> showDayList(1));

        // 适配器绑定手势
        adapter = new DayDataAdapter(getContext());
        binding.dataList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; only position is used, and it indexes
        // into adapter.getData().
        adapter.setOnItemClickListener((adapter, view, position) -> showItemDetail(position));

        // 日历选择控制日数据的切换
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // isClick is ignored, so a programmatic selection reloads the list just as a tap
                // does.
                loadDayData(calendar);
            }
        });

        // 日历同样控制月数据切换
        binding.calendarView.setOnMonthChangeListener((year, month) -> onMonthChanged(year, month));
    }

    // ── DayDetail-specific methods ────────────────────────

    /**
     * 切换展开、折叠按钮
     */
    public final void toggleCalendarExpand() {
        // 已展开则收起，否则展开
        if (binding.calendarLayout.isExpand()) {
            binding.calendarLayout.shrink();
        } else {
            binding.calendarLayout.expand();
        }
    }

    /**
     * 月变化时的处理方法 重新加载并且重新查询
     *
     * @param year  年
     * @param month 月
     */
    private void onMonthChanged(int year, int month) {
        shownYear = year;
        shownMonth = month;
        loadMonthDays(year, month);
        queryMonthRange(year, month);
    }

    /**
     * 查询月份内所有数据
     */
    public final void queryMonthRange(int year, int month) {
        // The range covers the whole month with zero-padded parts: month 3 with 31 days gives
        // yyyy-03-01 to yyyy-03-31. Code 1 marks the reply as this page's.
        int days = DateUtils.getDaysInMonth(year, month);
        String start = String.format("%04d-%02d-%02d", year, month, 1);
        String end = String.format("%04d-%02d-%02d", year, month, days);
        viewModel.loadServiceData(start, end, 1);
    }

    // ── Data loading and charts ───────────────────────────

    /**
     * 加载月份内所有天并且查询数据
     */
    public final void loadMonthDays(int year, int month) {
        int days = DateUtils.getDaysInMonth(year, month);
        ArrayList<Calendar> daysInMonth = new ArrayList<>();
        // Builds one fresh Calendar per day from 1 to the month's length, with only year, month
        // and day set.
        for (int i = 1; i <= days; i++) {
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(i);
            daysInMonth.add(day);
        }
        viewModel.loadDayRecords(daysInMonth, 1);
    }

    /**
     * 加载选中天的数据并且更新统计数据
     *
     * @param day 选中天
     */
    public final void loadDayData(Calendar day) {
        // A null selection leaves the view unchanged.
        if (day == null) return;
        List<RunningDataEntity> dayData = viewModel.getDayRecords(day);
        if (dayData != null) {
            binding.setExpanded(true);
            adapter.setData(dayData);
            updateStatistics(dayData);
        } else {
            binding.setExpanded(false);
        }
    }

    /**
     * 更新统计
     *
     * @param dayData 天数据
     */
    public final void updateStatistics(List<RunningDataEntity> dayData) {
        int fglValue = RunningDataStats.getAverageCoverageValue(dayData);
        int jylValue = RunningDataStats.getAverageRate(dayData);
        // The combined value is the truncated integer mean of the two averages: 85 and 90 give 175
        // / 2 = 87.
        String clValue = String.valueOf((fglValue + jylValue) / 2);
        binding.progressView.setValue(fglValue, jylValue, clValue);
        binding.fglValueView.setText(String.valueOf(fglValue));
        binding.jylValueView.setText(String.valueOf(jylValue));
    }

    // ── List dialogs ──────────────────────────────────────

    /**
     * 显示某条记录详情
     *
     * @param position 位置
     */
    public final void showItemDetail(int position) {
        List<RunningDataEntity> items = adapter.getData();
        // The dialog gets the whole list plus the tapped position, so position must index the
        // adapter's current data.
        new ItemDetailDialog(this, items, position).show();
    }

    /**
     * 显示当前列表数据的弹窗
     *
     * @param type 类型
     */
    public final void showDayList(int type) {
        List<RunningDataEntity> items = adapter.getData();
        // The cast needs getData to return an ArrayList at runtime, or it throws
        // ClassCastException. Type 0 comes from the chart area and type 1 from the feature area.
        new DayListDialog(this, (ArrayList<RunningDataEntity>) items, type).show();
    }

    // ── Observe ───────────────────────────────────────────

    @Override
    public void observeViewModel() {
        observeEvent("day_data", Integer.class).observe(getViewLifecycleOwner(), this::onDayDataChanged);
        observeEvent("service_data", Integer.class).observe(getViewLifecycleOwner(), this::onServiceDataChanged);
    }

    private void onDayDataChanged(Integer code) {
        // Code 1 marks this page's requests; codes from the other pages sharing the view model are
        // ignored. The Integer is unboxed, so a null event value would throw.
        if (code == 1) {
            updateSchemeDates();
            loadDayData(binding.calendarView.getSelectedCalendar());
        }
    }

    private void onServiceDataChanged(Integer code) {
        if (code == 1) {
            // Reloads the month the calendar is displaying.
            loadMonthDays(
                    shownYear,
                    shownMonth);
        }
    }

    /**
     * 其他标签页会在共用的视图模型里换上自己范围的记录：本页再显示时重新加载所显示的月份
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the page becomes visible; hiding loads nothing.
        if (!hidden) {
            loadMonthDays(shownYear, shownMonth);
        }
    }

    // ── Overrides ─────────────────────────────────────────

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean isShareViewModel() {
        // Returning true shares the view model with the other detail pages, which is why every
        // request and every event check carries a page code.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_detail;
    }
}
