/*
 * Data operations behind the custom pattern list, split between the server and the current user's
 * local database. Network methods build a JSON body that starts with fixed region and language
 * fields, queue it on ApiClient and pass the response to the caller's callback. Local methods read
 * or rewrite CustomEntity and ProgramEntity rows through DAOs chosen by the user id from
 * UserPrefs. queryCustomEntities does its read on a new thread. getProgramConfig turns a stored
 * program and its steps into a ProgramConfig.
 */
package com.galletor.module.home.ac.custom_list;

import android.app.Application;

import com.galletor.library.base.base_api.res_data.device.CustomModel;
import com.galletor.library.db.entity.CustomEntity;
import com.galletor.library.db.entity.ProgramEntity;
import com.galletor.library.db.entity.ProgramFeedBack;
import com.galletor.library.db.entity.ProgramStepEntity;

import api.ApiClient;
import app.network.call.ResponseCallback;
import app.ble.device.MapBuilder;
import app.dao.CustomEntityDao;
import app.dao.ProgramDao;
import database.DatabaseManager;
import device.ProgramConfig;
import device.ProgramStep;
import listener.QueryCallback;
import model.BaseModel;
import app.net.ParamsEncoder;
import app.storage.DeviceStore;
import app.storage.UserPrefs;
import app.util.DateUtils;
import app.util.ModelMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomListModel extends BaseModel {

    public CustomListModel(Application application) {
        super(application);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    public void queryCustomEntities(String address, QueryCallback<List<CustomEntity>> callback) {
        // The user id is read on the calling thread before the new thread starts, so the query
        // uses the user current at call time.
        String uid = getUserId();
        Thread t = new Thread(() ->
                queryEntitiesTask(uid, address, callback)
        );
        // Each call starts a fresh thread, and the callback runs on that thread, so any UI work
        // has to be moved to the main thread by the caller.
        t.start();
    }

    /**
     * Uses only its arguments, so calling it directly gives a synchronous read on the current
     * thread.
     */
    public static void queryEntitiesTask(String uid, String address, QueryCallback<List<CustomEntity>> callback) {
        CustomEntityDao dao = DatabaseManager.getInstance().getCustomEntityDao(uid);
        callback.onResult(dao.getByAddress(address));
    }

    /**
     * 删除自定义模式
     */
    public void deleteCustomPattern(String address, String deviceEntityId) {
        String uid = getUserId();
        // Removes only the local row matching address and id. The server copy is handled
        // separately by deleteRemoteCustomPattern.
        DatabaseManager.getInstance().getCustomEntityDao(uid)
                .deleteByAddressAndSid(address, deviceEntityId);
    }

    /**
     * 接口删除自定义的模式
     */
    public void deleteRemoteCustomPattern(String id, ResponseCallback callback) {
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        map.put("id", id);

        // Only the id goes in the body besides the fixed fields.
        ApiClient.getService().deleteCustomProgram(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    /**
     * 保存自定义模式
     */
    public boolean saveCustomModels(List<CustomModel> list) {
        // Null or empty input returns false without touching the database.
        if (list == null || list.size() == 0) {
            return false;
        }

        String uid = getUserId();
        ProgramDao programDao = DatabaseManager.getInstance().getProgramDao(uid);
        CustomEntityDao entityDao = DatabaseManager.getInstance().getCustomEntityDao(uid);

        // Each model gets the same treatment as CustomPatternModel.saveCustomModel: any entry with
        // the same mac and id is deleted and reinserted, and its program is replaced by programId.
        // Stored entries absent from the list are left in place.
        for (int i = 0; i < list.size(); i++) {
            CustomModel model = list.get(i);
            CustomEntity entity = entityDao.getByAddressAndSid(model.mac, model.id);
            if (entity != null) {
                entityDao.delete(entity);
            }

            entityDao.insert(ModelMapper.toCustomEntity(model));

            if (programDao.findByProgramId(model.programId) != null) {
                programDao.deleteByProgramId(model.programId);
            }

            ProgramEntity entity2 = ModelMapper.toProgramEntity(model.programmodel, model.programstepmodel);
            if (entity2 != null) {
                programDao.insert(entity2);
            }
        }

        return true;
    }

    public void setDeviceMode(String address, int pattern) {
        DeviceStore device = DeviceStore.Holder.getInstance();
        // The pattern slot is always stored as the same fixed value, and the given number is
        // stored as the scheme for this address.
        device.setUsePattern(address, 6);
        device.setUseScheme(address, pattern);
    }

    /**
     * 更新标题
     */
    public void updateTitle(String id, String title, ResponseCallback callback) {
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        map.put("id", id);
        // Only id and title go in the body besides the fixed fields, sent to the endpoint that
        // also uploads and starts patterns.
        map.put("title", title);

        ApiClient.getService().updateCustomProgram(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    /**
     * 上传反馈数据到远程
     */
    public void uploadFeedBack(
            String id,
            String categoryId,
            String comment,
            int score,
            ResponseCallback callback
    ) {
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        map.put("id", id);
        // categoryId is sent as customProgramId. id is the feedback id, which CustomListAc passes
        // as "0" when no feedback exists yet.
        map.put("customProgramId", categoryId);
        map.put("comment", comment);
        map.put("score", score);

        ApiClient.getService().submitCustomFeedback(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    /**
     * 同步自定义列表的修改
     */
    public void updateLocalEntity(String id, String title, String categoryId) {
        String uid = getUserId();

        CustomEntityDao dao = DatabaseManager.getInstance().getCustomEntityDao(uid);
        // id is the device address, title the pattern id and categoryId its start time: the
        // pattern is marked in use from then on, and the device's other patterns stop.
        dao.updateStartTime(id, title, categoryId);
        dao.resetStatus(id, title);
    }

    /**
     * 开始模式
     */
    public void startPattern(String id, String startTime, ResponseCallback callback) {
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        map.put("id", id);
        // Marks the pattern with status 1 and the given startTime on the same update endpoint.
        map.put("status", 1);
        map.put("startTime", startTime);

        ApiClient.getService().updateCustomProgram(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public void saveFeedBack(
            String id,
            String customProgramId,
            String comment,
            int score,
            String address
    ) {
        String uid = getUserId();

        ProgramFeedBack feedBack = new ProgramFeedBack();
        feedBack.uid = uid;
        feedBack.id = id;
        feedBack.comment = comment;
        feedBack.score = score;
        feedBack.customProgramId = customProgramId;
        // createTime comes from the device clock at save time, not from the server.
        feedBack.createTime = DateUtils.getCurrentDateTime();

        CustomEntityDao dao = DatabaseManager.getInstance().getCustomEntityDao(uid);
        // The feedback is converted to its stored form and written onto the custom entry matching
        // address and customProgramId. No separate feedback row is written here.
        dao.updateFeedBack(address, customProgramId, com.galletor.library.db.converter.FeedBackConverter.toDatabase(feedBack));
    }

    public ProgramConfig getProgramConfig(String programId) {
        String uid = getUserId();
        ProgramDao dao = DatabaseManager.getInstance().getProgramDao(uid);
        ProgramEntity entity = dao.findByProgramId(programId);
        if (entity != null) {
            ProgramConfig config = new ProgramConfig();
            // mode, type and state are fixed for every custom program. Only times, num and the
            // steps come from the stored program.
            config.mode = 1;
            config.type = 2;
            config.state = 0;
            config.times = entity.times;
            config.num = entity.num;

            // 构建步骤列表
            ArrayList<ProgramStep> steps = new ArrayList<>();

            // Each stored step becomes a ProgramStep with its time and gears copied, in stored
            // order. entity.steps must not be null.
            for (ProgramStepEntity stepEntity : entity.steps) {
                ProgramStep step = new ProgramStep();
                step.time = stepEntity.time;
                step.gears = stepEntity.gears;
                steps.add(step);
            }

            config.steps = steps;
            return config;
        }
        // Returns null when the current user has no program with this id.
        return null;
    }

    /**
     * 获取远程的自定义列表
     *
     * @param address  设备
     */
    public void fetchCustomModels(String address, ResponseCallback<List<CustomModel>> callback) {
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        map.put("mac", address);

        // The response reaches the callback as a list of CustomModel, the form that
        // saveCustomModels writes locally.
        ApiClient.getService().getCustomPrograms(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }
}
