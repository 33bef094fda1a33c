/*
 * Data binding calls these for layouts that set the attributes.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

/**
 * 布局中以资源编号给出的文字颜色与图片，0 表示不设置
 */
public class ViewBindingAdapters {

    @BindingAdapter("textColorRes")
    public static void bindTextValue(TextView view, int colorRes) {
        // A value of 0 leaves whatever color or image the layout or style already gave the view.
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    @BindingAdapter("imageRes")
    public static void bindImageValue(ImageView view, int drawableRes) {
        if (drawableRes != 0) {
            view.setImageResource(drawableRes);
        }
    }
}
