/*
 * Implements the week-detail binding. The view tree is mapped into 22 slots: slots 0 to 4 are
 * found by binding tags and slots 5 to 21 by the ids in sViewsWithIds. The position and text
 * setters record bits 1 and 2 in mDirtyFlags and request a rebind, and invalidateAll sets bit 8.
 * executeBindings clears the bits under the lock and updates only the affected views: the text
 * goes to two TextViews, and the position drives the tvValue text and the visibility of
 * mboundView3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import data.BR;
import app.report.ReportDetailViewModel;

import com.galletor.library.widget.chart.WeekChartView;
import com.galletor.module.data.widget.ContinueSlideScrollView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class WeekDetailBindingImpl extends WeekDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  public long mDirtyFlags;

  static {
    sIncludes = null;
    // Each id maps to a slot of the bindings array. The views found this way are only exposed as
    // fields and are never written by executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.galletor.module.data.R.id.calendar_layout, 5);
    sViewsWithIds.put(com.galletor.module.data.R.id.calendar_view, 6);
    sViewsWithIds.put(com.galletor.module.data.R.id.btn_lift, 7);
    sViewsWithIds.put(com.galletor.module.data.R.id.btn_right, 8);
    sViewsWithIds.put(com.galletor.module.data.R.id.scrollView, 9);
    sViewsWithIds.put(com.galletor.module.data.R.id.layout_1, 10);
    sViewsWithIds.put(com.galletor.module.data.R.id.tv_title_1, 11);
    sViewsWithIds.put(com.galletor.module.data.R.id.tv_info_1, 12);
    sViewsWithIds.put(com.galletor.module.data.R.id.chart_week, 13);
    sViewsWithIds.put(com.galletor.module.data.R.id.layout_2, 14);
    sViewsWithIds.put(com.galletor.module.data.R.id.tv_title_2, 15);
    sViewsWithIds.put(com.galletor.module.data.R.id.iv_am, 16);
    sViewsWithIds.put(com.galletor.module.data.R.id.tv_time_low_am, 17);
    sViewsWithIds.put(com.galletor.module.data.R.id.tv_time_average_am, 18);
    sViewsWithIds.put(com.galletor.module.data.R.id.iv_pm, 19);
    sViewsWithIds.put(com.galletor.module.data.R.id.tv_time_low_pm, 20);
    sViewsWithIds.put(com.galletor.module.data.R.id.tv_time_average_pm, 21);
  }

  public WeekDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots: 0 is the root LinearLayout, 1, 3 and 4 are the text views written here, 2 is
    // tvValue, and 5 to 21 are the id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  public WeekDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The index order follows the base constructor's parameters, for example btnLift from slot 7
    // and tvValue from slot 2, so any slot change in the static table must be mirrored here.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[8], (CalendarLayout) bindings[5], (CalendarView) bindings[6], (WeekChartView) bindings[13], (ImageView) bindings[16], (ImageView) bindings[19], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[14], (ContinueSlideScrollView) bindings[9], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[21], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[11], (TextView) bindings[15]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView)bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView)bindings[4];
    this.mboundView4.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids map as BR.averageClear to position, BR.rangDate to text and BR.viewModel to model, and
    // any other id returns false. The casts throw ClassCastException on a non-null value of the
    // wrong type.
    if (BR.averageClear == variableId) {
      setPosition((Integer) variable);
    } else if (BR.rangDate == variableId) {
      setText((String) variable);
    } else if (BR.viewModel == variableId) {
      setModel((ReportDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 8 alone matches both mask 9 and mask 10, so every bound view is refreshed.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bit 1 pairs with mask 9 in executeBindings; setting it under the lock keeps it from being
      // lost against a concurrent clear.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.averageClear);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      // Bit 2 pairs with mask 10, so a text change rewrites only mboundView1 and mboundView4.
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.rangDate);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable ReportDetailViewModel Model) {
    this.mModel = Model;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing together lets a setter that runs during the update raise its bit again
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer position = mPosition;
    String text = mText;
    int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
    int PositionTextViewVISIBLEViewVISIBLE = 0;
    boolean positionLessThanZero = false;
    String stringValueOfPosition = null;
    String positionTextViewTextLabelIntIntIN = null;

    if ((dirtyFlags & 9) != 0) {



        // A null position unboxes to 0, which counts as non-negative, so null shows "0" with
        // mboundView3 visible.
        androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);
        positionLessThanZero = androidxDatabindingViewDataBindingSafeUnboxPosition < 0;
        if((dirtyFlags & 9) != 0) {
            // Bits 16 to 128 exist only for this pass and record which branch was chosen; only bit
            // 64 is read later, to decide whether the number string is built.
            if(positionLessThanZero) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
            }
            else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
            }
        }


        // INVISIBLE keeps the view's space in the layout, unlike GONE, so neighbouring views do
        // not move when the position turns negative.
        PositionTextViewVISIBLEViewVISIBLE = (positionLessThanZero) ? View.INVISIBLE : View.VISIBLE;
      }
    // Bit 64 is set only for a non-negative position, so String.valueOf runs only when the number
    // is shown; position 7 yields "7".
    if ((dirtyFlags & 64) != 0) {
        stringValueOfPosition = String.valueOf(androidxDatabindingViewDataBindingSafeUnboxPosition);
    }
    if ((dirtyFlags & 9) != 0) {
        // a negative position shows a placeholder instead of the number
        positionTextViewTextLabelIntIntIN = (positionLessThanZero) ? "--" : (stringValueOfPosition);
    }
    // Mask 10 is bit 2 (text) or bit 8, and both views receive the same string.
    if ((dirtyFlags & 10) != 0) {
          TextViewBindingAdapter.setText(this.mboundView1, text);
          TextViewBindingAdapter.setText(this.mboundView4, text);
    }
              // For example, position -3 makes mboundView3 invisible and puts the placeholder in
              // tvValue, while position 12 keeps it visible and shows "12".
              if ((dirtyFlags & 9) != 0) {
          this.mboundView3.setVisibility(PositionTextViewVISIBLEViewVISIBLE);
          TextViewBindingAdapter.setText(this.tvValue, positionTextViewTextLabelIntIntIN);
    }
  }
}
