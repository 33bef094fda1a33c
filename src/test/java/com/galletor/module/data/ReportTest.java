/*
 * Tests the brushing report screen and its day, week, month ("moon") and quarter tabs against
 * records placed on the backend. setUp reuses HomeTest to start the backend, sign in and save the
 * brush at HomeTest.MAC. Each test adds records with serverRecord, opens the report from the
 * device info screen, then waits on views while the tabs fetch records into the local database
 * they share. Each tab's fragment is found by its tag: "day", "week", "moon" or "quarter".
 */
package com.galletor.module.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.await;
import static testsupport.Screens.nextScreen;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galletor.module.data.ac.ReportDetailAc;
import com.galletor.module.home.HomeTest;
import com.galletor.module.home.ac.info.DeviceInfoAc;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.FragmentDayDetailBinding;
import app.databinding.FragmentMoonDetailBinding;
import app.databinding.QuarterDetailBinding;
import app.databinding.WeekDetailBinding;
import app.report2.DayDetailFragment;
import app.report2.MoonDetailFragment;
import app.report2.QuarterDetailFragment;
import app.report2.WeekDetailFragment;
import brush.BrushGattShadow;
import brush.BrushScannerShadow;
import database.DatabaseManager;
import report.DayListDialog;
import report.ItemDetailDialog;

/** The brushing report, opened from the device home of a brush whose records are on the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BrushGattShadow.class, BrushScannerShadow.class})
public class ReportTest {
    // All setup, screen handling and teardown are delegated to this HomeTest instance.
    final HomeTest home = new HomeTest();

    @Before
    public void setUp() {
        home.setUp();
        home.savedBrush();
    }

    @After
    public void closeScreens() {
        home.closeScreens();
    }

    /** A record of the brush on the backend, as the app uploaded it. */
    void serverRecord(Calendar at, int seconds, int score, boolean valid, String zones) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", home.user.id);
        record.put("id", "s" + at.getTimeInMillis());
        record.put("appLocalId", "g" + at.getTimeInMillis());
        record.put("deviceMac", HomeTest.MAC);
        record.put("brushTime", at.getTimeInMillis() / 1000);
        record.put("schemeId", "1");
        record.put("timeLong", seconds);
        record.put("score", score);
        record.put("isValid", valid ? 1 : 2);
        record.put("timeOfPartition", zones);
        record.put("coverage", 75);
        record.put("uniformity", 80);
        record.put("appVer", "2.0.1");
        // The add holds the list's lock, so it does not interleave with other access that locks
        // the same list.
        synchronized (home.backend.records) {
            home.backend.records.add(record);
        }
    }

    static Calendar today(int hour) {
        // Today's date at the given hour, with minute and second zeroed; milliseconds keep their
        // current value.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        return at;
    }

    ReportDetailAc openReport() {
        // The path from home: open the saved device, press its submit button, then open the screen
        // that press started.
        DeviceInfoAc info = home.openDevice(home.startHome());
        info.binding.submitButton.performClick();
        return home.screens.open(ReportDetailAc.class, nextScreen(info));
    }

    static <T extends Fragment> T page(ReportDetailAc report, String name) {
        // Unchecked cast: the caller's target type must match the fragment stored under that tag.
        return (T) report.getSupportFragmentManager().findFragmentByTag(name);
    }

    static View cellOf(CalendarView calendar, com.haibin.calendarview.Calendar day) {
        // Row 0 is skipped; in the other rows, the cell is the child tagged with an equal Calendar
        // in a visible row, and no match fails the test.
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (day.equals(row.getChildAt(c).getTag()) && row.getVisibility() == View.VISIBLE) {
                    return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    @Test
    public void dayTabMarksFetchedDaysListsTheBrushingsAndOpensTheirDetails() {
        // Two records today and one on the 15th of last month; at first only the current month is
        // fetched, so two uploaded records reach the database.
        serverRecord(today(8), 130, 90, true, "[1,1,1,1,40,30,30,30,0,0,0,0]");
        serverRecord(today(20), 100, 50, false, "[1,1,0,0,60,40,0,0,0,0,0,0]");
        Calendar farDay = today(9); // a day of last month
        farDay.add(Calendar.MONTH, -1);
        farDay.set(Calendar.DAY_OF_MONTH, 15);
        serverRecord(farDay, 120, 80, true, "[1,1,1,1,40,30,30,30,0,0,0,0]");
        ReportDetailAc report = openReport();
        DayDetailFragment day = page(report, "day");
        FragmentDayDetailBinding page = day.binding;
        await(() -> DatabaseManager.getInstance().getRunningDataDao(home.user.id).getByUploadStatus(true).size() == 2);
        com.haibin.calendarview.Calendar selected = page.calendarView.getSelectedCalendar();
        // The selected day is today: its cell gets a background marker and the list holds both of
        // today's brushings.
        await(() -> cellOf(page.calendarView, selected).getBackground() != null && day.adapter.getItemCount() == 2);

        com.haibin.calendarview.Calendar other = new com.haibin.calendarview.Calendar();
        other.setYear(selected.getYear());
        other.setMonth(selected.getMonth());
        // Another day of the same month with no records, day 2 when today is the 1st, so clicking
        // it hides the summary.
        other.setDay(selected.getDay() == 1 ? 2 : 1);
        cellOf(page.calendarView, other).performClick();
        await(() -> page.summaryLayout.getVisibility() == View.GONE);
        cellOf(page.calendarView, selected).performClick();
        await(() -> page.summaryLayout.getVisibility() == View.VISIBLE);
        // The coverage 75 and uniformity 80 from the records show in the summary.
        assertEquals("75", page.fglValueView.getText().toString());
        assertEquals("80", page.jylValueView.getText().toString());
        // The list is measured and laid out by hand so its child rows exist; the first row's time
        // begins with "08:00", the morning record.
        page.dataList.measure(0, 0);
        page.dataList.layout(0, 0, 1000, 2000);
        assertTrue(((android.widget.TextView) ((ViewGroup) ((ViewGroup) page.dataList.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString().startsWith("08:00"));

        // Clicking the second row opens an ItemDetailDialog paged over both brushings, starting at
        // index 1.
        page.dataList.getChildAt(1).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof ItemDetailDialog);
        assertEquals(2, ((ItemDetailDialog) detail).binding.viewPager.getAdapter().getItemCount());
        assertEquals(1, ((ItemDetailDialog) detail).binding.viewPager.getCurrentItem());
        detail.dismiss();

        page.chartLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DayListDialog);

        // last month is fetched when the calendar goes back to it; the week tab then loads its own
        // week into the records the tabs share, and back on the day tab last month's day still
        // lists its brushing
        page.calendarView.scrollToPre();
        // Going back to last month fetches its record too, giving three uploaded records.
        await(() -> DatabaseManager.getInstance().getRunningDataDao(home.user.id).getByUploadStatus(true).size() == 3);
        report.binding.weekLayout.performClick();
        WeekDetailFragment week = page(report, "week");
        // The week tab's 70 is the mean of today's scores: (90 + 50) / 2 = 70.
        await(() -> "70".equals(text(week.binding.tvValue)));
        report.binding.dayLayout.performClick();
        com.haibin.calendarview.Calendar far = new com.haibin.calendarview.Calendar();
        far.setYear(farDay.get(Calendar.YEAR));
        // java.util.Calendar months start at 0, while this calendar library's start at 1, hence
        // the +1.
        far.setMonth(farDay.get(Calendar.MONTH) + 1);
        far.setDay(farDay.get(Calendar.DAY_OF_MONTH));
        cellOf(page.calendarView, far).performClick();
        // Last month's day still lists its one brushing after the week tab has loaded its own
        // week.
        await(() -> page.summaryLayout.getVisibility() == View.VISIBLE && day.adapter.getItemCount() == 1);
    }

    /** Two brushings today: a valid one in the morning, an invalid one in the evening. */
    void brushedToday() {
        serverRecord(today(8), 130, 90, true, "[1,1,1,1,40,30,30,30,0,0,0,0]");
        serverRecord(today(20), 100, 50, false, "[1,1,0,0,60,40,0,0,0,0,0,0]");
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void weekTabSummarisesTheWeekAndMovesByWeeks() {
        brushedToday();
        ReportDetailAc report = openReport();
        report.binding.weekLayout.performClick();
        WeekDetailFragment week = page(report, "week");
        WeekDetailBinding page = week.binding;
        // The score 70 is the mean of 90 and 50; times show as minutes and seconds, so 130 s reads
        // "2m10s" and 100 s reads "1m40s".
        await(() -> "70".equals(text(page.tvValue)));
        assertEquals("2m10s", text(page.tvTimeLowAm));
        assertEquals("1m40s", text(page.tvTimeLowPm));
        assertEquals("2m10s", text(page.tvTimeAverageAm));
        assertTrue(report.binding.getViewModel().getTabValue() == 1);

        // btnLift moves to the previous week, which has no records, so every value becomes "--";
        // btnRight returns to this week.
        page.btnLift.performClick();
        await(() -> "--".equals(text(page.tvValue)));
        assertEquals("--", text(page.tvTimeLowAm));
        page.btnRight.performClick();
        await(() -> "70".equals(text(page.tvValue)));
    }

    @Test
    public void monthAndQuarterTabsShowScoresAndTimesAndGoBackAYear() {
        brushedToday();
        Calendar lastDecember = today(9);
        lastDecember.add(Calendar.YEAR, -1);
        lastDecember.set(Calendar.MONTH, Calendar.DECEMBER);
        lastDecember.set(Calendar.DAY_OF_MONTH, 15);
        // A record on 15 December of last year, with score 100 and 150 seconds, gives an earlier
        // month and quarter to move to.
        serverRecord(lastDecember, 150, 100, true, "[1,1,1,1,40,40,40,30,0,0,0,0]");
        ReportDetailAc report = openReport();

        report.binding.moonLayout.performClick();
        FragmentMoonDetailBinding month = ((MoonDetailFragment) page(report, "moon")).binding;
        // 70 is the mean score, 50 matches the evening record's score, and "1m55s" is the mean
        // time: (130 + 100) / 2 = 115 s.
        await(() -> "70".equals(text(month.titleView)));
        assertEquals("50", text(month.infoOne));
        assertEquals("1", text(month.valueView));
        assertEquals("1", text(month.infoSix));
        assertEquals("1m55s", text(month.dateView));
        assertEquals("1m40s", text(month.infoSeven));
        // The line chart has one entry for each day of the current month, e.g. 31 in January.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), month.lineChart.getData().getDataSetByIndex(0).getEntryCount());

        // After moonIcon the tab must show 100, last December's score; backIcon then returns to
        // the current month's 70.
        month.moonIcon.performClick();
        await(() -> "100".equals(text(month.titleView)));
        month.backIcon.performClick();
        await(() -> "70".equals(text(month.titleView)));
        month.backIcon.performClick();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), month.calendar.getCalendarYear());

        report.binding.quarterLayout.performClick();
        QuarterDetailBinding quarter = ((QuarterDetailFragment) page(report, "quarter")).binding;
        // The quarter shows the same mean score and time, and its chart has three entries, one per
        // month of the quarter.
        await(() -> "70".equals(text(quarter.quarterView)));
        assertEquals("1m55s", text(quarter.subtitleView));
        assertEquals(3, quarter.clearChart.getData().getDataSetByIndex(0).getEntryCount());
        // After btnLeft the tab must show last December's score of 100 and the fourth-quarter
        // label.
        quarter.btnLeft.performClick();
        await(() -> "100".equals(text(quarter.quarterView)));
        assertEquals("第四季度", text(quarter.infoView));
    }
}
