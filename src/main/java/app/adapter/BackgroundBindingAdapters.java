/*
 * Binding adapter that sets a ViewGroup's background to one of three layer drawables, chosen by
 * the integer bound to the layoutBackground attribute.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.galletor.module.data.R;

import androidx.annotation.NonNull;

public class BackgroundBindingAdapters {
    @BindingAdapter("layoutBackground")
    public static void setLayerBackground(final @NonNull ViewGroup viewGroup, final int layoutBackground) {
        // Values 1 and 2 each pick their own drawable; 3 and every other value, such as 0 or 7,
        // get the layer 3 drawable.
        if(layoutBackground==1)
            viewGroup.setBackgroundResource(R.drawable.drawable_item_data_layer_1);
        else if(layoutBackground==2)
            viewGroup.setBackgroundResource(R.drawable.drawable_item_data_layer_2);
        else if(layoutBackground==3)
            viewGroup.setBackgroundResource(R.drawable.drawable_item_data_layer_3);
        else
            viewGroup.setBackgroundResource(R.drawable.drawable_item_data_layer_3);
    }
}
