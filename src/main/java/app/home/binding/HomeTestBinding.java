/*
 * Typed binding for the home test activity layout, with no views or variables of its own. Each
 * inflate overload ends in inflateInternal with R.layout.activity_home_test, passing
 * DataBindingUtil's default component when none is given. bind attaches an existing view as that
 * layout.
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

public abstract class HomeTestBinding extends ViewDataBinding {

  public HomeTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged; with attachToRoot false the root only supplies
   * layout parameters.
   */
  @NonNull
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTestBinding>inflateInternal(inflater, R.layout.activity_home_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTestBinding>inflateInternal(inflater, R.layout.activity_home_test, null, false, component);
  }

  /**
   * The result is cast to HomeTestBinding, so the view must come from activity_home_test.
   */
  public static HomeTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTestBinding)bind(component, view, R.layout.activity_home_test);
  }
}
