/*
 * Persists per-device settings and readings in a named MMKV store opened in multi-process mode, so
 * the app's other processes see the same values. Every key is a base name plus "_" plus the device
 * id; for id ABC the name is kept under device_name_ABC, which gives each device its own set of
 * entries. Single getters and setters each touch one entry, while getDeviceState reads nine of
 * them into one DeviceState. Missing entries read as "" for strings and 0 for numbers.
 */
package app.storage;

import com.galletor.library.db.entity.DeviceState;
import com.tencent.mmkv.MMKV;

/**
 * 设备信息
 */

public class DeviceStore {

    /**
     * Name of the MMKV store. Changing it points the class at a different store and leaves the
     * existing entries unread.
     */
    public static final String CONNECT_INFO_STORE = "galletor_connect_info";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String DEVICE_NAME_KEY = "device_name";
    public static final String DEVICE_REVISION_KEY = "device_revision";
    public static final String USE_DAYS_KEY = "use_days";
    public static final String USE_COUNT_KEY = "use_count";
    public static final String USE_SCHEME_KEY = "use_scheme";
    public static final String USE_PATTERN_KEY = "use_pattern";
    public static final String DEVICE_LANGUAGE_KEY = "device_language";
    public static final String DEVICE_BATTERY_KEY = "device_battery";
    public static final String HEAD_STATE_KEY = "head_state";

    /**
     * Static, yet assigned by the constructor, so every construction reopens the store and
     * replaces the handle that all instances share.
     */
    public static MMKV store;

    /**
     * Backed by Holder, whose INSTANCE is created on first access and only once, through JVM class
     * initialisation.
     */
    public static DeviceStore getInstance() {
        return Holder.getInstance();
    }

    public DeviceStore() {
        store = MMKV.mmkvWithID(CONNECT_INFO_STORE, MMKV.MULTI_PROCESS_MODE);
    }

    public static class Holder {
        public static final DeviceStore INSTANCE = new DeviceStore();

        public static DeviceStore getInstance(){
            return INSTANCE;
        }
    }

    /**
     * Removes every key in the store, meaning the entries of all devices, not just those of one
     * id.
     */
    public void clear() {
        store.clear();
    }

    /**
     * A null id still forms a key, "device_battery_null", so all null ids share one set of
     * entries.
     */
    public int getDeviceBattery(String id) {
        return store.getInt(DEVICE_BATTERY_KEY + "_" + id, 0);
    }

    public String getDeviceName(String id) {
        return store.getString(DEVICE_NAME_KEY + "_" + id, "");
    }

    /**
     * Each value is read separately, and an unknown id gives a DeviceState of empty strings and
     * zeros. head_state is not part of it.
     */
    public DeviceState getDeviceState(String id) {
        String type = store.getString(DEVICE_TYPE_KEY + "_" + id,"");
        String name = store.getString(DEVICE_NAME_KEY + "_" + id,"");
        String revision = store.getString(DEVICE_REVISION_KEY + "_" + id,"");
        int days = store.getInt(USE_DAYS_KEY + "_" + id,0);
        int count = store.getInt(USE_COUNT_KEY + "_" + id,0);
        int scheme = store.getInt(USE_SCHEME_KEY + "_" + id,0);
        int pattern = store.getInt(USE_PATTERN_KEY + "_" + id,0);
        int language = store.getInt(DEVICE_LANGUAGE_KEY + "_" + id,0);
        int battery = store.getInt(DEVICE_BATTERY_KEY + "_" + id,0);
        return new DeviceState(type, name, revision, days, count, scheme, pattern, language, battery);
    }

    public String getDeviceType(String id) {
        return store.getString(DEVICE_TYPE_KEY + "_" + id, "");
    }

    public String getDeviceRevision(String id) {
        return store.getString(DEVICE_REVISION_KEY + "_" + id, "");
    }

    public int getUseCount(String id) {
        return store.getInt(USE_COUNT_KEY + "_" + id, 0);
    }

    public int getUseDays(String id) {
        return store.getInt(USE_DAYS_KEY + "_" + id, 0);
    }

    public int getDeviceLanguage(String id) {
        return store.getInt(DEVICE_LANGUAGE_KEY + "_" + id, 0);
    }

    public int getUsePattern(String id) {
        return store.getInt(USE_PATTERN_KEY + "_" + id, 0);
    }

    public int getUseScheme(String id) {
        return store.getInt(USE_SCHEME_KEY + "_" + id, 0);
    }

    public void setDeviceBattery(String id, int deviceBattery) {
        store.putInt(DEVICE_BATTERY_KEY + "_" + id, deviceBattery);
    }

    public void setDeviceName(String id, String deviceName) {
        store.putString(DEVICE_NAME_KEY + "_" + id, deviceName);
    }

    public void setDeviceType(String id, String deviceType) {
        store.putString(DEVICE_TYPE_KEY + "_" + id, deviceType);
    }

    public void setDeviceRevision(String id, String deviceRevision) {
        store.putString(DEVICE_REVISION_KEY + "_" + id, deviceRevision);
    }

    public void setUseCount(String id, int count) {
        store.putInt(USE_COUNT_KEY + "_" + id, count);
    }

    public void setUseDays(String id, int days) {
        store.putInt(USE_DAYS_KEY + "_" + id, days);
    }

    public void setDeviceLanguage(String id, int language) {
        store.putInt(DEVICE_LANGUAGE_KEY + "_" + id, language);
    }

    public void setUsePattern(String id, int pattern) {
        store.putInt(USE_PATTERN_KEY + "_" + id,pattern);
    }

    public void setUseScheme(String id, int scheme) {
        store.putInt(USE_SCHEME_KEY + "_" + id, scheme);
    }

    /**
     * 1 once a brush head change has been confirmed on the brush
     */
    public int getHeadState(String id) {
        return store.getInt(HEAD_STATE_KEY + "_" + id, 0);
    }

    /**
     * Stored per device under head_state_<id>. getHeadState reports 0 until this has been called.
     */
    public void setHeadState(String id, int state) {
        store.putInt(HEAD_STATE_KEY + "_" + id, state);
    }
}
