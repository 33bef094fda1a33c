/*
 * Declares the typed binding for the activity_change_pwd layout: its three text inputs and a
 * ChangePwdViewModel variable. Static factories either inflate the layout or bind a view that is
 * already inflated, and ViewDataBinding resolves each to the concrete subclass for this layout.
 * The subclass must implement setViewModel so that assigning a model also schedules a rebind. The
 * overloads without a component pass DataBindingUtil's default component.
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

import changepwd.ChangePwdViewModel;

public abstract class ChangePwdBinding extends ViewDataBinding {


  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, and it is null until a
   * model is assigned.
   */
  @Bindable
  public ChangePwdViewModel mViewModel;
  @NonNull
  public final EditText etAuthCode;
  @NonNull
  public final EditText etPasswordNew;
  @NonNull
  public final EditText etPasswordNewAgain;

  /**
   * The subclass supplies the three inputs already located, in this parameter order, and
   * _localFieldCount sizes the table of observable fields it listens to.
   */
  public ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, EditText etPasswordNew, EditText etPasswordNewAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewAgain = etPasswordNewAgain;
  }

  @Nullable
  public ChangePwdViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChangePwdViewModel viewModel);

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return (ChangePwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  @NonNull
  public static ChangePwdBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup attachTo, boolean attachToRoot) {
    return inflateWithAttach(inflater, attachTo, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePwdBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup attachTo, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to attachTo; otherwise attachTo only supplies
    // layout parameters.
    return (ChangePwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_pwd, attachTo, attachToRoot, component);
  }

  /**
   * For a view already inflated from this same layout; nothing is inflated here.
   */
  public static ChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
