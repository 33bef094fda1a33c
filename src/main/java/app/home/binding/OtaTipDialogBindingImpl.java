/*
 * Fills two text views of the dialog from one FirmwareEntity. setFirmware and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears
 * those bits, then reads title, verPackage and remark. It writes the title joined to the version
 * package into one view and the remark into the other. No observable fields are tracked, so the
 * text changes only after a new setFirmware or invalidateAll.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.module.home.R;

import androidx.annotation.Nullable;

public class OtaTipDialogBindingImpl extends OtaTipDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Gives the update button and cancel text fixed slots 3 and 4, which the second constructor
    // reads by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_update, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
  }

  @androidx.annotation.NonNull
  public final FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView mboundView1;

  @androidx.annotation.NonNull
  public final TextView mboundView2;

  /**
   * Bit 0 (0x1) marks a new firmware and bit 1 (0x2) a full refresh; every access happens inside
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public OtaTipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // mapBindings fills a 5-slot array: slot 0 is the FrameLayout root, slots 1 and 2 the text
    // views with expressions, and slots 3 and 4 the views from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public OtaTipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (TextView) bindings[4]
        );
    // The root and both bound text views have their tags reset to null after mapping.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass runs even before any firmware is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 1 alone passes the 0x3 checks below.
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
    // Only the firmware variable is accepted; any other ID returns false.
    if (home.BR.firmware == variableId) {
      setFirmware((FirmwareEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirmware(@Nullable FirmwareEntity Firmware) {
    this.firmware = Firmware;
    synchronized(this) {
      // ORing keeps a pending full refresh from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(home.BR.firmware);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setFirmware arriving mid-pass sets
      // fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxFirmwareVerPackage = null;
    FirmwareEntity firmware = this.firmware;
    java.lang.String firmwareVerPackage = null;
    java.lang.String firmwareRemark = null;
    java.lang.String firmwareTitle = null;

    // Both texts are built only when a bit in 0x3 is set; a title of "Main" and a verPackage of
    // "2.0" become "Main 2.0".
    if ((dirtyFlags & 0x3L) != 0) {
      if (firmware != null) {
        // read Firmware.verPackage
        firmwareVerPackage = firmware.verPackage;
        // read Firmware.remark
        firmwareRemark = firmware.remark;
        // read Firmware.title
        firmwareTitle = firmware.title;
      }


      // title and version package, separated by a space
      androidxDatabindingViewDataBindingSafeUnboxFirmwareVerPackage = String.format("%s %s", firmwareTitle, firmwareVerPackage);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both writes use the values read above, so the two views always show the same firmware.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxFirmwareVerPackage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, firmwareRemark);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Firmware
      flag 1 (0x2L): null
    flag mapping end*/
}
