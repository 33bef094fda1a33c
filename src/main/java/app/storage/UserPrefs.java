/*
 * Caches the signed-in user's data and app flags in a named multi-process MMKV store. The login
 * user is kept as one Gson JSON string, and getLoginUserInfo parses it on every call. The field
 * getters read one field from that parse. The field setters read the whole object, change it and
 * write it back, and do nothing while no user is stored. Feedback data is stored as JSON too and
 * the scheme as a Parcelable; the rest are plain strings and booleans, each getter with its own
 * default. clearLogin drops the login flag and the user record together.
 */
package app.storage;

import android.text.TextUtils;

import com.galletor.library.base.base_api.res_data.Scheme;
import com.galletor.library.base.base_api.res_data.device.FeedbackInfo;
import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * 用户信息缓存
 */
public class UserPrefs {

    public static final String USER_INFO_STORE = "galletor_user_info";
    public static final String FIRST_USED_KEY = "first_used";
    public static final String HAVE_LOGIN_KEY = "have_login";
    public static final String LOGIN_USER_INFO_KEY = "login_user_info";

    public static final String GALLETOR_URL_KEY = "galletor_url";
    public static final String ACCESSORY_URL_KEY = "accessory_url";
    public static final String POINT_URL_KEY = "point_url";
    public static final String MALL_URL_TYPE_KEY = "mall_url_type";

    public static final String WECHAT_BIND_KEY = "wechat_bind";
    public static final String AUTHORIZATION_KEY = "user_authorization";
    public static final String FEEDBACK_DATA_KEY = "feedback_data";

    public static final String USER_SCHEME_KEY = "user_scheme";
    public static final String USER_DATA_FILTER_KEY = "user_data_filter";

    public static final String USER_UPGRADE_DATE_KEY = "user_upgrade_date";
    public static final String SWITCH_STATE_KEY = "switch_state";

    public MMKV store;
    public static volatile UserPrefs instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
        }
        return instance;
    }

    public UserPrefs() {
        store = MMKV.mmkvWithID(USER_INFO_STORE, MMKV.MULTI_PROCESS_MODE);
    }


    public void setUserUpgradeDate(String date) {
        store.putString(USER_UPGRADE_DATE_KEY, date);
    }

    public void setUserAuthorization(boolean userAuthorization) {
        store.putBoolean(AUTHORIZATION_KEY, userAuthorization);
    }

    public void setUserDataFilter(boolean userDataFilter) {
        store.putBoolean(USER_DATA_FILTER_KEY, userDataFilter);
    }

    /**
     * Stored as a Parcelable, which getUserScheme reads back with decodeParcelable.
     */
    public void setUserScheme(Scheme userScheme) {
        store.encode(USER_SCHEME_KEY, userScheme);
    }

    public void setSwitchState(boolean isMtk) {
        store.putBoolean(SWITCH_STATE_KEY, isMtk);
    }

    public void setWechatBind(boolean wechatBind) {
        store.putBoolean(WECHAT_BIND_KEY, wechatBind);
    }

    public void setFeedbackInfo(FeedbackInfo feedbackInfo) {
        // A null argument is ignored, so stored feedback data cannot be cleared through this
        // setter.
        if(feedbackInfo == null) return;
        store.putString(FEEDBACK_DATA_KEY, new Gson().toJson(feedbackInfo));
    }

    /**
     * Other keys, such as the authorization and WeChat flags, are kept by this call.
     */
    public void clearLogin() {
        store.remove(HAVE_LOGIN_KEY);
        store.remove(LOGIN_USER_INFO_KEY);
    }

    public void setPointUrl(String pointUrl) {
        store.putString(POINT_URL_KEY, pointUrl);
    }

    public void setMallUrlType(String urlType) {
        store.putString(MALL_URL_TYPE_KEY, urlType);
    }

    /**
     * Null is ignored and leaves an existing record in place; clearLogin is what removes it.
     */
    public void setLoginUserInfo(UserInfo userInfo) {
        if(userInfo == null) return;
        store.putString(LOGIN_USER_INFO_KEY, new Gson().toJson(userInfo));
    }

    public String getAccessoryUrl() {
        return store.getString(ACCESSORY_URL_KEY, "");
    }

    public String getGalletorUrl() {
        return store.getString(GALLETOR_URL_KEY, "");
    }

    public FeedbackInfo getFeedbackInfo() {
        String info = store.getString(FEEDBACK_DATA_KEY,"");
        // An absent entry reads as "" and gives null, while malformed JSON makes Gson throw.
        if(TextUtils.isEmpty(info)) {
            return null;
        }
        return new Gson().fromJson(info,FeedbackInfo.class);
    }

    /**
     * Defaults to true, so a fresh install counts as first use until setFirstUsed(false) is
     * called.
     */
    public boolean isFirstUsed() {
        return store.getBoolean(FIRST_USED_KEY, true);
    }

    public boolean isHaveLogin() {
        return store.getBoolean(HAVE_LOGIN_KEY, false);
    }

    public String getAvatarImage() {
        // Parses the whole stored record to read one field. With no user stored, the result is "".
        UserInfo userInfo = getLoginUserInfo();
        return (userInfo == null) ? "" : userInfo.avatarImage;
    }

    public String getUserId() {
        UserInfo userInfo = getLoginUserInfo();
        return (userInfo == null) ? "" : userInfo.id;
    }

    /**
     * Each call returns a new object, so changing it has no effect until it is written back
     * through setLoginUserInfo.
     */
    public UserInfo getLoginUserInfo() {
        String userInfoJSON = store.getString(LOGIN_USER_INFO_KEY, "");
        if (TextUtils.isEmpty(userInfoJSON)) {
            return null;
        }
        return new Gson().fromJson(userInfoJSON, UserInfo.class);
    }

    public String getNickName() {
        UserInfo userInfo = getLoginUserInfo();
        return (userInfo == null) ? "" : userInfo.nickName;
    }

    public String getUserName() {
        UserInfo userInfo = getLoginUserInfo();
        return (userInfo == null) ? "" : userInfo.userName;
    }

    public String getMallUrlType() {
        // Falls back to "WeChat" when no type has been stored.
        return store.getString(MALL_URL_TYPE_KEY, "WeChat");
    }

    public String getPointUrl() {
        return store.getString(POINT_URL_KEY, "");
    }

    public String getUserUpgradeDate() {
        return store.getString(USER_UPGRADE_DATE_KEY, "");
    }

    public boolean isUserAuthorization() {
        return store.getBoolean(AUTHORIZATION_KEY, false);
    }

    public boolean isUserDataFilter() {
        return store.getBoolean(USER_DATA_FILTER_KEY, false);
    }

    public Scheme getUserScheme() {
        return store.decodeParcelable(USER_SCHEME_KEY, Scheme.class);
    }

    public boolean isWechatBind() {
        return store.getBoolean(WECHAT_BIND_KEY, false);
    }

    public void setAccessoryUrl(String accessoryUrl) {
        store.putString(ACCESSORY_URL_KEY, accessoryUrl);
    }

    public void setGalletorUrl(String galletorUrl) {
        store.putString(GALLETOR_URL_KEY, galletorUrl);
    }

    public void setFirstUsed(boolean isFirst) {
        store.putBoolean(FIRST_USED_KEY, isFirst);
    }

    public void setHaveLogin(boolean isLogin) {
        store.putBoolean(HAVE_LOGIN_KEY, isLogin);
    }

    /**
     * Does nothing when no user is stored. Otherwise the full record is serialised again with only
     * avatarImage changed.
     */
    public void setAvatarImage(String avatarImage) {
        UserInfo userInfo = getLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        userInfo.avatarImage = avatarImage;
        setLoginUserInfo(userInfo);
    }

    /**
     * Same read-modify-write as setAvatarImage, changing nickName.
     */
    public void setNickName(String nickName) {
        UserInfo userInfo = getLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        userInfo.nickName = nickName;
        setLoginUserInfo(userInfo);
    }

    /**
     * Same read-modify-write as setAvatarImage, changing userName.
     */
    public void setUserName(String userName) {
        UserInfo userInfo = getLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        userInfo.userName = userName;
        setLoginUserInfo(userInfo);
    }

}
