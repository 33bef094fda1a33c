/*
 * Holds typed references to the evaluation dialog's commit button, text input, the RelativeLayout
 * layoutFk and the AndRatingBar, built from R.layout.dialog_evaluate_model. Both inflate paths and
 * both bind paths end in ViewDataBinding's static helpers for that layout. The shorter overloads
 * supply DataBindingUtil's default component. No bindable variables are declared, so the class
 * serves only as a view holder.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import per.wsj.library.AndRatingBar;

public abstract class DialogEvaluateModelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etEvaluateInfo;

  @NonNull
  public final RelativeLayout layoutFk;

  @NonNull
  public final AndRatingBar rbEvaluate;

  /**
   * Each argument is stored as given; the concrete subclass decides which mapped view goes into
   * each parameter.
   */
  public DialogEvaluateModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, EditText etEvaluateInfo, RelativeLayout layoutFk, AndRatingBar rbEvaluate) {
    super( _bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etEvaluateInfo = etEvaluateInfo;
    this.layoutFk = layoutFk;
    this.rbEvaluate = rbEvaluate;
  }

  @NonNull
  public static DialogEvaluateModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false.
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEvaluateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the layout is added to root; with false, root
    // only supplies layout params.
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEvaluateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogEvaluateModelBinding)ViewDataBinding.inflateInternal( inflater, R.layout.dialog_evaluate_model, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogEvaluateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogEvaluateModelBinding)ViewDataBinding.inflateInternal( inflater, R.layout.dialog_evaluate_model, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout instead of creating a new tree.
   */
  public static DialogEvaluateModelBinding bind(@NonNull View view) {
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEvaluateModelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogEvaluateModelBinding)ViewDataBinding.bind( bindingComponent, view, R.layout.dialog_evaluate_model);
  }
}
