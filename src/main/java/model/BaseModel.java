/*
 * Base for data classes. It holds the Application and posts results through LiveEventBus under
 * string keys, such as the three event constants. The four hooks are empty defaults that a
 * subclass overrides as needed.
 */
package model;

import android.app.Application;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 数据层基类：持有 Application，通过事件总线发出结果
 */
public class BaseModel {
    public static final String SYSTEM_UPGRADE_EVENT = "system_upgrade_event";
    public static final String SYNC_TIME_EVENT = "sync_time_event";
    public static final String MESSAGE_EVENT = "message_event";

    public Application application;

    public BaseModel(Application application) {
        this.application = application;
    }

    public void postEvent(String key, Object value) {
        LiveEventBus.get(key).post(value);
    }

    /**
     * 在下一轮消息里发出：页面创建时就发出的事件要这样发，否则事件总线会把观察开始后的第一个事件当作旧值丢掉
     */
    public void postEventLater(String key, Object value) {
        // A delay of zero still posts later rather than immediately.
        LiveEventBus.get(key).postDelay(value, 0);
    }

    /**
     * 由页面的 ViewModel 转来的动作、加载与命令，子类按需处理
     */
    public void runAction(String action) {
    }

    public void loadData(String action) {
    }

    public void runCommand(String command) {
    }

    public void onCleared() {
    }
}
