/*
 * Declares the typed handle for the dialog_custom_model layout: six final references to its commit
 * button, editable text and four info text views, plus one bindable CustomEntity. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with that layout. The bind
 * overloads cast the result of ViewDataBinding.bind to this type. Callers work with this abstract
 * type while a concrete subclass writes the entity and refreshes the views, which is why setEntity
 * is left abstract.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.db.entity.CustomEntity;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CustomModelDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button commitButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView info1Text;

  @NonNull
  public final TextView info2Text;

  @NonNull
  public final TextView info3Text;

  @NonNull
  public final TextView info4Text;

  /**
   * Read back through getEntity; only the subclass's setEntity assigns it, and that assignment is
   * what schedules the views to refresh.
   */
  @Bindable
  public CustomEntity entity;

  /**
   * The view arguments arrive already cast from the subclass's bindings array; the local field
   * count is handed to ViewDataBinding unchanged.
   */
  public CustomModelDialogBinding(Object _n_newComponent, View _root, int _n_localFieldCount,
      Button commitButton, EditText editText, TextView info1Text, TextView info2Text,
      TextView info3Text, TextView info4Text) {
    super(_n_newComponent, _root, _n_localFieldCount);
    this.commitButton = commitButton;
    this.editText = editText;
    this.info1Text = info1Text;
    this.info2Text = info2Text;
    this.info3Text = info3Text;
    this.info4Text = info4Text;
  }

  public abstract void setEntity(@Nullable CustomEntity entity);

  @Nullable
  public CustomEntity getEntity() {
    return entity;
  }

  /**
   * Falls through to the component-taking overload with DataBindingUtil's default component, so
   * the root is inflated with no parent and left unattached.
   */
  @NonNull
  public static CustomModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_model, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_model, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_custom_model, since the cast assumes ViewDataBinding.bind
   * returns a binding for that layout.
   */
  public static CustomModelDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomModelDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomModelDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_custom_model);
  }
}
