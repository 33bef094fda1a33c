/*
 * Reads local running-data records for a date range, requests the same kind of range from the
 * server, and stores server results locally. Each local method opens the DAO keyed by getMac(),
 * which is the user id from UserPrefs. It reads the user's data-filter preference to choose
 * between a DAO query restricted to valid records and an unrestricted one. Every range method
 * turns startDate and endDate into seconds the same way, so the local queries and the server
 * request cover the same whole-day span.
 */
package com.galletor.module.data.ac;

import android.app.Application;

import com.galletor.library.base.base_api.res_data.SubmitBrushData;
import com.galletor.library.db.entity.RunningDataEntity;

import app.ble.device.MapBuilder;
import model.BaseModel;
import app.dao.RunningDataDao;
import database.DatabaseManager;
import app.net.ParamsEncoder;
import api.ApiClient;
import app.network.call.ResponseCallback;
import app.storage.UserPrefs;
import app.util.DateUtils;

import java.util.HashMap;

import okhttp3.RequestBody;
import java.util.List;

/**
 * Model类：处理数据获取、本地数据库操作、网络请求等与数据相关的操作
 */
public class ReportDetailModel extends BaseModel {
    /**
     * 构造函数
     *
     * @param application Application上下文
     */
    public ReportDetailModel(Application application) {
        super(application);
    }

    /**
     * 获取指定日期范围内的监测数据记录
     *
     * @param mac       设备 MAC 地址
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 日期范围内的监测数据列表
     */
    public List<RunningDataEntity> getDayRunningRecords(String mac, String startDate, String endDate) {
        // The DAO is opened with getMac(), the user id from UserPrefs, while the query below
        // filters by the mac argument. The two values come from different sources.
        RunningDataDao runningDataDao = DatabaseManager.getInstance().getRunningDataDao(getMac());
        boolean isFilterValid = UserPrefs.getInstance().isUserDataFilter();

        // Appending 00:00:00 to the start date and 23:59:59 to the end date makes the range
        // include both whole days. Equal start and end dates therefore cover one full day.
        long beginSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 00:00:00", startDate));
        long endSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 23:59:59", endDate));
        List<RunningDataEntity> dayRecords;

        // With the filter preference on, the query passes true as the validity flag so that only
        // records marked valid come back. Otherwise the unrestricted getInRangeOrdered query is
        // used.
        if (isFilterValid) {
            dayRecords = runningDataDao.getValidInRange(mac, true, beginSeconds, endSeconds);
        } else {
            dayRecords = runningDataDao.getInRangeOrdered(mac, beginSeconds, endSeconds);
        }

        return dayRecords;
    }

    /**
     * 获取指定日期范围内达到阈值 80 的监测数据记录
     *
     * @param mac       设备 MAC 地址
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 满足条件的监测数据列表
     */
    public List<RunningDataEntity> getWeekRunningRecords(String mac, String startDate, String endDate) {
        RunningDataDao runningDataDao = DatabaseManager.getInstance().getRunningDataDao(getMac());
        boolean isFilterValid = UserPrefs.getInstance().isUserDataFilter();
        long beginSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 00:00:00", startDate));
        long endSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 23:59:59", endDate));
        List<RunningDataEntity> weekRecords;

        if (isFilterValid) {
            // The threshold of 80 is passed to the score query in both branches, so the filter
            // preference only decides whether the validity flag is applied.
            weekRecords = runningDataDao.getValidAboveScore(mac, true, beginSeconds, endSeconds, 80);
        } else {
            weekRecords = runningDataDao.getAboveScore(mac, beginSeconds, endSeconds, 80);
        }

        return weekRecords;
    }

    /**
     * 获取指定日期范围内达到阈值 120 的监测数据记录
     *
     * @param mac       设备 MAC 地址
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 满足条件的监测数据列表
     */
    public List<RunningDataEntity> getMonthRunningRecords(String mac, String startDate, String endDate) {
        RunningDataDao runningDataDao = DatabaseManager.getInstance().getRunningDataDao(getMac());
        boolean isFilterValid = UserPrefs.getInstance().isUserDataFilter();
        long beginSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 00:00:00", startDate));
        long endSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 23:59:59", endDate));
        List<RunningDataEntity> monthRecords;

        if (isFilterValid) {
            // The threshold of 120 goes to the total-time query in both branches. Only the
            // validity restriction differs between them.
            monthRecords = runningDataDao.getValidAboveTotalTime(mac, true, beginSeconds, endSeconds, 120);
        } else {
            monthRecords = runningDataDao.getAboveTotalTime(mac, beginSeconds, endSeconds, 120);
        }

        return monthRecords;
    }

    /**
     * 查询指定日期范围内记录的统计值
     *
     * @param mac       设备 MAC 地址
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 查询得到的统计值
     */
    public int countDayRunningRecords(String mac, String startDate, String endDate) {
        RunningDataDao runningDataDao = DatabaseManager.getInstance().getRunningDataDao(getMac());
        boolean isFilterValid = UserPrefs.getInstance().isUserDataFilter();

        long beginSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 00:00:00", startDate));
        long endSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 23:59:59", endDate));
        int recordCount;

        // The returned int is the DAO's getMinScoreValid or getMinScore result for the range, and
        // the filter preference picks which one.
        if (isFilterValid) {
            recordCount = runningDataDao.getMinScoreValid(mac, true, beginSeconds, endSeconds);
        } else {
            recordCount = runningDataDao.getMinScore(mac, beginSeconds, endSeconds);
        }

        return recordCount;
    }

    /**
     * 查询指定日期范围内记录的时长统计值
     *
     * @param mac       设备 MAC 地址
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 查询得到的统计值
     */
    public int countMonthRunningRecords(String mac, String startDate, String endDate) {
        RunningDataDao runningDataDao = DatabaseManager.getInstance().getRunningDataDao(getMac());
        boolean isFilterValid = UserPrefs.getInstance().isUserDataFilter();
        long beginSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 00:00:00", startDate));
        long endSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 23:59:59", endDate));
        int monthCount;

        if (isFilterValid) {
            // The returned int is the DAO's getMinActualTimeValid or getMinActualTime result for
            // the range, and the filter preference picks which one.
            monthCount = runningDataDao.getMinActualTimeValid(mac, true, beginSeconds, endSeconds);
        } else {
            monthCount = runningDataDao.getMinActualTime(mac, beginSeconds, endSeconds);
        }

        return monthCount;
    }

    /**
     * 从服务器请求指定日期范围内的数据
     *
     * @param mac       设备 MAC 地址
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param callback  回调接口，用于处理请求结果
     */
    public void getRealtimeRunningDataFromServer(String mac, String startDate, String endDate, ResponseCallback callback) {
        long beginSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 00:00:00", startDate));
        long endSeconds = DateUtils.parseDateTimeToSeconds(String.format("%s 23:59:59", endDate));

        // 使用 HashMap 构建请求参数并编码
        HashMap params = MapBuilder.build(
                "mac", mac,
                "appRegion", "zh-cn"
        );
        // Region and language are both sent as zh-cn. The range bounds go as decimal strings of
        // the seconds computed above, matching what the local queries use.
        params.put("language", "zh-cn");
        params.put("startTime", String.valueOf(beginSeconds));
        params.put("endTime", String.valueOf(endSeconds));

        // The parameter map is encoded as a JSON request body, and that body is the only argument
        // getBrushData receives.
        RequestBody encodedParams = ParamsEncoder.createJsonBody(params);

        // 发起请求
        ApiClient.getService()
                .getBrushData(encodedParams)
                .enqueue(callback);
    }

    /**
     * 获取用于打开本地数据库的标识
     *
     * @return 当前保存的标识
     */
    public String getMac() {
        // This value keys the per-user database that every DAO lookup in this class opens. It does
        // not come from any mac argument.
        return UserPrefs.getInstance().getUserId();
    }

    /**
     * 保存刷牙数据到本地数据库
     *
     * @param userBrushes 刷牙数据列表
     * @return 是否存在此前未保存过的记录
     */
    public boolean saveBrushData(List<SubmitBrushData> userBrushes) {
        RunningDataDao dao = DatabaseManager.getInstance().getRunningDataDao(getMac());
        boolean hasNewData = false;

        // Each item replaces any stored record that has the same device address and local id. The
        // old row is deleted before the new one is inserted, so saving the same batch again leaves
        // one copy of each record and returns false.
        for (SubmitBrushData item : userBrushes) {
            // 检查已存在的记录并删除（如果存在）
            RunningDataEntity existingEntity = dao.getByAddressAndGuid(item.deviceMac, item.appLocalId);
            if (existingEntity != null) {
                dao.delete(existingEntity);
            } else {
                // A single unmatched item is enough to make the result true. For example, three
                // items with one unmatched return true, and an empty list returns false.
                hasNewData = true;
            }

            // 插入新的记录
            RunningDataEntity entity = item.getRunningData();
            dao.insert(entity);
        }

        return hasNewData;
    }

}
