/*
 * Binds the report details layout to an Integer array of levels and an Integer index, with no
 * observables. Each setter sets its own dirty bit and requests a rebind. executeBindings uses the
 * bits to update only what changed: the array drives the levels of four icons, and the index
 * drives the level icon and two texts picked from string-array resources. Missing array entries
 * and a null index fall back to 0 through safe unboxing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galletor.module.data.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import data.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReportDetailsBindingImpl extends FragmentReportDetailsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 8 to 10 are found by id and slots 0 to 7 by binding tags, slot 5 being the level icon;
   * eleven slots in all.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_time, 8);
    sViewsWithIds.put(R.id.layout_tooth, 9);
    sViewsWithIds.put(R.id.layout_qdh, 10);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView1;
  @NonNull
  public final android.widget.ImageView mboundView2;
  @NonNull
  public final android.widget.ImageView mboundView3;
  @NonNull
  public final android.widget.ImageView mboundView4;
  @NonNull
  public final android.widget.TextView mboundView6;
  @NonNull
  public final android.widget.TextView mboundView7;

  // bit 0: toothLevels, bit 1: toothIndex, bit 2: invalidate all
  public long mDirtyFlags = -1L;

  public ReportDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ReportDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots; mapped views go to the base in its order: icon, qdhLayout,
    // toothLayout, timeText.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.galletor.library.widget.text.TextViewDrawable) bindings[8]
        );
    // The level icon is found by tag rather than id, so its marker is cleared like those of the
    // other bound views.
    this.levelIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone stands for everything; both masks used in executeBindings, 0x5 and 0x6,
        // include it.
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
    // The variable ids BR.coverages and BR.clearState map to the levels and the index; other ids
    // return false.
    if (BR.coverages == variableId) {
      setToothLevels((Integer[]) variable);
    }
    else if (BR.clearState == variableId) {
      setToothIndex((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToothLevels(@Nullable Integer[] ToothLevels) {
    this.mToothLevels = ToothLevels;
    synchronized(this) {
      // Bit 0 marks the levels, so the next pass redoes only the four icon levels.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.coverages);
    super.requestRebind();
  }
  @Override
  public void setToothIndex(@Nullable Integer ToothIndex) {
    this.mToothIndex = ToothIndex;
    synchronized(this) {
      // Bit 1 marks the index, so the next pass redoes the level icon and the two texts.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clearState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter call during the pass sets a fresh bit and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer[] toothLevels = mToothLevels;
    java.lang.Integer toothIndex = mToothIndex;
    java.lang.String toothTXToothIndex = null;
    int androidxDatabindingViewDataBindingSafeUnboxToothIndex = 0;
    java.lang.Integer toothLevelsLevel2 = null;
    java.lang.Integer toothLevelsLevel0 = null;
    int androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel2 = 0;
    java.lang.String toothJLToothIndex = null;
    java.lang.Integer toothLevelsLevel3 = null;
    int androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel0 = 0;
    java.lang.Integer toothLevelsLevel1 = null;
    int androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel3 = 0;
    int androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel1 = 0;

    // Example: toothLevels {3, 1} gives null for entries 2 and 3 through getFromArray's bounds
    // check, safeUnbox makes those 0, and mboundView1 to mboundView4 end up with levels 0, 3, 1,
    // 0.
    if ((dirtyFlags & 0x5L) != 0) {



      // A null array leaves all four entries null, so every icon gets level 0.
      if (toothLevels != null) {
        // read toothLevels[0]
        toothLevelsLevel0 = getFromArray(toothLevels, 0);
        // read toothLevels[2]
        toothLevelsLevel2 = getFromArray(toothLevels, 2);
        // read toothLevels[3]
        toothLevelsLevel3 = getFromArray(toothLevels, 3);
        // read toothLevels[1]
        toothLevelsLevel1 = getFromArray(toothLevels, 1);
      }


      // read SafeUnbox.unbox(toothLevels[0])
      androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel0 = ViewDataBinding.safeUnbox(toothLevelsLevel0);
      // read SafeUnbox.unbox(toothLevels[2])
      androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel2 = ViewDataBinding.safeUnbox(toothLevelsLevel2);
      // read SafeUnbox.unbox(toothLevels[3])
      androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel3 = ViewDataBinding.safeUnbox(toothLevelsLevel3);
      // read SafeUnbox.unbox(toothLevels[1])
      androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel1 = ViewDataBinding.safeUnbox(toothLevelsLevel1);
    }
    // A null index unboxes to 0, so the first entry of each string array is used; an index past an
    // array's end gives null text.
    if ((dirtyFlags & 0x6L) != 0) {



        // read SafeUnbox.unbox(toothIndex)
        androidxDatabindingViewDataBindingSafeUnboxToothIndex = ViewDataBinding.safeUnbox(toothIndex);


        // read toothTX[SafeUnbox.unbox(toothIndex)]
        toothTXToothIndex = getFromArray(mboundView7.getResources().getStringArray(R.array.report_tooth_tx_array), androidxDatabindingViewDataBindingSafeUnboxToothIndex);
        // read toothJL[SafeUnbox.unbox(toothIndex)]
        toothJLToothIndex = getFromArray(mboundView6.getResources().getStringArray(R.array.report_tooth_jl_array), androidxDatabindingViewDataBindingSafeUnboxToothIndex);
    }
    // The level icon's drawable level is the index itself, the same number that picks the two
    // strings.
    if ((dirtyFlags & 0x6L) != 0) {

        this.levelIcon.setImageLevel(androidxDatabindingViewDataBindingSafeUnboxToothIndex);
        TextViewBindingAdapter.setText(this.mboundView6, toothJLToothIndex);
        TextViewBindingAdapter.setText(this.mboundView7, toothTXToothIndex);
    }
    // Mapping is mboundView1 to entry 2, mboundView2 to entry 0, mboundView3 to entry 1,
    // mboundView4 to entry 3.
    if ((dirtyFlags & 0x5L) != 0) {

        this.mboundView1.setImageLevel(androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel2);
        this.mboundView2.setImageLevel(androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel0);
        this.mboundView3.setImageLevel(androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel1);
        this.mboundView4.setImageLevel(androidxDatabindingViewDataBindingSafeUnboxToothLevelsLevel3);
    }
  }
}
