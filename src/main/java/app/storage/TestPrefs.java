/*
 * Keeps a search-type test switch in its own multi-process MMKV store, reached through a lazily
 * created, synchronized singleton.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

/**
 * 测试开关配置
 */
public class TestPrefs {

    public static final String TEST_INFO_STORE = "galletor_test_info";
    public static final String SEARCH_TYPE_KEY = "search_type_status";

    public MMKV store;
    public static volatile TestPrefs instance;

    public static synchronized TestPrefs getInstance() {
        if (instance == null) {
            instance = new TestPrefs();
        }
        return instance;
    }

    public TestPrefs() {
        store = MMKV.mmkvWithID(TEST_INFO_STORE, MMKV.MULTI_PROCESS_MODE);
    }

    public int getSearchType() {
        // -1 means the value has never been set.
        return store.getInt(SEARCH_TYPE_KEY, -1);
    }

    public void setSearchType(int type) {
        store.putInt(SEARCH_TYPE_KEY,type);
    }
}
