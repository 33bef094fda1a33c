/*
 * Declares the typed binding for the activity_change_phone layout: its two text inputs and a
 * ChangePhoneViewModel variable. Static factories either inflate the layout or bind a view that is
 * already inflated, and ViewDataBinding turns each into the concrete subclass for this layout.
 * That subclass must implement setViewModel so that assigning a model also schedules a rebind. The
 * overloads without a component forward DataBindingUtil's default component.
 */
package app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import changephone.ChangePhoneViewModel;

public abstract class ChangePhoneBinding extends ViewDataBinding {


  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, and it stays null until
   * a model is assigned.
   */
  @Bindable
  public ChangePhoneViewModel mViewModel;
  @NonNull
  public final EditText etAuthCode;
  @NonNull
  public final EditText etPhoneNum;

  /**
   * Called by the concrete subclass with views it has already located, in this parameter order;
   * _localFieldCount sizes the table of observable fields the subclass listens to.
   */
  public ChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, EditText etPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.etPhoneNum = etPhoneNum;
  }

  @Nullable
  public ChangePhoneViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChangePhoneViewModel viewModel);

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree, so the caller must add the
    // root view itself.
    return (ChangePhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  @NonNull
  public static ChangePhoneBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup attachTo, boolean attachToRoot) {
    return inflateWithAttach(inflater, attachTo, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePhoneBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup attachTo, boolean attachToRoot, @Nullable Object component) {
    return (ChangePhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_phone, attachTo, attachToRoot, component);
  }

  /**
   * For a view already inflated from this same layout; nothing is inflated here.
   */
  public static ChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
