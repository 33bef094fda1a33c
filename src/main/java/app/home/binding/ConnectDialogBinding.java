/*
 * Typed binding for the connect dialog layout, exposing its progress image and a bindable progress
 * value. Instances come from the inflate and bind overloads, which all resolve to
 * R.layout.dialog_connect. A concrete subclass supplies the views and implements setProgress.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

public abstract class ConnectDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView progressView;

  /**
   * Boxed, so null is a possible value; getProgress returns it exactly as stored, without
   * unboxing.
   */
  @Bindable
  public Integer progress;

  /**
   * The progress view is handed in by the subclass from the layout's mapped views, so this final
   * field keeps the same view for the binding's life.
   */
  public ConnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
  }

  public @Nullable Integer getProgress() {
    return progress;
  }

  public abstract void setProgress(@Nullable Integer progress);

  /**
   * Uses the default component and no parent, so the returned root is not attached to any view
   * group.
   */
  @NonNull
  public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectDialogBinding>inflateInternal(inflater, R.layout.dialog_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectDialogBinding>inflateInternal(inflater, R.layout.dialog_connect, null, false, component);
  }

  public static ConnectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConnectDialogBinding)bind(component, view, R.layout.dialog_connect);
  }
}
