/*
 * Typed binding for the dialog_select_image layout, holding the camera, cancel and photo text
 * views as final fields. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the overload that takes one. That overload inflates or binds the dialog_select_image resource
 * through ViewDataBinding and casts the result to this type. The constructor is the only writer of
 * the three fields; a concrete subclass calls it once the views have been found in the inflated
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogSelectImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectCamera;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectPhoto;

  /**
   * @param localFieldId The number of observed fields.
   * @param bindingComponent The binding component (or null).
   * @param rootView The root view of the layout.
   * @param tvSelectCamera The view field to write.
   * @param tvSelectCancel The view field to write.
   * @param tvSelectPhoto The view field to write.
   */
  public DialogSelectImageBinding(Object bindingComponent, View rootView, int localFieldId,
      TextView tvSelectCamera, TextView tvSelectCancel, TextView tvSelectPhoto) {
    // The parent keeps component, root and observed-field count; each view field below is written
    // exactly once.
    super(bindingComponent, rootView, localFieldId);
    this.tvSelectCamera = tvSelectCamera;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectPhoto = tvSelectPhoto;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting tree is detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached tree the caller must place itself; the
    // cast relies on the resource mapping to a subclass of this type.
    return (DialogSelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_image, null, false, component);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, so root has to be non-null then.
    return (DialogSelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_image, root, attachToRoot, component);
  }

  public static DialogSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from dialog_select_image rather than inflating a new tree.
    return (DialogSelectImageBinding)ViewDataBinding.bind(component, view, R.layout.dialog_select_image);
  }
}
