/*
 * Supplies data-binding setters for the layout attributes imageLevel, textColor and tintColor on
 * image and text views.
 */
package app.recycler;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ViewBindingAdapters {
    @androidx.databinding.BindingAdapter("imageLevel")
    public static void setImageLevel(@NonNull ImageView imageView, int level) {
        imageView.setImageLevel(level);
    }

    @androidx.databinding.BindingAdapter("textColor")
    public static void setTextColor(@NonNull TextView view, @ColorRes int resId) {
        // The attribute takes a color resource id, not a color value, and resolves it against the
        // view's own context.
        view.setTextColor(ContextCompat.getColor(view.getContext(), resId));
    }

    @androidx.databinding.BindingAdapter("tintColor")
    public static void setImageTint(@NonNull ImageView imageView, @ColorRes int resId) {
        // The tint is a single-state list, so every view state gets the same color.
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), resId)));
    }
}
