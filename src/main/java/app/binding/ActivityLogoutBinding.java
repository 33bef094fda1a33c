/*
 * Typed binding for the activity_logout layout, holding its right-hand dialog button, logout
 * container and content text as final fields. Each inflate or bind overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That
 * overload asks ViewDataBinding to inflate or bind the activity_logout resource and casts the
 * result to this type. The fields are written once, by this constructor, which a concrete subclass
 * calls after it has located the three views in the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogRight;

  @NonNull
  public final RelativeLayout layoutLogout;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * @param localFieldId The number of observed fields.
   * @param bindingComponent The binding component (or null).
   * @param rootView The root view of the layout.
   * @param btnDialogRight The view field to write.
   * @param layoutLogout The view field to write.
   * @param tvDialogContent The view field to write.
   */
  public ActivityLogoutBinding(Object bindingComponent, View rootView, int localFieldId,
      Button btnDialogRight, RelativeLayout layoutLogout, TextView tvDialogContent) {
    // The base class keeps the component, root view and count of observed fields; the view fields
    // are written after it, each exactly once.
    super(bindingComponent, rootView, localFieldId);
    this.btnDialogRight = btnDialogRight;
    this.layoutLogout = layoutLogout;
    this.tvDialogContent = tvDialogContent;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component, so the result is never
    // attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must add to a
    // window or parent itself; the cast holds only if the layout resource maps to a subclass of
    // this type.
    return (ActivityLogoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, which therefore must not be null
    // in that case.
    return (ActivityLogoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  public static ActivityLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_logout instead of inflating a new one.
    return (ActivityLogoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_logout);
  }
}
