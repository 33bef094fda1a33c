/*
 * Keeps app-wide values in MMKV's default instance. The chosen Locale and generic lists are stored
 * as Gson JSON strings, and the logged-in user as a Parcelable. Readers handle absent or malformed
 * data by returning null or a list and printing parse errors instead of throwing. The single
 * shared instance comes from Holder, and the constructor sets the static store handle.
 */
package app.storage;

import android.text.TextUtils;

import com.galletor.library.base.base_api.res_data.user.LoginUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalStore {

    public static MMKV store;

    public final Gson gson = new Gson();

    public static LocalStore getInstance() {
        return Holder.getInstance();
    }

    public LocalStore() {
        store = MMKV.defaultMMKV();
    }

    public static class Holder {
        public static final LocalStore INSTANCE = new LocalStore();

        public static LocalStore getInstance() {
            return Holder.INSTANCE;
        }
    }

    /**
     * Returns null when nothing is stored or when the JSON cannot be turned into a Locale.
     */
    public Locale getLocale() {
        String json = store.decodeString("LANGUAGE");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Locale locale = null;
        try {
            locale = gson.fromJson(json, Locale.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locale;
    }

    public <T> List<T> getProjectTabs(Class<T> clz) {
        return getList("PROJECT_TABS", clz);
    }

    /**
     * Never returns null. If parsing stops part-way, the elements converted before the failure
     * stay in the list, so [ok, bad, ok] yields one element.
     */
    public final <T> List<T> getList(String key, Class<T> clz) {
        List<T> list = new ArrayList<>();

        String _array = store.decodeString(key, null);
        if (_array == null) {
            return list;
        }

        try {
            new JsonParser();
            JsonArray array = JsonParser.parseString(_array).getAsJsonArray();

            for (JsonElement elem : array) {
                list.add(gson.fromJson(elem, clz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Works with setUserInfo and clearUserInfo, all on the same USER_INFO key.
     */
    public LoginUserInfo getUserInfo() {
        return store.decodeParcelable("USER_INFO", LoginUserInfo.class);
    }

    public void clearUserInfo() {
        store.remove("USER_INFO");
    }

    public void setLocale(Locale locale) {
        store.encode("LANGUAGE", gson.toJson(locale));
    }

    /**
     * Null or empty lists are ignored, so an empty list cannot overwrite a stored one, and getList
     * keeps returning the previous value.
     */
    public final <T> void putList(String key, List<T> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        String json = gson.toJson(list);
        store.encode(key, json);
    }

    public <T> void setProjectTabs(List<T> list) {
        putList("PROJECT_TABS", list);
    }

    public void setUserInfo(LoginUserInfo userInfo) {
        store.encode("USER_INFO", userInfo);
    }
}
