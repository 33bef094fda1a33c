/*
 * Declares the typed data-binding class for the item_preview_image layout, whose one variable is
 * an image URL string. The static inflate and bind factories produce the concrete binding through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated ones, which pass the layout id to inflateInternal or bind. The subclass
 * implements setImageUrl and turns it into an image load.
 */
package app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.mine.R;

public abstract class ItemPreviewImageBinding extends ViewDataBinding {

  /**
   * URL the layout loads; it is null until set, and getImageUrl returns it as it stands.
   */
  @Bindable
  public String mImageUrl;

  /**
   * _localFieldCount is how many observable fields the subclass registers; the shown subclass
   * passes 0.
   */
  public ItemPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_preview_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_preview_image, null, false, component);
  }

  @Deprecated
  public static ItemPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding for this layout id, so it is cast.
    return (ItemPreviewImageBinding)bind(component, view, R.layout.item_preview_image);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the imageUrl.
   */
  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Sets the given value.
   *
   * @param imageUrl the value to set
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
