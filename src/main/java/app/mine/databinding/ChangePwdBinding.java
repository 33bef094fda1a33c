package app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.mine.R;

import d.o0_2;
import d.q0_2;

import changepwd.ChangePwdViewModel;

public abstract class ChangePwdBinding extends ViewDataBinding {


  @Bindable
  public ChangePwdViewModel mViewModel;
  @o0_2
  public final EditText etAuthCode;
  @o0_2
  public final EditText etPasswordNew;
  @o0_2
  public final EditText etPasswordNewAgain;

  public ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, EditText etPasswordNew, EditText etPasswordNewAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewAgain = etPasswordNewAgain;
  }

  @q0_2
  public ChangePwdViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@q0_2 ChangePwdViewModel viewModel);

  @o0_2
  public static ChangePwdBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @o0_2
  public static ChangePwdBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    return (ChangePwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  @o0_2
  public static ChangePwdBinding inflateWithAttach(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup attachTo, boolean attachToRoot) {
    return inflateWithAttach(inflater, attachTo, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @o0_2
  public static ChangePwdBinding inflateWithAttach(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup attachTo, boolean attachToRoot, @q0_2 Object component) {
    return (ChangePwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_pwd, attachTo, attachToRoot, component);
  }

  public static ChangePwdBinding bind(@o0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChangePwdBinding bind(@o0_2 View view, @q0_2 Object component) {
    return (ChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
