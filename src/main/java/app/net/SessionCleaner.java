/*
 * Stores the signed-in user's UserAuth as a Gson JSON string in its own multi-process MMKV store,
 * through one lazily created shared instance. saveToken writes the entry, getToken reads it back
 * or returns null, and clearToken removes it.
 */
package app.net;

import android.text.TextUtils;

import com.galletor.library.network.bean.UserAuth;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * 存储本地登录令牌以及相关登录数据
 */
public class SessionCleaner {

    /**
     * volatile makes a fully built instance visible to other threads before the unlocked null
     * check in getInstance can pass.
     */
    public volatile static SessionCleaner instance;
    public final static String TOKEN_STORE_ID = "TokenInfo";// 令牌信息存取的文件ID
    public final static String KEY_ACCESS_TOKEN = "accessToken";

    public MMKV prefs;

    public SessionCleaner() {
        prefs = MMKV.mmkvWithID(TOKEN_STORE_ID, MMKV.MULTI_PROCESS_MODE);
    }

    public static SessionCleaner getInstance() {
        if (instance == null) {
            synchronized (SessionCleaner.class) {
                if (instance == null) {
                    instance = new SessionCleaner();
                }
            }
        }

        return instance;
    }

    public UserAuth getToken() {
        // A missing key decodes to the empty default, which is returned as null instead of being
        // parsed.
        String json = prefs.decodeString(KEY_ACCESS_TOKEN, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return new Gson().fromJson(json, UserAuth.class);
    }

    public void clearToken() {
        prefs.remove(KEY_ACCESS_TOKEN);
    }

    public void saveToken(UserAuth token) {
        // A null token leaves any stored token untouched.
        if (token == null) return;
        prefs.putString(KEY_ACCESS_TOKEN, new Gson().toJson(token));
    }
}
