/*
 * Declares the typed holder for R.layout.fragment_report_details. It exposes the level icon, two
 * layouts and the time text, plus two bindable values: an array of per-tooth levels and a single
 * tooth index. The setters are left to the subclass so setting either value marks its own dirty
 * bit and schedules a rebind; the getters return what was last set. Static factories inflate the
 * layout or wrap an existing view through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.widget.text.TextViewDrawable;
import com.galletor.module.data.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentReportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final RelativeLayout qdhLayout;

  @NonNull
  public final ConstraintLayout toothLayout;

  @NonNull
  public final TextViewDrawable timeText;

  /**
   * Read by position 0 to 3 when bound; a null array or missing positions yield level 0.
   */
  @androidx.databinding.Bindable
  public Integer[] mToothLevels;

  /**
   * Selects the level icon's level and one entry from each of two string arrays; null counts as 0.
   */
  @androidx.databinding.Bindable
  public Integer mToothIndex;

  /**
   * Order is levelIcon, qdhLayout, toothLayout, timeText; the subclass passes its mapped slots in
   * this order.
   */
  public FragmentReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView levelIcon, RelativeLayout qdhLayout, ConstraintLayout toothLayout,
      TextViewDrawable timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelIcon = levelIcon;
    this.qdhLayout = qdhLayout;
    this.toothLayout = toothLayout;
    this.timeText = timeText;
  }

  public abstract void setToothLevels(@Nullable Integer[] toothLevels);

  @Nullable
  public Integer[] getToothLevels() {
    return mToothLevels;
  }

  public abstract void setToothIndex(@Nullable Integer toothIndex);

  @Nullable
  public Integer getToothIndex() {
    return mToothIndex;
  }

  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentReportDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_report_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root.
    return (FragmentReportDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_report_details, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static FragmentReportDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_report_details);
  }
}
