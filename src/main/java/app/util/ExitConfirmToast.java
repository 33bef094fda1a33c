/*
 * Decides whether a press is the second within a time window, for a press-twice-to-exit flow, and
 * shows a hint on the first press. The window and the previous press time live in the instance, so
 * one object must receive every press.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;
import click.ResultCallback;

import java.util.Locale;

public class ExitConfirmToast {
    public Context context;
    public static String exitHintZh = "再按一次退出程序";
    public static String exitHintEn = "Press again to exit the program";
    public String message; // 提示信息

    public int duration; // 两次按下间隔时间（毫秒为单位）
    public long lastPressTime; // 上回按下时间
    public ResultCallback listener;

    public ExitConfirmToast(Context context) {
        // Picks the Chinese hint only when the default locale equals Locale.CHINA; each
        // constructor except the last uses a 2000 ms window.
        this(context, Locale.CHINA.equals(Locale.getDefault()) ? exitHintZh : exitHintEn, 2000);
    }

    public ExitConfirmToast(Context context, @StringRes int resId) {
        this(context, context.getString(resId), 2000);
    }

    public ExitConfirmToast(Context context, String msg) {
        this(context, msg, 2000);
    }

    public ExitConfirmToast(Context context, String msg, int duration) {
        this.context = context;
        this.message = msg;
        this.duration = duration;
    }

    /**
     * lastPressTime starts at 0, so the first call returns false and shows the hint; a call under
     * duration ms after the previous one returns true silently. The time is stored on every call,
     * and a set listener receives the message instead of a Toast.
     */
    public boolean isDoubleTap() {
        boolean isDoubleClick = false;

        long currentPressTime = System.currentTimeMillis(); // 本次按下时间
        if ((currentPressTime - lastPressTime) < duration) {
            isDoubleClick = true;
        }
        lastPressTime = currentPressTime;

        // 显示提示信息
        if (!isDoubleClick) {
            if (listener != null) {
                listener.onResult(message);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
        return isDoubleClick;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
