/*
 * Gives typed access to the connect activity layout through androidx data binding. Every inflate
 * overload ends in inflateInternal with R.layout.activity_connect, and each overload without a
 * component parameter passes DataBindingUtil's default component. Both bind overloads attach an
 * existing view as that same layout. The class declares no views or variables, so callers get only
 * the root view and the base binding behaviour.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

public abstract class ConnectBinding extends ViewDataBinding {

  public ConnectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates without a parent: it goes through the component overload, which passes a null root
   * and attachToRoot false.
   */
  @NonNull
  public static ConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectBinding>inflateInternal(inflater, R.layout.activity_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectBinding>inflateInternal(inflater, R.layout.activity_connect, null, false, component);
  }

  public static ConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConnectBinding)bind(component, view, R.layout.activity_connect);
  }
}
