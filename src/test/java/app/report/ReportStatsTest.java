/*
 * Checks RunningDataStats and ReportDetailViewModel against hand-made records whose expected
 * figures can be worked out by hand. record() builds one entity at a given hour with its duration,
 * score, validity and coverage JSON. day() builds the calendar-view day used as a map key and for
 * marks.
 */
package app.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.galletor.library.db.entity.RunningDataEntity;
import com.haibin.calendarview.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.RunningDataStats;

/** The rules the report's figures rest on: averages, thresholds, coverage flags and marks. */
@RunWith(RobolectricTestRunner.class)
public class ReportStatsTest {

    static RunningDataEntity record(int hour, int seconds, int score, boolean valid, String coverage) {
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.set(2026, java.util.Calendar.MARCH, 4, hour, 0, 0);
        RunningDataEntity e = new RunningDataEntity();
        // Timestamps are stored in seconds. averageRate is set one below score, so the expected 79
        // shows that rates, not scores, were averaged.
        e.timestamp = at.getTimeInMillis() / 1000;
        e.actualTime = seconds;
        e.score = score;
        e.valid = valid;
        e.coverage = coverage;
        e.averageRate = score - 1;
        return e;
    }

    static Calendar day(int d) {
        Calendar day = new Calendar();
        day.setYear(2026);
        // This Calendar takes the month number as is, unlike java.util.Calendar's zero-based MARCH
        // constant above, so both refer to the same month.
        day.setMonth(3);
        day.setDay(d);
        return day;
    }

    @Test
    public void coverageFlagsNeedHalfTheRecordsAndZoneTimesAndLevelsFollowTheArray() {
        List<RunningDataEntity> records = Arrays.asList(
                record(8, 120, 80, true, "[1,0,1,0,60,0,14,1,0,0,0,0]"),
                record(9, 120, 80, true, "[1,0,0,0,20,0,0,0,0,0,0,0]"),
                record(10, 120, 80, true, "[0,1,0,0,0,2,0,0,0,0,0,0]"));
        // A flag needs its position set in at least half of the records: position 0 is set in two
        // of three, positions 1 and 2 in one each. Counts average positions 4 to 7 with
        // truncation, for example (60 + 20 + 0) / 3 = 26 and (14 + 0 + 0) / 3 = 4.
        assertArrayEquals(new int[]{1, 0, 0, 0}, RunningDataStats.getCoverageFlags(records));
        assertArrayEquals(new Integer[]{26, 0, 4, 0}, RunningDataStats.getAverageCoverageCounts(records));
        // Levels rise with the zone value: 60 gives 3, 15 gives 2, 2 gives 1 and 1 gives 0.
        assertArrayEquals(new Integer[]{3, 1, 2, 0}, RunningDataStats.getIntensityLevels(4, 4, "[0,0,0,0,60,2,15,1]"));
        assertEquals("[1,1,1,0,3,3,3,1,0,0,0,0]", RunningDataStats.formatCoverageJson("[1,1,1,0]", 10));
        // Three of four flags set gives 75.
        assertEquals(75, RunningDataStats.getCoveragePercent(4, "[1,1,1,0]"));
        assertEquals(79, RunningDataStats.getAverageRate(records));
        assertEquals(0, RunningDataStats.getAverageRate(Collections.emptyList()));
        assertArrayEquals(new Integer[]{0, 0, 0, 0}, RunningDataStats.getAverageCoverageCounts(null));
    }

    @Test
    public void viewModelAveragesCountThresholdDaysAndMarkValidDays() {
        ReportDetailViewModel vm = new ReportDetailViewModel(RuntimeEnvironment.getApplication());
        // With no records the averages report -1 and "--" rather than zero.
        assertEquals(-1, vm.getAverageScore());
        assertEquals("--", vm.getAverageTime());
        assertArrayEquals(new String[]{"--", "--", "--", "--"}, vm.getPeriodSummary());

        List<RunningDataEntity> first = new ArrayList<>(Arrays.asList(
                record(8, 119, 80, false, "[]"), record(20, 90, 60, false, "[]")));
        List<RunningDataEntity> second = new ArrayList<>(Collections.singletonList(record(7, 120, 79, true, "[]")));
        vm.records.addAll(first);
        vm.records.addAll(second);
        vm.dayRecords.put(day(4).toString(), first);
        vm.dayRecords.put(day(5).toString(), second);
        List<Calendar> days = Arrays.asList(day(3), day(4), day(5));

        // Score is (80 + 60 + 79) / 3 = 73; time is (119 + 90 + 120) / 3 = 109 s, shown as 1m49s.
        assertEquals(73, vm.getAverageScore());
        assertEquals("1m49s", vm.getAverageTime());
        // Each day averages its own records, and a day without any gives 0: (80 + 60) / 2 = 70 for
        // day 4, and 79 for day 5.
        assertArrayEquals(new int[]{0, 70, 79}, vm.getDailyScores(days));
        assertEquals(1, vm.countPassedScoreDays(days));
        assertEquals(1, vm.countLongTimeDays(days));
        assertArrayEquals(new String[]{"1m59s", "1m30s", "1m59s", "1m30s"}, vm.getPeriodSummary());
        assertEquals("2026-03-03~2026-03-05", vm.formatDateRange(days));
        assertEquals("", vm.formatDateRange(Collections.emptyList()));

        // Day 4 holds only invalid records and gets the 0xffe65b45 mark, while day 5, with a valid
        // one, stays white.
        assertEquals(0xffe65b45, vm.applyDayScheme(day(4), first).getSchemeColor());
        assertEquals(Color.WHITE, vm.applyDayScheme(day(5), second).getSchemeColor());
    }
}
