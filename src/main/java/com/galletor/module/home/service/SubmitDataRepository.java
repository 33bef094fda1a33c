/*
 * Uploads brushing records to the server. submitRecords wraps the caller's list in a SubmitData
 * envelope with fixed language and region values, serializes it to JSON with Gson, and passes the
 * request and the caller's callback to the API service.
 */
package com.galletor.module.home.service;

import android.app.Application;

import app.network.call.ResponseCallback;


import com.galletor.library.base.base_api.res_data.SubmitBrushData;
import com.galletor.library.base.base_api.res_data.SubmitData;
import com.galletor.library.base.base_api.res_data.SubmitResponse;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;

import model.BaseModel;

import api.ApiClient;

public class SubmitDataRepository extends BaseModel {
    public SubmitDataRepository(Application application) {
        super(application);
    }

    public void submitRecords(List<SubmitBrushData> userBrushRecordList ,ResponseCallback<List<SubmitResponse>> callback){
        Gson gson = new Gson();
        SubmitData submitData = new SubmitData();
        submitData.language = "zh-cn";
        submitData.appRegion = "zh-cn";
        submitData.userBrushRecordList = userBrushRecordList;
        // The whole envelope becomes one JSON body with a UTF-8 JSON media type. The list goes in
        // as given, so an empty list still produces a request.
        RequestBody body =
                RequestBody.create(gson.toJson(submitData), MediaType.get("application/json; charset=utf-8"));
        ApiClient.getService()
                .submitBrushData(body)
                .enqueue(callback);
    }
}
