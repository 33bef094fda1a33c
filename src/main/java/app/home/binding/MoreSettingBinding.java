/*
 * Typed binding for the more-settings activity layout, exposing five rows, two icons and four
 * labels plus two bindable variables, an enabled flag and a MoreSettingViewModel. A concrete
 * subclass passes the views into the constructor and implements both setters. The getters return
 * the stored fields. Inflation and binding go through the static overloads, all tied to
 * R.layout.activity_more_setting.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import app.setting.MoreSettingViewModel;

public abstract class MoreSettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final RelativeLayout fourthRow;

  @NonNull
  public final RelativeLayout fifthRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * Boxed, so null is a possible value distinct from false.
   */
  @Bindable
  public Boolean enabled;

  @Bindable
  public MoreSettingViewModel viewModel;

  /**
   * Each view reference is final and assigned once here, so the binding holds the same view
   * objects for its whole life.
   */
  public MoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, RelativeLayout firstRow, RelativeLayout secondRow,
      RelativeLayout thirdRow, RelativeLayout fourthRow, RelativeLayout fifthRow,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  /**
   * Abstract: the concrete binding decides how a new value is stored and applied, while getEnabled
   * reads the field declared here.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public @Nullable Boolean getEnabled() {
    return enabled;
  }

  public abstract void setViewModel(@Nullable MoreSettingViewModel viewModel);

  public @Nullable MoreSettingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the overloads without that parameter pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static MoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreSettingBinding>inflateInternal(inflater, R.layout.activity_more_setting, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, so the result has no parent.
   */
  @NonNull
  @Deprecated
  public static MoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreSettingBinding>inflateInternal(inflater, R.layout.activity_more_setting, null, false, component);
  }

  public static MoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view as activity_more_setting and casts the result to this type.
   */
  @Deprecated
  public static MoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreSettingBinding)bind(component, view, R.layout.activity_more_setting);
  }
}
