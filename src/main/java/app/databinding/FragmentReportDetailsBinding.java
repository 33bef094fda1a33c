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

import d.o0_2;
import d.q0_2;

/**
 * Binding for the report details layout; the four view fields are the layout views with ids, and
 * the two tooth values feed the generated view updates.
 */
public abstract class FragmentReportDetailsBinding extends ViewDataBinding {
  @o0_2
  public final ImageView levelIcon;

  @o0_2
  public final RelativeLayout qdhLayout;

  @o0_2
  public final ConstraintLayout toothLayout;

  @o0_2
  public final TextViewDrawable timeText;

  /**
   * Array of per-tooth levels; the implementation reads indexes 0 to 3 and turns each into an
   * image level.
   */
  @androidx.databinding.c_2
  public Integer[] mToothLevels;

  /**
   * Index shared by the level icon and the two text arrays; a null index is read as 0.
   */
  @androidx.databinding.c_2
  public Integer mToothIndex;

  public FragmentReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView levelIcon, RelativeLayout qdhLayout, ConstraintLayout toothLayout,
      TextViewDrawable timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelIcon = levelIcon;
    this.qdhLayout = qdhLayout;
    this.toothLayout = toothLayout;
    this.timeText = timeText;
  }

  /**
   * Implementations store the array, mark it dirty and request a rebind; the views change on the
   * next pass, not at once.
   */
  public abstract void setToothLevels(@q0_2 Integer[] toothLevels);

  @q0_2
  public Integer[] getToothLevels() {
    return mToothLevels;
  }

  public abstract void setToothIndex(@q0_2 Integer toothIndex);

  @q0_2
  public Integer getToothIndex() {
    return mToothIndex;
  }

  @o0_2
  public static FragmentReportDetailsBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component; the overloads below differ only in parent and attach
    // flag.
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @o0_2
  public static FragmentReportDetailsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @Deprecated
  @o0_2
  public static FragmentReportDetailsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The cast holds only while this layout resource is inflated by this binding class.
    return (FragmentReportDetailsBinding)ViewDataBinding.c0(inflater, R.layout.fragment_report_details, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static FragmentReportDetailsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    return (FragmentReportDetailsBinding)ViewDataBinding.c0(inflater, R.layout.fragment_report_details, null, false, component);
  }

  public static FragmentReportDetailsBinding bind(@o0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static FragmentReportDetailsBinding bind(@o0_2 View view, @q0_2 Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (FragmentReportDetailsBinding)ViewDataBinding.s(component, view, R.layout.fragment_report_details);
  }
}
