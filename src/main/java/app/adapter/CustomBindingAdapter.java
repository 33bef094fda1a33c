/*
 * Both binding adapters go through titlesOf with a pair of parallel resource arrays, values and
 * titles, matched by index.
 */
package app.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.galletor.module.home.R;

/**
 * 自定义模式的口腔状态与刷牙习惯：保存的是逗号分隔的选项值，显示为对应的选项名
 */
public class CustomBindingAdapter {

    @BindingAdapter("mouthType")
    public static void setMouthType(TextView view, String values) {
        view.setText(titlesOf(view.getResources(), values, R.array.custom_type_value, R.array.custom_type_title));
    }

    @BindingAdapter("mouthHabit")
    public static void setMouthHabit(TextView view, String values) {
        view.setText(titlesOf(view.getResources(), values, R.array.custom_habit_value, R.array.custom_habit_title));
    }

    public static String titlesOf(Resources res, String values, int valueArray, int titleArray) {
        // Null or empty input shows nothing.
        if (TextUtils.isEmpty(values)) {
            return "";
        }
        String[] keys = res.getStringArray(valueArray);
        String[] titles = res.getStringArray(titleArray);
        StringBuilder text = new StringBuilder();
        // Titles follow the order of the stored values, joined by the ideographic comma; with
        // values "b, a", keys [a, b] and titles [X, Y] the text is "Y、X". Unknown values are
        // skipped, a repeated value repeats its title, and the inner loop stops at the shorter
        // array.
        for (String value : values.split(",")) {
            for (int i = 0; i < keys.length && i < titles.length; i++) {
                if (keys[i].equals(value.trim())) {
                    text.append(text.length() > 0 ? "、" : "").append(titles[i]);
                }
            }
        }
        return text.toString();
    }
}
