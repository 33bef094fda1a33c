/*
 * Binding base for the activity_loading layout. It holds the tv_text view and a bindable text
 * value, and offers static factories that inflate that layout or bind an already inflated view
 * through ViewDataBinding. The factories that take no component use DataBindingUtil's default
 * component. Subclasses supply setText, which stores the value that getText returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.brush.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Only setText in the subclass writes this value; getText and the binding pass read it.
   */
  @Bindable
  public String text;

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
    TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned binding's root to a view
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view against the activity_loading layout id and casts it
    // to this type.
    return (LoadingBinding)bind(component, view, R.layout.activity_loading);
  }
}
