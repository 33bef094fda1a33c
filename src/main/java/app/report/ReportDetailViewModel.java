/*
 * Loads a user's running records from local storage into per-day and per-group maps, then derives
 * chart arrays, averages, counts and text summaries from them for a report screen. loadDayRecords
 * or loadQuarterRecords must run first: each clears the shared records list and the dayRecords
 * map, refills them through the model, and posts a delayed event so the view can read the new
 * figures. Every getter that takes a list of days looks records up by Calendar.toString(), which
 * matches how the loaders key the map. loadServiceData pulls records from the server, has the
 * model save them, and posts an event on success.
 */
package app.report;

import android.app.Application;
import android.graphics.Color;

import androidx.databinding.ObservableField;

import app.network.call.ResponseCallback;

import com.haibin.calendarview.Calendar;

import com.galletor.library.base.R;
import com.galletor.library.base.base_api.res_data.SubmitBrushData;
import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.ac.ReportDetailModel;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.DateUtils;

public class ReportDetailViewModel extends BaseViewModel<ReportDetailModel> {
    public static final String SERVICE_DATA_KEY = "service_data";
    public static final String DAY_DATA_KEY = "day_data";
    public static final String QUARTER_DATA_KEY = "quarter_data";
    /**
     * Empty until setUserId is called; every model query below passes it, so it must be set before
     * loading.
     */
    public String userId;
    /**
     * Flat list of every record from the last load, used by the whole-range averages and by
     * getPeriodSummary.
     */
    public List<RunningDataEntity> records;
    /**
     * Keyed by Calendar.toString() for each day; every lookup must use the same key form or it misses.
     */
    public Map<String, List<RunningDataEntity>> dayRecords;
    /**
     * One entry per caller-supplied key from loadQuarterRecords, holding that group's records; a
     * key with no records maps to an empty list.
     */
    public Map<String, List<RunningDataEntity>> quarterRecords;
    /**
     * Per-day Calendar marks from applyDayScheme, filled only by loadDayRecords and keyed the same
     * way as dayRecords.
     */
    public Map<String, Calendar> dayMarks;
    /**
     * Selected tab index, starting at 0.
     */
    public ObservableField<Integer> tabPosition;

    public ReportDetailViewModel(@NonNull Application application) {
        super(application);
        userId = "";
        records = new ArrayList<>();
        dayRecords = new HashMap<>();
        quarterRecords = new HashMap<>();
        dayMarks = new HashMap<>();
        tabPosition = new ObservableField<>(0);
        setupToolbar(application);
    }

    /**
     * Integer mean of every loaded score, truncated: scores of 91 and 90 give 181 / 2 = 90.
     * Returns -1 when nothing is loaded, so callers can tell no data from a zero mean.
     */
    public int getAverageScore() {
        if (records.size() > 0) {
            int sum = 0;
            for (int i = 0; i < records.size(); i++) {
                sum += records.get(i).score;
            }
            return sum / records.size();
        } else {
            return -1;
        }
    }

    /**
     * Returns one truncated mean per day, in the order of days, and 0 for a day with no entry in
     * dayRecords. For example, a day with records scoring 70 and 85 gets 155 / 2 = 77.
     */
    public int[] getDailyScores(List<Calendar> days) {
        int[] scores = new int[days.size()];

        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            List<RunningDataEntity> recordList = dayRecords.get(day.toString());

            int score;
            if (recordList == null || recordList.size() <= 0) {
                score = 0;
            } else {
                score = 0;

                for (int j = 0; j < recordList.size(); j++) {
                    score += recordList.get(j).score;
                }

                score /= recordList.size();
            }

            scores[i] = score;
        }

        return scores;
    }

    /**
     * Applies the same truncating mean as getAverageScore to actualTime and formats the result
     * with DateUtils; with no records it returns the placeholder --.
     */
    public String getAverageTime() {
        String avg = "--";
        if (records.size() > 0) {
            int totalTime = 0;
            for (int i = 0; i < records.size(); i++) {
                totalTime += records.get(i).actualTime;
            }
            avg = DateUtils.formatDuration(totalTime / records.size());
        }
        return avg;
    }

    /**
     * Per-day mean actualTime aligned with days, and 0 for days without records; records of 100
     * and 131 give that day 231 / 2 = 115.
     */
    public int[] getDailyAverageTimes(List<Calendar> days) {
        int[] times = new int[days.size()];

        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            List<RunningDataEntity> recordList = dayRecords.get(day.toString());

            int time;
            if (recordList == null || recordList.size() <= 0) {
                time = 0;
            } else {
                time = 0;

                for (int j = 0; j < recordList.size(); j++) {
                    time += recordList.get(j).actualTime;
                }

                time /= recordList.size();
            }

            times[i] = time;
        }

        return times;
    }

    public ObservableField<Integer> getTabPosition() {
        return this.tabPosition;
    }

    // Counts the days that have at least one record scoring 80 or more.
    public int countPassedScoreDays(List<Calendar> days) {
        int passCount = 0;

        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            List<RunningDataEntity> recordList = dayRecords.get(day.toString());
            // Days missing from dayRecords are skipped, and the inner loop stops at the first
            // passing record.
            if (recordList != null && recordList.size() > 0) {
                boolean anyPass = false;

                for (int j = 0; j < recordList.size(); j++) {
                    RunningDataEntity entity = recordList.get(j);
                    if (entity.score >= 80) {
                        anyPass = true;
                        break;
                    }
                }

                if (anyPass) {
                    ++passCount;
                }
            }
        }

        return passCount;
    }

    // Counts the days that have at least one record lasting 120 or more.
    public int countLongTimeDays(List<Calendar> days) {
        int longTimeCount = 0;

        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            List<RunningDataEntity> recordList = dayRecords.get(day.toString());
            if (recordList != null && recordList.size() > 0) {
                boolean longTime = false;

                for (int j = 0; j < recordList.size(); j++) {
                    RunningDataEntity entity = recordList.get(j);
                    if (entity.actualTime >= 120) {
                        longTime = true;
                        break;
                    }
                }

                if (longTime) {
                    ++longTimeCount;
                }
            }
        }

        return longTimeCount;
    }

    /**
     * Queries the model for the span from the first day to the last, so days must be non-empty
     * (get(0) throws otherwise) and in date order. Both ends are formatted as a four-digit year
     * with two-digit month and day, zero-padded. A count of 0 or less comes back as -1.
     */
    public int getRangeRecordCount(List<Calendar> days) {
        Calendar startDay = days.get(0);
        Calendar endDay = days.get(days.size() - 1);
        String startDate = String.format("%04d-%02d-%02d", startDay.getYear(), startDay.getMonth(), startDay.getDay());
        String endDate = String.format("%04d-%02d-%02d", endDay.getYear(), endDay.getMonth(), endDay.getDay());
        int recordCount = model.countDayRunningRecords(userId, startDate, endDate);
        if (recordCount > 0) {
            return recordCount;
        } else {
            return -1;
        }
    }

    /**
     * Uses the same first-to-last span as getRangeRecordCount, formats the model's result as a
     * duration, and returns -- when that result is not positive.
     */
    public String getRangeSummaryText(List<Calendar> days) {
        Calendar startDay = days.get(0);
        Calendar endDay = days.get(days.size() - 1);
        String startDate = String.format("%04d-%02d-%02d", startDay.getYear(), startDay.getMonth(), startDay.getDay());
        String endDate = String.format("%04d-%02d-%02d", endDay.getYear(), endDay.getMonth(), endDay.getDay());
        int totalTime = model.countMonthRunningRecords(userId, startDate, endDate);
        String totalTimeText;
        if (totalTime > 0) {
            totalTimeText = DateUtils.formatDuration(totalTime);
        } else {
            totalTimeText = "--";
        }

        return totalTimeText;
    }

    /**
     * Unboxes tabPosition, which starts at 0; storing null in it would make this throw.
     */
    public int getTabValue() {
        return this.tabPosition.get();
    }

    public void setTabPosition(int position) {
        this.tabPosition.set(position);
    }

    /**
     * Returns null for a day that had no records in the last load, since the loaders add only days
     * with data.
     */
    public List<RunningDataEntity> getDayRecords(Calendar day) {
        return dayRecords.get(day.toString());
    }

    /**
     * Maps each key to its group's truncated mean score, in the order of keys; keys missing from
     * quarterRecords or holding empty lists give 0.
     */
    public int[] getQuarterScores(List<String> keys) {
        int[] scores = new int[keys.size()];

        for (int j = 0; j < keys.size(); j++) {
            String key = keys.get(j);
            List<RunningDataEntity> recordList = quarterRecords.get(key);
            int aveScore;
            if (recordList == null || recordList.size() <= 0) {
                aveScore = 0;
            } else {
                int sumScore = 0;

                for (int k = 0; k < recordList.size(); k++) {
                    sumScore += recordList.get(k).score;
                }

                aveScore = sumScore / recordList.size();
            }

            scores[j] = aveScore;
        }
        return scores;
    }

    /**
     * Works like getQuarterScores but averages actualTime.
     */
    public int[] getQuarterTimes(List<String> keys) {
        int[] times = new int[keys.size()];

        for (int j = 0; j < keys.size(); j++) {
            String key = keys.get(j);
            List<RunningDataEntity> recordList = quarterRecords.get(key);
            int aveTime;
            if (recordList == null || recordList.size() <= 0) {
                aveTime = 0;
            } else {
                int sumTime = 0;

                for (int k = 0; k < recordList.size(); k++) {
                    sumTime += recordList.get(k).actualTime;
                }

                aveTime = sumTime / recordList.size();
            }

            times[j] = aveTime;
        }

        return times;
    }

    /**
     * Null or empty days give an empty string; otherwise the first and last days are joined by ~,
     * each zero-padded like the range queries.
     */
    public String formatDateRange(List<Calendar> days) {
        if (days != null && days.size() != 0) {
            Calendar startDay = days.get(0);
            Calendar endDay = days.get(days.size() - 1);
            String startDate = String.format("%04d-%02d-%02d", startDay.getYear(), startDay.getMonth(), startDay.getDay());
            String endDate = String.format("%04d-%02d-%02d", endDay.getYear(), endDay.getMonth(), endDay.getDay());
            return startDate + "~" + endDate;
        } else {
            return "";
        }
    }

    public Map<String, Calendar> getDayMarks(){
        return this.dayMarks;
    }

    /**
     * Posts SERVICE_DATA_KEY with tab only when the response succeeds and the model saves the data
     * (saveBrushData returns true). The error, business-error and failure callbacks do nothing, so
     * the screen gets no event on those paths.
     */
    public void loadServiceData(String startDate, String endDate, int tab) {
        model.getRealtimeRunningDataFromServer(userId, startDate, endDate, new ResponseCallback<List<SubmitBrushData>>() {
            @Override
            public void onErrorResponse(String msg, int code, List<SubmitBrushData> data) {
            }

            @Override
            public void onBusinessError(String msg, int code) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String msg, List<SubmitBrushData> data) {
                if (model.saveBrushData(data)) {
                    model.postEvent(SERVICE_DATA_KEY, tab);
                }
            }

            @Override
            public void onFailure(String msg, @NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns four strings: the shortest AM duration, the shortest PM duration, the mean AM
     * duration and the mean PM duration, each -- when that half of the day has no value.
     * totalTimeAm and totalTimePm hold running minimums, with 0 meaning none seen yet. Example: AM
     * records of 30, 20 and 40 give a minimum of 20 and a mean of 90 / 3 = 30.
     */
    public String[] getPeriodSummary() {
        String[] periodSummary = new String[]{"--", "--", "--", "--"};
        List<RunningDataEntity> recordList = this.records;
        if (recordList != null && recordList.size() > 0) {
            int totalTimeAm = 0;
            int totalTimePm = 0;
            int aveMinTimeAm = 0;
            int amCount = 0;
            int aveMinTimePm = 0;
            int pmCount = 0;

            for (int i = 0; i < this.records.size(); i++) {
                RunningDataEntity entity = (RunningDataEntity) this.records.get(i);
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // timestamp is multiplied by 1000, so it is read as seconds. The Calendar uses the
                // device's default time zone, which decides whether a record counts as AM or PM.
                calendar.setTimeInMillis(entity.timestamp * 1000L);
                // Field 9 is Calendar.AM_PM: 0 for AM, 1 for PM
                int amPm = calendar.get(9);
                int actualTime = entity.actualTime;
                if (amPm == 0) {
                    if (totalTimeAm == 0 || totalTimeAm > actualTime) {
                        totalTimeAm = actualTime;
                    }

                    aveMinTimeAm += actualTime;
                    ++amCount;
                } else {
                    if (totalTimePm == 0 || totalTimePm > actualTime) {
                        totalTimePm = actualTime;
                    }

                    aveMinTimePm += actualTime;
                    ++pmCount;
                }
            }

            if (totalTimeAm > 0) {
                periodSummary[0] = DateUtils.formatDuration(totalTimeAm);
            }

            if (totalTimePm > 0) {
                periodSummary[1] = DateUtils.formatDuration(totalTimePm);
            }

            if (amCount > 0) {
                periodSummary[2] = DateUtils.formatDuration(aveMinTimeAm / amCount);
            }

            if (pmCount > 0) {
                periodSummary[3] = DateUtils.formatDuration(aveMinTimePm / pmCount);
            }
        }

        return periodSummary;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Called from the constructor, so the toolbar title and left color are set before any view
     * binds.
     */
    public final void setupToolbar(Application application) {
        setTitleColor(R.color.text_white_color);
        leftColor.set(R.color.text_white_color);
        setTitle(application.getString(com.galletor.module.data.R.string.report_title_text));
    }

    /**
     * Clears records, dayRecords and dayMarks but not quarterRecords. Each day is queried as a
     * one-day range, and only days that return records are added to the three collections. The
     * event is posted even when days is null or empty, so listeners still learn that the data was
     * cleared.
     */
    public void loadDayRecords(List<Calendar> days, int tab) {
        this.records.clear();
        this.dayRecords.clear();
        this.dayMarks.clear();
        if (days != null && days.size() > 0) {
            for (int i = 0; i < days.size(); i++) {
                Calendar day = days.get(i);
                String dateNow = String.format("%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
                List<RunningDataEntity> daySet = model.getDayRunningRecords(userId, dateNow, dateNow);
                if (daySet != null && daySet.size() > 0) {
                    this.records.addAll(daySet);
                    this.dayRecords.put(day.toString(), daySet);
                    Calendar mark = this.applyDayScheme(day, daySet);
                    this.dayMarks.put(day.toString(), mark);
                }
            }
        }

        model.postEventLater(DAY_DATA_KEY, tab);
    }

    /**
     * Clears records, dayRecords and quarterRecords but leaves any dayMarks from an earlier day
     * load. Each group key gets a list of all its days' records, empty if there are none, so
     * getQuarterScores finds every key. The event always carries 4, whatever tab is showing.
     */
    public void loadQuarterRecords(Map<String, List<Calendar>> dayData) {
        this.records.clear();
        this.dayRecords.clear();
        this.quarterRecords.clear();

        for (Map.Entry<String, List<Calendar>> stringListEntry : dayData.entrySet()) {
            String key = stringListEntry.getKey();
            List<RunningDataEntity> quarterList = new ArrayList<>();
            List<RunningDataEntity> perSet = null;
            List<Calendar> perList = stringListEntry.getValue();

            for (int j = 0; j < perList.size(); j++) {
                Calendar day = (Calendar) perList.get(j);
                String curDate = String.format("%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
                perSet = model.getDayRunningRecords(userId, curDate, curDate);
                if (perSet != null && perSet.size() > 0) {
                    this.records.addAll(perSet);
                    quarterList.addAll(perSet);
                    this.dayRecords.put(day.toString(), perSet);
                }
            }

            this.quarterRecords.put(key, quarterList);
        }

        model.postEventLater(QUARTER_DATA_KEY, 4);
    }

    // White when the day has a valid record, otherwise highlighted.
    public final Calendar applyDayScheme(Calendar day, List<RunningDataEntity> daySet) {
        // Changes and returns the same Calendar that was passed in, so the caller's day object
        // carries the color too. One valid record is enough, and an empty list counts as not
        // valid.
        boolean valid = false;

        for (int j = 0; j < daySet.size(); j++) {
            RunningDataEntity entity = (RunningDataEntity) daySet.get(j);
            if (entity.valid) {
                valid = true;
                break;
            }
        }

        if (valid) {
            day.setSchemeColor(Color.WHITE);
        } else {
            day.setSchemeColor(0xffe65b45);
        }

        return day;
    }
}
