/*
 * Declares the typed data-binding class for the activity_image_preview layout. It holds the
 * ViewPager2 found in that layout and the ImagePreviewViewModel bound to it. Its static inflate
 * and bind factories produce the concrete binding through ViewDataBinding. The factories without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to inflateInternal or bind. Storing the model and scheduling a rebind is left to the
 * subclass's setViewModel.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galletor.module.mine.R;

import app.mine.preview.ImagePreviewViewModel;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {

  /**
   * Model the layout expressions read; it is null until a model is set, and getViewModel returns
   * it as it stands.
   */
  @Bindable
  public ImagePreviewViewModel mViewModel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the pager it pulled out of its mapped views, and _localFieldCount is how
   * many observable fields it can register.
   */
  public ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding for this layout id, so the result is cast
    // to the typed class.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null when no default component has been set, and
    // that null is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the viewModel.
   */
  @Nullable
  public ImagePreviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Sets the given value.
   *
   * @param viewModel the value to set
   */
  public abstract void setViewModel(@Nullable ImagePreviewViewModel viewModel);
}
