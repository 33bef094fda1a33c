/*
 * Progress events per device: start, stop, finish, records added with a count and key, and a float
 * progress value.
 */
package app.bluetooth.listener;

public interface StateListener {
    void onRecordAdded(String mac,int counts,String key);

    void onStart(String mac);

    void onStop(String mac);

    void onFinish(String mac);

    void onProgress(String mac,float progress);
}
