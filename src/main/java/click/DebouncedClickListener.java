/*
 * Click listener that passes a click to onSafeClick only if more than intervalMillis (default
 * 1000) has passed since the last accepted click.
 */
package click;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public int intervalMillis;
    public long lastClickTime = 0;
    public DebouncedClickListener(){
        this.intervalMillis = 1000;
    }
    public DebouncedClickListener(int intervalMillis){
        this.intervalMillis = intervalMillis;
    }
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With 1000, a click accepted at 5000 blocks one at 6000, since the test is strict.
        // Rejected clicks do not move lastClickTime.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime;
            onSafeClick(v);
        } else {
            Log.e("isFastDoubleClick", "短时间内按钮多次触发");
        }
    }
    public abstract void onSafeClick(View v);
}
