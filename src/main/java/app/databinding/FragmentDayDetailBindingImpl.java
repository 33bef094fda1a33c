/*
 * Concrete binding for fragment_day_detail that switches between two view groups based on one
 * Boolean. Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under a lock and applies only the affected visibility updates.
 * Bit 0x1 marks expanded and bit 0x4 marks a full invalidation, so mask 0x5 selects work needed by
 * either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galletor.module.data.R;

import app.report.ReportDetailViewModel;
import data.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDayDetailBindingImpl extends FragmentDayDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id in the layout to its slot in the bindings array. Slots 0 to 3 have no entry
   * here and are found through tags instead, giving 21 slots in all.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.calendar_layout, 5);
    sViewsWithIds.put(R.id.calendar_view, 6);
    sViewsWithIds.put(R.id.layout_content, 7);
    sViewsWithIds.put(R.id.btn_expand, 8);
    sViewsWithIds.put(R.id.scrollView, 9);
    sViewsWithIds.put(R.id.view_icon, 10);
    sViewsWithIds.put(R.id.tv_title_1, 11);
    sViewsWithIds.put(R.id.round_progress, 12);
    sViewsWithIds.put(R.id.layout_jyl, 13);
    sViewsWithIds.put(R.id.tv_jyl_value, 14);
    sViewsWithIds.put(R.id.tv_info, 15);
    sViewsWithIds.put(R.id.layout_fgl, 16);
    sViewsWithIds.put(R.id.tv_fgl_value, 17);
    sViewsWithIds.put(R.id.tv_info1, 18);
    sViewsWithIds.put(R.id.tv_title_2, 19);
    sViewsWithIds.put(R.id.recycler_data, 20);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  /**
   * Starts with every bit set, so a binding is pending from construction. invalidateAll then
   * narrows this to the full-rebind bit.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 21-slot array, which the next
    // constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public FragmentDayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[8]
      , (com.haibin.calendarview.CalendarLayout) bindings[5]
      , (com.haibin.calendarview.CalendarView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (com.galletor.module.data.widget.ScrollLinearLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[20]
      , (com.galletor.library.widget.progress.RoundProgress) bindings[12]
      , (com.galletor.module.data.widget.ContinueSlideScrollView) bindings[9]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[19]
      , (android.view.View) bindings[10]
      );
    // The tags the layout used to locate these views are cleared once the views are captured in
    // fields.
    this.summaryLayout.setTag(null);
    this.detailLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Forces a first binding pass, so the initial visibilities are applied even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set. Because executeBindings tests 0x5, this bit alone
        // triggers every visibility update.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.hasData == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setDayData((ReportDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    // The value is stored before the bit is set, so any binding pass triggered by this call reads
    // the new value.
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasData);
    super.requestRebind();
  }
  @Override
  public void setDayData(@Nullable ReportDetailViewModel DayData) {
    // Only stores the reference. No dirty bit is set, so this call does not by itself cause a
    // binding pass.
    this.dayData = DayData;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean expanded = this.expanded;
    boolean isExpanded = false;
    int expandedViewGONEAndroidViewViewVISIBLE = 0;
    int expandedViewVISIBLEAndroidViewViewGONE = 0;

    if ((dirtyFlags & 0x5L) != 0) {
        // read safeUnbox(expanded)
        isExpanded = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        if((dirtyFlags & 0x5L) != 0) {
          if(isExpanded) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }
        // read expanded ? View.GONE : View.VISIBLE
        expandedViewGONEAndroidViewViewVISIBLE = ((isExpanded) ? (View.GONE) : (View.VISIBLE));
        // read expanded ? View.VISIBLE : View.GONE
        expandedViewVISIBLEAndroidViewViewGONE = ((isExpanded) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: expanded true makes summaryLayout and detailLayout VISIBLE and sets mboundView1 to
    // GONE. False or null does the reverse, so only one of the two groups is visible at a time.
    if ((dirtyFlags & 0x5L) != 0) {
        this.summaryLayout.setVisibility(expandedViewVISIBLEAndroidViewViewGONE);
        this.detailLayout.setVisibility(expandedViewVISIBLEAndroidViewViewGONE);
        this.mboundView1.setVisibility(expandedViewGONEAndroidViewViewVISIBLE);
    }
  }
}
