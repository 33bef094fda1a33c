/*
 * Data calls behind the phone-change screen: two requests to the API service, plus reads and
 * writes of user preferences. Both requests build a map, encode it as a JSON body with the region
 * and language fixed to zh-cn, and hand the caller's callback to enqueue. The stored user name is
 * treated as the current phone number.
 */
package com.galletor.module.mine.ac.change_phone;

import android.app.Application;

import app.network.call.ResponseCallback;

import app.net.ParamsEncoder;

import java.util.HashMap;

import model.BaseModel;

import api.ApiClient;

import app.ble.device.MapBuilder;

import app.storage.UserPrefs;

public class ChangePhoneModel extends BaseModel {

    public ChangePhoneModel(Application application) {
        super(application);
    }

    public void sendPhoneCode(int type, String phone, ResponseCallback callback){
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("appRegion", "zh-cn");
        map.put("language", "zh-cn");
        map.put("phone", phone);
        ApiClient.getService().sendVerifyCode(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public String getPhone(){
        return UserPrefs.getInstance().getUserName();
    }

    public void savePhone(String phone){
        UserPrefs.getInstance().setUserName(phone);
    }

    public void setSwitchState(boolean isMtk){
        UserPrefs.getInstance().setSwitchState(isMtk);
    }

    /**
     * Unlike sendPhoneCode, this body has no type field; it carries code, appRegion, language and
     * phone.
     */
    public void changePhone(String newPhone, String phoneCode, ResponseCallback callback){
        HashMap map = MapBuilder.build(
                "code", phoneCode,
                "appRegion", "zh-cn"
        );
        map.put("language", "zh-cn");
        map.put("phone", newPhone);
        ApiClient.getService().changePhone(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }
}
