/*
 * Holds typed references to the views of R.layout.fragment_smart_tooth: an ImageView, a RadioGroup
 * and seven radio buttons numbered 1 to 7. The static inflate and bind overloads all resolve to
 * ViewDataBinding's helpers for that layout. When no component is given, they fill in
 * DataBindingUtil's default one. The concrete subclass passes the mapped views into the
 * constructor, and no bindable variables are declared.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

public abstract class FragmentSmartToothBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbMouth1;

  @NonNull
  public final RadioButton rbMouth2;

  @NonNull
  public final RadioButton rbMouth3;

  @NonNull
  public final RadioButton rbMouth4;

  @NonNull
  public final RadioButton rbMouth5;

  @NonNull
  public final RadioButton rbMouth6;

  @NonNull
  public final RadioButton rbMouth7;

  @NonNull
  public final RadioGroup rgChecked;

  @NonNull
  public final ImageView ivImage;

  /**
   * The parameter order (image, buttons 1 to 7, then the group) differs from the order the fields
   * are declared in, so callers must follow the parameter list.
   */
  public FragmentSmartToothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, RadioButton rbMouth1, RadioButton rbMouth2, RadioButton rbMouth3,
      RadioButton rbMouth4, RadioButton rbMouth5, RadioButton rbMouth6, RadioButton rbMouth7,
      RadioGroup rgChecked) {
    super( _bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rbMouth1 = rbMouth1;
    this.rbMouth2 = rbMouth2;
    this.rbMouth3 = rbMouth3;
    this.rbMouth4 = rbMouth4;
    this.rbMouth5 = rbMouth5;
    this.rbMouth6 = rbMouth6;
    this.rbMouth7 = rbMouth7;
    this.rgChecked = rgChecked;
  }

  @NonNull
  public static FragmentSmartToothBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false through the component overload.
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmartToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the layout is added to root; with false, root
    // only supplies layout params.
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentSmartToothBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_smart_tooth, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSmartToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with no parent and no attaching.
    return (FragmentSmartToothBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_smart_tooth, null, false, bindingComponent);
  }

  public static FragmentSmartToothBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating one.
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartToothBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSmartToothBinding)ViewDataBinding.bind( bindingComponent, view, R.layout.fragment_smart_tooth);
  }
}
