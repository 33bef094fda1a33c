/*
 * Holds the views of the brush head page (the days-left progress bar and number, and the buy row),
 * the included title bar binding, and the BroomViewModel bound to them. Subclasses implement
 * setViewModel to store the model and schedule a rebind.
 */
package app.home.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;
import broom.BroomViewModel;

/**
 * Binding for the brush head page: days left as a progress and a number, the buy row and the
 * title bar.
 */
public abstract class ActivityBroomHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final ProgressBar progressHead;

  @NonNull
  public final TextView tvResidueDays;

  @NonNull
  public final IncludeLayoutBackTitleBinding layoutBackTitle;

  @Bindable
  public BroomViewModel mViewModel;

  public ActivityBroomHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBuy, ProgressBar progressHead, TextView tvResidueDays,
      IncludeLayoutBackTitleBinding layoutBackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBuy = layoutBuy;
    this.progressHead = progressHead;
    this.tvResidueDays = tvResidueDays;
    this.layoutBackTitle = layoutBackTitle;
    setContainedBinding(this.layoutBackTitle);
  }

  public abstract void setViewModel(@Nullable BroomViewModel viewModel);
}
