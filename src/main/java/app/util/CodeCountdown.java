/*
 * Drives a verification-code button through bound fields. start disables the button and counts
 * down on a daemon timer thread, then restores the label and re-enables the button when the count
 * ends.
 */
package app.util;

import androidx.databinding.ObservableField;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码按钮的 60 秒倒计时：倒计时中按钮不可用并显示剩余秒数
 */
public class CodeCountdown {
    public final ObservableField<String> text;
    public final ObservableField<Boolean> enabled;
    public final String label;
    public Timer timer;
    public int seconds;

    public CodeCountdown(ObservableField<String> text, ObservableField<Boolean> enabled, String label) {
        this.text = text;
        this.enabled = enabled;
        this.label = label;
        text.set(label);
        enabled.set(true);
    }

    public void start() {
        // Stops any running countdown first, so a second start restarts from 60 instead of running
        // two timers.
        cancel();
        seconds = 60;
        enabled.set(false);
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick runs at once, so the text shows label(59) straight away. The
                // button comes back about 59 seconds after start, when the count reaches 0.
                seconds--;
                if (seconds > 0) {
                    text.set(label + "(" + seconds + ")");
                } else {
                    cancel();
                    text.set(label);
                    enabled.set(true);
                }
            }
        }, 0, 1000);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
