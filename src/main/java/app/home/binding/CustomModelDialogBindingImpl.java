/*
 * Copies the fields of one CustomEntity into the dialog's views. setEntity and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, then reads title, mouthType, mouthHabit, meiBai and period from the entity
 * and formats two strings from resources. It pushes the title to the EditText, sends mouthType and
 * mouthHabit through CustomBindingAdapter, and writes meiBai and period / 7 into two formatted
 * text views. No observable fields are tracked, so the views change only after a new setEntity or
 * invalidateAll.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.db.entity.CustomEntity;
import com.galletor.module.home.R;

import androidx.annotation.Nullable;

public class CustomModelDialogBindingImpl extends CustomModelDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the IDs of views that carry no expression to fixed slots 6 to 10 of the bindings array,
    // which the second constructor then reads by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_info_1, 6);
    sViewsWithIds.put(R.id.tv_info_2, 7);
    sViewsWithIds.put(R.id.tv_info_3, 8);
    sViewsWithIds.put(R.id.tv_info_4, 9);
    sViewsWithIds.put(R.id.btn_commit, 10);
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView mboundView2;

  @androidx.annotation.NonNull
  public final TextView mboundView3;

  @androidx.annotation.NonNull
  public final TextView mboundView4;

  @androidx.annotation.NonNull
  public final TextView mboundView5;

  /**
   * Bit 0 (0x1) means the entity changed and bit 1 (0x2) means a full refresh; every read and
   * write happens inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public CustomModelDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // mapBindings fills an 11-slot array: slot 0 is the root layout, slots 1 to 5 the views with
    // expressions, and slots 6 to 10 those listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CustomModelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[10]
        , (EditText) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // Each view bound by an expression has its tag reset to null once it has been mapped.
    this.editText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills the views even if setEntity is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 1 alone is enough to pass the 0x3 checks in
        // executeBindings.
        mDirtyFlags = 0x2L;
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
    // Only the entity variable is accepted; any other ID returns false so the caller knows nothing
    // was set.
    if (home.BR.entity == variableId) {
      setEntity((CustomEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable CustomEntity Entity) {
    this.entity = Entity;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(home.BR.entity);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a change
    // to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setEntity that arrives during binding
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String entityMeiBai = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxLevelTextViewAndroidStringCustomListItemLevelText = null;
    java.lang.String entityMouthHabit = null;
    java.lang.String entityTitle = null;
    java.lang.String entityMouthType = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxDWeekTextViewAndroidStringCustomListItemLongText = null;
    int entityPeriod = 0;

    CustomEntity entity = this.entity;

    // With a null entity the strings stay null and period stays 0, so the long text is formatted
    // with 0; a period of 20 gives 20 / 7 = 2 by integer division.
    if ((dirtyFlags & 0x3L) != 0) {
      if (entity != null) {
        // read Entity.period
        entityPeriod = entity.period;
        // read Entity.meiBai
        entityMeiBai = entity.meiBai;
        // read Entity.mouthHabit
        entityMouthHabit = entity.mouthHabit;
        // read Entity.title
        entityTitle = entity.title;
        // read Entity.mouthType
        entityMouthType = entity.mouthType;
      }


      // read Entity.period / 7
      androidxDatabindingViewDataBindingSafeUnboxDWeekTextViewAndroidStringCustomListItemLongText = mboundView5.getResources().getString(R.string.custom_list_item_long_text, (entityPeriod / 7));
      // read Entity.meiBai
      androidxDatabindingViewDataBindingSafeUnboxLevelTextViewAndroidStringCustomListItemLevelText = mboundView4.getResources().getString(R.string.custom_list_item_level_text, entityMeiBai);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Rewrites the EditText from the entity on every pass, replacing whatever it held before.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, entityTitle);
      app.adapter.CustomBindingAdapter.setMouthType(this.mboundView2, entityMouthType);
      app.adapter.CustomBindingAdapter.setMouthHabit(this.mboundView3, entityMouthHabit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxLevelTextViewAndroidStringCustomListItemLevelText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxDWeekTextViewAndroidStringCustomListItemLongText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Entity
      flag 1 (0x2L): null
    flag mapping end*/
}
