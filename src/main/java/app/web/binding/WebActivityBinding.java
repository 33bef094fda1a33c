/*
 * Abstract data binding for the web_ac_web layout. It exposes the container frame and one bindable
 * variable, web, whose setter the concrete class implements. All inflate and bind overloads
 * resolve to the web_ac_web layout id and fall back to the default binding component when none is
 * passed.
 */
package app.web.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.web.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import webpage.WebInfo;

public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Assign through setWeb. Writing this public field directly sets no dirty flag and triggers no
   * rebind.
   */
  @Bindable
  public WebInfo web;

  /**
   * Only the container is passed up; the subclass holds the included back-title binding.
   */
  public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setWeb(@Nullable WebInfo web);

  @Nullable
  public WebInfo getWeb() {
    return web;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a component end here or in the overload below, with the root
    // used as in LayoutInflater.
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_ac_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_ac_web, null, false, component);
  }

  public static WebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from web_ac_web.
    return (WebActivityBinding)bind(component, view, R.layout.web_ac_web);
  }
}
