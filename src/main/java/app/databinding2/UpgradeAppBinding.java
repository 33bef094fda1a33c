/*
 * Abstract binding for activity_upgrade_app that holds typed references to its views and declares
 * four bindable variables for a subclass to fill. A subclass resolves the views and passes them to
 * the constructor, and it implements the setters that store each value and schedule a rebind.
 * Every static inflate and bind overload ends in the binding library call with this layout id. The
 * overloads without a component pass the library's default component to the deprecated overloads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.brush.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_upgrade_app: a dialog-like screen with a version title, a description, a
 * cancel area and download progress. All are driven by the four bindable variables.
 */
public abstract class UpgradeAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnLift;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Held as a plain View, so no subtype-specific methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * A null description is passed to the text adapter unchanged.
   */
  @Bindable
  public String description;

  /**
   * A null value is treated as false when binding, so the cancel area shows and the progress views
   * stay hidden.
   */
  @Bindable
  public Boolean forceUpdate;

  /**
   * A null value is bound as 0 on the progress bar. The download text still receives the raw
   * value.
   */
  @Bindable
  public Integer progress;

  /**
   * Used as the format argument of the new-version title string; a null value is passed in as
   * given.
   */
  @Bindable
  public String versionName;

  /**
   * The views arrive already resolved by the subclass from its bindings array, so a field is only
   * as correct as that array's slot order.
   */
  public UpgradeAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ImageView btnClose, Button btnLift, Button btnRight, LinearLayout contentLayout,
    RelativeLayout layoutTitle, View line, ProgressBar progressBar, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnLift = btnLift;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.progressBar = progressBar;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * In UpgradeAppBindingImpl each setter stores the value, sets its own dirty bit, notifies the
   * property change and requests a rebind, so views change on the next binding pass, not at once.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return progress;
  }

  public abstract void setForceUpdate(@Nullable Boolean forceUpdate);

  @Nullable
  public Boolean getForceUpdate() {
    return forceUpdate;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return description;
  }

  public abstract void setVersionName(@Nullable String versionName);

  @Nullable
  public String getVersionName() {
    return versionName;
  }

  @NonNull
  public static UpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UpgradeAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_app, null, false, component);
  }

  public static UpgradeAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_upgrade_app.
    return (UpgradeAppBinding)bind(component, view, R.layout.activity_upgrade_app);
  }
}
