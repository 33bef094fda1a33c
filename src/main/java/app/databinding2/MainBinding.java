/*
 * Binding base for the activity_main layout, exposing its bottom navigation bar and its frame
 * layout. Static factories inflate the layout or bind an existing view through ViewDataBinding.
 * The forms without a component pass DataBindingUtil's default component on to the deprecated
 * variants that do the work.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.brush.R;
import com.galletor.library.widget.navigationbar.BottomNavigationBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationBar navigationBar;

  /**
   * MainBindingImpl fills this from the view with id tab_fragment_main, held in slot 1 of its
   * bindings array.
   */
  @NonNull
  public final FrameLayout frameLayout;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
    BottomNavigationBar navigationBar, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking form with the default component, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated activity_main view and casts it. The view must
    // come from that layout for the cast to hold.
    return (MainBinding)bind(component, view, R.layout.activity_main);
  }
}
