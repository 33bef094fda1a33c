/*
 * Declares the typed data-binding class for the activity_mine_test layout. This layout has no
 * variables. The class only provides the static inflate and bind factories. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which give the
 * layout id to inflateInternal or bind.
 */
package app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.mine.R;

public abstract class MineTestBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields the subclass registers; the shown subclass
   * passes 0.
   */
  public MineTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static MineTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_mine_test, attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_test, null, false, component);
  }

  @Deprecated
  public static MineTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding for this layout id, so it is cast.
    return (MineTestBinding)bind(component, view, R.layout.activity_mine_test);
  }

  @NonNull
  public static MineTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MineTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
