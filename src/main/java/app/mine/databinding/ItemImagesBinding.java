/*
 * Typed handle for the item_images layout, holding one rounded image view and no bindable values.
 * The inflate and bind factories pass this layout id to ViewDataBinding and cast the result. They
 * use the default binding component unless one is given.
 */
package app.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImagesBinding extends ViewDataBinding {
    @NonNull
    public final com.galletor.library.widget.round.RoundImageView itemImage;

    /**
     * The image view comes from the subclass's bindings array.
     */
    public ItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.galletor.library.widget.round.RoundImageView itemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding for item_images. The cast relies on that layout
        // resolving to an ItemImagesBinding.
        return (ItemImagesBinding)inflateInternal(inflater, com.galletor.module.mine.R.layout.item_images, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImagesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent: root is null and attachToRoot is false, so the caller must
        // attach the returned root view.
        return (ItemImagesBinding)inflateInternal(inflater, com.galletor.module.mine.R.layout.item_images, null, false, bindingComponent);
    }
    public static ItemImagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImagesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated item_images view instead of inflating a new one.
        return (ItemImagesBinding)bind(bindingComponent, view, com.galletor.module.mine.R.layout.item_images);
    }
}
