/*
 * Data layer for the custom pattern wizard. It uploads a new custom pattern to the server and
 * stores a pattern returned by the server in the current user's database. Local storage replaces
 * both the device's custom entry and the program with its steps that belongs to it.
 */
package com.galletor.module.home.ac.custom;

import android.app.Application;

import com.galletor.library.base.base_api.res_data.device.CustomModel;
import com.galletor.library.db.entity.CustomEntity;
import com.galletor.library.db.entity.ProgramEntity;

import api.ApiClient;
import app.network.call.ResponseCallback;
import app.ble.device.MapBuilder;
import app.dao.CustomEntityDao;
import app.dao.ProgramDao;
import database.DatabaseManager;
import model.BaseModel;
import app.net.ParamsEncoder;
import app.storage.UserPrefs;
import app.util.ModelMapper;

import java.util.HashMap;

public class CustomPatternModel extends BaseModel {

    public CustomPatternModel(Application application) {
        super(application);
    }

    /**
     * 上传自定义的模式
     */
    public void uploadCustomPattern(
            String address,
            String projectName,
            String openMouthType,
            String habitType,
            String whiteType,
            int limitTime,
            ResponseCallback callback
    ) {

        // Every request starts with fixed region and language fields from MapBuilder. Here id and
        // status are both sent as 0, while CustomListModel.startPattern sends status 1 with a
        // start time for an existing id.
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        map.put("mac", address);
        map.put("id", 0);
        map.put("mouthtype", openMouthType);
        map.put("mouthhabbit", habitType);
        map.put("meibai", whiteType);
        map.put("title", projectName);
        map.put("period", limitTime);
        map.put("status", 0);

        // The body is sent as JSON to the same updateCustomProgram endpoint used for renaming and
        // starting. The call is queued, so this method returns before the callback gets the
        // response.
        ApiClient.getService().updateCustomProgram(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    public boolean saveCustomModel(CustomModel model) {
        if (model == null) {
            return false;
        }

        String uid = getUserId();
        ProgramDao programDao = DatabaseManager.getInstance().getProgramDao(uid);
        CustomEntityDao entityDao = DatabaseManager.getInstance().getCustomEntityDao(uid);

        // An entry with the same mac and id is deleted before the newly mapped one is inserted, so
        // the save replaces it rather than adding alongside it.
        CustomEntity entity = entityDao.getByAddressAndSid(model.mac, model.id);
        if (entity != null) {
            entityDao.delete(entity);
        }

        entityDao.insert(ModelMapper.toCustomEntity(model));

        // The program is replaced the same way, by programId. If the mapper returns null, the old
        // program is still removed and nothing takes its place.
        if (programDao.findByProgramId(model.programId) != null) {
            programDao.deleteByProgramId(model.programId);
        }

        ProgramEntity entity2 = ModelMapper.toProgramEntity(model.programmodel, model.programstepmodel);
        if (entity2 != null) {
            programDao.insert(entity2);
        }
        // Returns false only for a null model. Database errors are not caught here.
        return true;
    }
}
