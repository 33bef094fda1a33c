/*
 * Base binding for the fragment_info_1 layout that exposes its next button, user name field and
 * change-head image, plus an InfoViewModel variable. The subclass constructor hands in the views
 * after view mapping. The model is kept in mViewModel, is written through the abstract
 * setViewModel and is read back by getViewModel. The static inflate and bind overloads all resolve
 * to the fragment_info_1 layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.login.R;

import login.InfoViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentInfo1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivChangeHead;

  @Bindable
  public InfoViewModel mViewModel;

  public FragmentInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etUserName, ImageView ivChangeHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etUserName = etUserName;
    this.ivChangeHead = ivChangeHead;
  }

  /**
   * The subclass flags the change and re-registers the observable avatarUrl of the new model.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, but the method still returns the
    // binding, not the parent.
    return ViewDataBinding.<FragmentInfo1Binding>inflateInternal(inflater, R.layout.fragment_info_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfo1Binding>inflateInternal(inflater, R.layout.fragment_info_1, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_info_1; the layout id passed to bind selects
   * which binding is built.
   */
  public static FragmentInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInfo1Binding)bind(component, view, R.layout.fragment_info_1);
  }
}
