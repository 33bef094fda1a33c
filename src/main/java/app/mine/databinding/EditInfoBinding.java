/*
 * Declares the typed binding for the activity_edit_info layout, exposing five views and a
 * PersonalInfoViewModel variable. The views are two images, a text input, a relative layout and a
 * segment control. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding, which returns the concrete subclass generated for this layout. That subclass
 * implements setViewModel and supplies the views. The overloads without a component forward
 * DataBindingUtil's default component.
 */
package app.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.widget.segmentcontrol.SegmentControl;
import com.galletor.module.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.info.PersonalInfoViewModel;

public abstract class EditInfoBinding extends ViewDataBinding {


  /**
   * Holds the model last assigned through setViewModel; getViewModel returns it, and it is null
   * before the first assignment.
   */
  @Bindable
  public PersonalInfoViewModel mViewModel;
  @NonNull
  public final ImageView deleteNameButton;
  @NonNull
  public final EditText nickNameEdit;
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final RelativeLayout infoLayout;
  @NonNull
  public final SegmentControl segmentControl;

  /**
   * The subclass must pass the five views in this parameter order; _localFieldCount sizes its
   * table of observed fields.
   */
  public EditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteNameButton, EditText nickNameEdit, ImageView arrowImage, RelativeLayout infoLayout,
      SegmentControl segmentControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteNameButton = deleteNameButton;
    this.nickNameEdit = nickNameEdit;
    this.arrowImage = arrowImage;
    this.infoLayout = infoLayout;
    this.segmentControl = segmentControl;
  }

  @Nullable
  public PersonalInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PersonalInfoViewModel viewModel);

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching return a detached tree that the caller must add to a
    // container.
    return (EditInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  @NonNull
  public static EditInfoBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup attachTo, boolean attachToRoot) {
    return inflateWithAttach(inflater, attachTo, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditInfoBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup attachTo, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins attachTo; otherwise attachTo only supplies layout
    // parameters.
    return (EditInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_info, attachTo, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_edit_info; nothing is inflated.
   */
  public static EditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditInfoBinding)bind(component, view, R.layout.activity_edit_info);
  }
}
