/*
 * Base binding for the fragment_info_2 layout, exposing the sex radio group with its two buttons,
 * the birthday text view and an InfoViewModel variable. The subclass passes the mapped views into
 * the constructor. The model is stored in mViewModel through the abstract setViewModel and is
 * returned by getViewModel. All inflate and bind overloads end at the same fragment_info_2 layout
 * id and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.login.R;

import login.InfoViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentInfo2Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvUserBirthday;

  @Bindable
  public InfoViewModel mViewModel;

  /**
   * The views arrive in a fixed order: both radio buttons first, then the group, then the birthday
   * text view. Swapping arguments swaps which view each field holds.
   */
  public FragmentInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbMan, RadioButton rbWoman, RadioGroup rgSex, TextView tvUserBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvUserBirthday = tvUserBirthday;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfo2Binding>inflateInternal(inflater, R.layout.fragment_info_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflater applies no parent layout
    // params and the caller must add the view.
    return ViewDataBinding.<FragmentInfo2Binding>inflateInternal(inflater, R.layout.fragment_info_2, null, false, component);
  }

  public static FragmentInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfo2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInfo2Binding)bind(component, view, R.layout.fragment_info_2);
  }
}
