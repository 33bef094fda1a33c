/*
 * Declares the backend endpoints as Retrofit methods, each a POST whose path is resolved against
 * the base URL set in ApiClient. All but upload take a single JSON request body and return a
 * ResponseCall typed with the data they expect back; upload uses multipart. The methods are
 * grouped by account, app, device, brushing record and custom plan.
 */
package api;

import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.library.base.base_api.res_data.SubmitBrushData;
import com.galletor.library.base.base_api.res_data.SubmitResponse;
import com.galletor.library.base.base_api.res_data.device.BrushHeadUrl;
import com.galletor.library.base.base_api.res_data.device.CustomModel;
import com.galletor.library.base.base_api.res_data.device.DeviceEntity;
import com.galletor.library.base.base_api.res_data.mall.ShopPageEntity;
import com.galletor.library.base.base_api.res_data.other.UploadImages;
import com.galletor.library.base.base_api.res_data.user.LoginUserInfo;
import com.galletor.library.base.base_api.res_data.user.UserInfo;

import java.util.List;
import java.util.Map;

import app.network.annotation.MaxRetries;
import app.network.annotation.RetryDelay;
import app.network.annotation.RetryIncrement;
import app.network.call.ResponseCall;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 后台接口；请求体均为 ParamsEncoder 生成的 JSON
 */
public interface ApiService {

    // ---------------- 账号 ----------------

    /** 发送短信验证码，type：1 登录，2 重置密码，3 注销 */
    @POST("sms/send")
    ResponseCall<String> sendVerifyCode(@Body RequestBody body);

    /**
     * The four login calls differ only in path and body; all return LoginUserInfo.
     */
    @POST("login/code")
    ResponseCall<LoginUserInfo> loginByPhone(@Body RequestBody body);

    @POST("login/password")
    ResponseCall<LoginUserInfo> loginByAccount(@Body RequestBody body);

    @POST("login/onekey")
    ResponseCall<LoginUserInfo> loginByUmToken(@Body RequestBody body);

    @POST("login/wechat")
    ResponseCall<LoginUserInfo> loginByWechat(@Body RequestBody body);

    /**
     * Password reset and phone change return only a String payload, not user data.
     */
    @POST("user/resetPassword")
    ResponseCall<String> resetPassword(@Body RequestBody body);

    @POST("user/changePhone")
    ResponseCall<String> changePhone(@Body RequestBody body);

    /**
     * Returns the updated user info rather than a plain message.
     */
    @POST("user/update")
    ResponseCall<UserInfo> updateUserInfo(@Body RequestBody body);

    /** 验证码正确即注销账号 */
    @POST("user/cancel")
    ResponseCall<String> verifyCode(@Body RequestBody body);

    @POST("user/bindWechat")
    ResponseCall<Object> bindWechat(@Body RequestBody body);

    /**
     * The params map is sent in the query string and the file as one part of a multipart body.
     */
    @Multipart
    @POST("upload")
    ResponseCall<UploadImages> upload(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    // ---------------- 应用 ----------------

    @MaxRetries(2)
    @RetryDelay(1000)
    @RetryIncrement(1000)
    @POST("app/version")
    ResponseCall<AppVersionEntity> getAppVersion(@Body RequestBody body);

    @POST("shop/page")
    ResponseCall<ShopPageEntity> getShopPage(@Body RequestBody body);

    @POST("feedback/config")
    ResponseCall<Object> getFeedbackConfig(@Body RequestBody body);

    @POST("feedback/submit")
    ResponseCall<Object> submitFeedback(@Body RequestBody body);

    // ---------------- 设备 ----------------

    @POST("firmware/list")
    ResponseCall<List<FirmwareEntity>> getFirmwareList(@Body RequestBody body);

    @POST("device/info")
    ResponseCall<DeviceEntity> getDevice(@Body RequestBody body);

    @POST("device/detail")
    ResponseCall<DeviceEntity> getDeviceDetail(@Body RequestBody body);

    /**
     * Typed as Object, so callers get no specific data class back.
     */
    @POST("device/bind")
    ResponseCall<Object> bindDevice(@Body RequestBody body);

    @POST("device/headUrl")
    ResponseCall<BrushHeadUrl> getHeadUrl(@Body RequestBody body);

    // ---------------- 刷牙记录 ----------------

    @POST("brush/submit")
    ResponseCall<List<SubmitResponse>> submitBrushData(@Body RequestBody body);

    /**
     * Brushing records use different types in each direction: submit answers with a list of
     * SubmitResponse, while list returns SubmitBrushData items.
     */
    @POST("brush/list")
    ResponseCall<List<SubmitBrushData>> getBrushData(@Body RequestBody body);

    // ---------------- 定制方案 ----------------

    @POST("custom/update")
    ResponseCall<CustomModel> updateCustomProgram(@Body RequestBody body);

    /**
     * Among the plan calls only update and list return CustomModel data; delete and feedback are
     * typed as Object.
     */
    @POST("custom/list")
    ResponseCall<List<CustomModel>> getCustomPrograms(@Body RequestBody body);

    @POST("custom/delete")
    ResponseCall<Object> deleteCustomProgram(@Body RequestBody body);

    @POST("custom/feedback")
    ResponseCall<Object> submitCustomFeedback(@Body RequestBody body);
}
