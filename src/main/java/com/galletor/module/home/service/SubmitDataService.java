/*
 * Runs a repeating upload loop that sends pending brushing records to the server. onCreate builds
 * the repository, schedules syncRunnable on a main-looper handler 10 s later, and subscribes to
 * the device_refresh_data bus event. Each run calls uploadPendingData and then reposts itself
 * every 30 s; a true refresh event triggers an immediate run. uploadPendingData reads the
 * logged-in user's unuploaded rows, converts and submits them, and marks each row the server
 * reports as successful. The submitting flag stops a second upload from starting while one is in
 * flight.
 */
package com.galletor.module.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.SubmitBrushData;
import com.galletor.library.base.base_api.res_data.SubmitResponse;
import com.galletor.library.db.entity.RunningDataEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.RunningDataDao;

import database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import app.storage.UserPrefs;

import app.util.CacheSizeUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class SubmitDataService extends Service {

    public static final String BRUSH_DATA_KEY = "submit_brush_data";

    public SubmitDataRepository repository;
    /**
     * postDelayed takes milliseconds, so the 30 here becomes a 30000 ms repost delay.
     */
    public final int syncIntervalSeconds = 30;
    /**
     * Set just before a submit and cleared in the success and all three error callbacks, so a run
     * that finds it true returns without querying.
     */
    public boolean submitting = false;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself after each run, so the loop continues until onDestroy removes it.
     */
    public Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            uploadPendingData();
            handler.postDelayed(this, syncIntervalSeconds * 1000);
        }
    };

    public Observer<Boolean> refreshObserver = this::onDeviceRefresh;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new SubmitDataRepository(getApplication());
        // The first upload waits 10000 ms after creation; later ones follow the 30 s cycle.
        handler.postDelayed(syncRunnable, 10000);

        // observeForever has no lifecycle owner, so the observer stays registered until onDestroy
        // removes it.
        LiveEventBus.get("device_refresh_data", Boolean.class)
                .observeForever(refreshObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveEventBus.get("device_refresh_data", Boolean.class)
                .removeObserver(refreshObserver);
        // Removing the runnable stops the self-reposting loop; otherwise it would keep firing
        // after the service is destroyed.
        handler.removeCallbacks(syncRunnable);
    }

    /**
     * On true, the pending delayed run is dropped before posting a new one, so only one loop
     * remains and the 30 s timer restarts from this run.
     */
    private void onDeviceRefresh(Boolean refresh) {
        if (refresh) {
            handler.removeCallbacks(syncRunnable);
            handler.post(syncRunnable);
        }
    }

    /**
     * 上报刷牙数据，每隔 30s 执行一次此方法，
     * 从数据库读取未上传的 数据上报服务器,
     * 如果 上报失败，则不修改未上传状态
     * 如果 上报成功，则 更新数据库的 上传状态
     */
    public final void uploadPendingData() {
        UserPrefs userPrefs = UserPrefs.getInstance();
        if (!userPrefs.isHaveLogin()) {
            return;
        }

        if (submitting) {
            return;
        }

        String userId = userPrefs.getUserId();
        String appVer = CacheSizeUtils.getVersionName(getApplication());

        RunningDataDao runningDataDao =
                DatabaseManager.getInstance().getRunningDataDao(userId);

        // Only rows whose upload flag is false are fetched. Null or empty means there is nothing
        // to send, and submitting is left untouched.
        List<RunningDataEntity> runningDataEntities = runningDataDao.getByUploadStatus(false);
        if (runningDataEntities == null || runningDataEntities.size() <= 0) {
            return;
        }

        ArrayList<SubmitBrushData> submitBrushDataList = new ArrayList<>();
        for (RunningDataEntity runningDataEntity : runningDataEntities) {
            submitBrushDataList.add(new SubmitBrushData(appVer).getSubmitData(runningDataEntity, userId));
        }

        // The flag is raised only after a non-empty batch is built, so the early returns never
        // leave it stuck true.
        submitting = true;
        repository.submitRecords(submitBrushDataList, new ResponseCallback<List<SubmitResponse>>() {
            // A business error leaves the records pending, so they are retried on the next pass.
            @Override
            public void onBusinessError(String url, int code) {
                submitting = false;
            }

            @Override
            public void onFailure(String url, @NonNull Throwable e) {
                submitting = false;
            }

            @Override
            public void onErrorResponse(String url, int code, List<SubmitResponse> responseData) {
                submitting = false;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String url, List<SubmitResponse> responseData) {
                // Rows are matched by gid, and only entries with isSuccess set are marked
                // uploaded. Any other row stays pending and is sent again on the next run.
                if (responseData != null && responseData.size() > 0) {
                    for (SubmitResponse response : responseData) {
                        if (response.isSuccess) {
                            runningDataDao.updateUpload(response.gid, true);
                        }
                    }
                }
                submitting = false;
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public class LocalBinder extends Binder {
        public SubmitDataService getService() {
            return SubmitDataService.this;
        }
    }
}
