/*
 * Binds the report detail layout to a ReportDetailViewModel. The view model's observable tab
 * position drives four checkbox and indicator pairs, and the same view model is handed to the
 * included back-title header. Setters and the observable callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits and pushes only the
 * affected values to the views. The header binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import app.binding.IncludeLayoutBackTitleBinding;

import app.report.ReportDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import data.BR;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.viewmodel.BaseViewModel;

public class ActivityReportDetailBindingImpl extends ActivityReportDetailBinding {

  /**
   * Fifteen slots: the root in slot 0 contains one include_layout_back_title header stored in slot
   * 9, the id map puts the period rows and fragment container in slots 10 to 14, and slots 1 to 8
   * are found by binding tags.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, new String[] {"include_layout_back_title"}, new int[] {9}, new int[] {com.galletor.library.base.R.layout.include_layout_back_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.galletor.module.data.R.id.layout_day, 10);
    sViewsWithIds.put(com.galletor.module.data.R.id.layout_week, 11);
    sViewsWithIds.put(com.galletor.module.data.R.id.layout_moon, 12);
    sViewsWithIds.put(com.galletor.module.data.R.id.layout_quarter, 13);
    sViewsWithIds.put(com.galletor.module.data.R.id.report_fragment, 14);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.CheckBox mboundView1;
  @NonNull
  public final android.view.View mboundView2;
  @NonNull
  public final android.widget.CheckBox mboundView3;
  @NonNull
  public final android.view.View mboundView4;
  @NonNull
  public final android.widget.CheckBox mboundView5;
  @NonNull
  public final android.view.View mboundView6;
  @NonNull
  public final android.widget.CheckBox mboundView7;
  @NonNull
  public final android.view.View mboundView8;
  @Nullable
  public final IncludeLayoutBackTitleBinding mboundView9;

  // bit 0: viewModel.tabPosition, bit 1: viewModel, bit 2: invalidate all
  public long mDirtyFlags = -1L;

  public ActivityReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 15-entry array laid out as sIncludes
    // and sViewsWithIds describe; the second constructor then casts each entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public ActivityReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observable slot, the tab position. Mapped views go in the base order
    // day, moon, quarter, week, hence slots 10, 12, 13, 11.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag drops the marker mapBindings used to locate this view; slots 1 to 8 get the
    // same treatment.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.CheckBox) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.CheckBox) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.CheckBox) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.view.View) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.CheckBox) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.view.View) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (IncludeLayoutBackTitleBinding) bindings[9];
    // Makes the header a child of this binding, so rebinds the header requests are routed through
    // this one.
    setContainedBinding(this.mboundView9);
    setRootTag(root);
    // Starts with everything dirty so the first pass fills every view, even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone means everything: both masks tested in executeBindings, 0x7 and 0x6, include
        // it, so every branch runs.
        mDirtyFlags = 0x4L;
    }
    mboundView9.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending for this binding too.
    if (mboundView9.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is known; any other id returns false so the caller can tell nothing
    // was applied.
    if (BR.viewModel == variableId) {
      setViewModel((ReportDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReportDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 1 makes the next pass re-read the tab position from the new view model and hand it to
      // the header.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header needs the same owner so any LiveData it binds follows this screen's lifecycle.
    this.mboundView9.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the tab position observable registered in executeBindings; it is the only
    // slot.
    switch (localFieldId) {
      case 0 :
        return onOptionChanged((ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onOptionChanged(ObservableField<java.lang.Integer> viewModelOption, int fieldId) {
    // ObservableField.set notifies with BR._all, so a new tab value sets bit 0 and returns true to
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits set while views are updated trigger another pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportDetailViewModel viewModel = mViewModel;
    java.lang.Integer viewModelOptionTab = null;
    boolean viewModelOptionTabInt2 = false;
    ObservableField<java.lang.Integer> viewModelOption = null;
    BaseViewModel viewModelBackTitle = null;
    boolean viewModelOptionTabInt0 = false;
    int viewModelOptionTabInt0Visibility = 0;
    boolean viewModelOptionTabInt3 = false;
    boolean viewModelOptionTabInt1 = false;
    int viewModelOptionTabInt1Visibility = 0;
    int viewModelOptionTabInt2Visibility = 0;
    int viewModelOptionTabInt3Visibility = 0;

    // Runs on any of the three bits: a new tab value, a new view model or full invalidation.
    if ((dirtyFlags & 0x7L) != 0) {



        // read viewModel.tabPosition
        viewModelOption = viewModel != null ? viewModel.getTabPosition() : null;
        // Moves the slot 0 listener to the current observable and off any previous view model's
        // one; null just removes it.
        updateRegistration(0, viewModelOption);
        // read viewModel.tabPosition.get()
        viewModelOptionTab = viewModelOption!=null? viewModelOption.get():null;
        // read tab == 2
        viewModelOptionTabInt2 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelOptionTab)) == (int) 2;
        // read tab == 0
        viewModelOptionTabInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelOptionTab)) == (int) 0;
        // read tab == 3
        viewModelOptionTabInt3 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelOptionTab)) == (int) 3;
        // read tab == 1
        viewModelOptionTabInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelOptionTab)) == (int) 1;
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelOptionTabInt2) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelOptionTabInt0) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelOptionTabInt3) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelOptionTabInt1) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
        // read (tab == 3) ? View.VISIBLE : View.INVISIBLE
        viewModelOptionTabInt3Visibility = ((viewModelOptionTabInt3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read (tab == 2) ? View.VISIBLE : View.INVISIBLE
        viewModelOptionTabInt2Visibility = ((viewModelOptionTabInt2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read (tab == 1) ? View.VISIBLE : View.INVISIBLE
        viewModelOptionTabInt1Visibility = ((viewModelOptionTabInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read (tab == 0) ? View.VISIBLE : View.INVISIBLE
        viewModelOptionTabInt0Visibility = ((viewModelOptionTabInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // A tab change alone (bit 0) skips this; the header gets a view model only when it was
    // replaced or all was invalidated.
    if ((dirtyFlags & 0x6L) != 0) {
      // the view model is the header's view model too
      viewModelBackTitle = viewModel;
      this.mboundView9.setViewModel(viewModelBackTitle);
    }
    // Example: a tab value of 2 checks mboundView5 and shows mboundView6, while the other
    // checkboxes are unchecked and their indicators INVISIBLE, keeping their space; a null view
    // model, observable or value unboxes to 0 and selects the first pair.
    if ((dirtyFlags & 0x7L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelOptionTabInt0);
        this.mboundView2.setVisibility(viewModelOptionTabInt0Visibility);
        CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelOptionTabInt1);
        this.mboundView4.setVisibility(viewModelOptionTabInt1Visibility);
        CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelOptionTabInt2);
        this.mboundView6.setVisibility(viewModelOptionTabInt2Visibility);
        CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelOptionTabInt3);
        this.mboundView8.setVisibility(viewModelOptionTabInt3Visibility);
    }
    // Runs the header's pending bindings in the same pass, after its view model was set above.
    executeBindingsOn(this.mboundView9);
  }
}
