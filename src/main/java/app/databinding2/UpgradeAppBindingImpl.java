/*
 * Concrete binding for the upgrade dialog layout that turns four values (description, forceUpdate,
 * progress, versionName) into view text, visibility and progress. Each setter stores its value,
 * sets its own dirty bit under the instance lock, notifies listeners and requests a rebind.
 * invalidateAll sets a separate bit that stands for all four values. executeBindings snapshots and
 * clears the mask, then recomputes and applies only the parts whose value bit or full-rebind bit
 * is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.brush.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class UpgradeAppBindingImpl extends UpgradeAppBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsById = new SparseIntArray();
  static {
    // Views with ids take slots 6 to 12. Slots 0 to 5 are the root and the tagged views that the
    // bindings write to, with the progress bar in slot 3.
    viewsById.put(R.id.layout_title, 6);
    viewsById.put(R.id.tv_dialog_title, 7);
    viewsById.put(R.id.btn_close, 8);
    viewsById.put(R.id.line, 9);
    viewsById.put(R.id.content_lay, 10);
    viewsById.put(R.id.btn_lift, 11);
    viewsById.put(R.id.btn_right, 12);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvHaveNewApp;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final RelativeLayout cancelLayout;
  @NonNull
  public final TextView tvDownloadProgress;

  /**
   * Bits are 0x1 description, 0x2 forceUpdate, 0x4 progress, 0x8 versionName and 0x10 full rebind.
   * Starting at -1 keeps a pass pending before invalidateAll runs.
   */
  public long dirtyBits = -1L;

  public UpgradeAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsById));
  }
  public UpgradeAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (Button) bindings[11]
        , (Button) bindings[12]
        , (LinearLayout) bindings[10]
        , (RelativeLayout) bindings[6]
        , (View) bindings[9]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[7]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvHaveNewApp = (TextView) bindings[1];
    this.tvHaveNewApp.setTag(null);
    this.tvDescription = (TextView) bindings[2];
    this.tvDescription.setTag(null);
    this.cancelLayout = (RelativeLayout) bindings[4];
    this.cancelLayout.setTag(null);
    this.tvDownloadProgress = (TextView) bindings[5];
    this.tvDownloadProgress.setTag(null);
    // progressBar is the base-class field filled from slot 3, so its tag is cleared here as well.
    this.progressBar.setTag(null);
    setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyBits = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyBits != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged. The casts throw
    // ClassCastException if a caller passes a value of the wrong type.
    if (45 == variableId) {
      setDescription((String) variable);
    }
    else if (43 == variableId) {
      setForceUpdate((Boolean) variable);
    }
    else if (39 == variableId) {
      setProgress((Integer) variable);
    }
    else if (47 == variableId) {
      setVersionName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgress(@Nullable Integer Progress) {
    this.progress = Progress;
    synchronized(this) {
        dirtyBits |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setForceUpdate(@Nullable Boolean ForceUpdate) {
    this.forceUpdate = ForceUpdate;
    synchronized(this) {
        dirtyBits |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String Description) {
    this.description = Description;
    synchronized(this) {
        dirtyBits |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setVersionName(@Nullable String VersionName) {
    this.versionName = VersionName;
    synchronized(this) {
        dirtyBits |= 0x8L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyBits = 0;
    synchronized(this) {
      dirtyBits = this.dirtyBits;
      // Clearing under the lock lets a setter that races with this pass leave its bit for the next
      // pass.
      this.dirtyBits = 0;
    }
    String description = this.description;
    boolean androidxDatabindingViewDataBindingSafeUnboxForceUpdate = false;
    Boolean forceUpdate = this.forceUpdate;
    String tvDownloadProgressAndroidStringUpgradeDialogDownloadProgressTvDownloadProgressResourcesGetStringR1StringUpgradeDialogDownload = null;
    int progressInt = 0;
    Integer progress = this.progress;
    String versionName = this.versionName;
    int forceUpdate1View4 = 0;
    String tvDownloadProgressAndroidStringUpgradeDialogDownloadProgressValueOfTvDownloadProgressResourcesGetStringR1StringUpgradeDialogDownloadProgress = null;
    int forceUpdate1View0 = 0;
    String tvHaveNewAppAndroidStringUpgradeTextHaveNewAppVersionNameValueOfTvHaveNewAppResourcesGetStringR1StringUpgradeTextHaveNewAppVersionName = null;
    boolean forceUpdateNot = false;

    // 0x12 means forceUpdate changed or a full rebind. safeUnbox turns a null forceUpdate into
    // false, so with no value set the cancel layout shows and the download views hide.
    long forceUpdateBits = dirtyBits & 0x12L;
    if (forceUpdateBits != 0) {
      androidxDatabindingViewDataBindingSafeUnboxForceUpdate = ViewDataBinding.safeUnbox(forceUpdate);
      if (forceUpdateBits != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxForceUpdate) {
          dirtyBits |= 0x40L;
          dirtyBits |= 0x100L;
        }
        else {
          dirtyBits |= 0x20L;
          dirtyBits |= 0x80L;
        }
      }


      forceUpdateNot = !androidxDatabindingViewDataBindingSafeUnboxForceUpdate;
      // For example, forceUpdate true makes the download text and progress bar VISIBLE and the
      // cancel layout INVISIBLE; false swaps them. INVISIBLE keeps the hidden views' space in the
      // layout.
      forceUpdate1View4 = ((androidxDatabindingViewDataBindingSafeUnboxForceUpdate) ? View.VISIBLE : View.INVISIBLE);
      forceUpdate1View0 = ((forceUpdateNot) ? View.VISIBLE : View.INVISIBLE);
    }
    if ((dirtyBits & 0x14L) != 0) {
      // Progress goes into the format string boxed. The bar below gets the unboxed value, which is
      // 0 when progress is null.
      tvDownloadProgressAndroidStringUpgradeDialogDownloadProgressTvDownloadProgressResourcesGetStringR1StringUpgradeDialogDownload = this.tvDownloadProgress.getResources().getString(R.string.upgrade_dialog_download, progress);

          tvDownloadProgressAndroidStringUpgradeDialogDownloadProgressValueOfTvDownloadProgressResourcesGetStringR1StringUpgradeDialogDownloadProgress = tvDownloadProgressAndroidStringUpgradeDialogDownloadProgressTvDownloadProgressResourcesGetStringR1StringUpgradeDialogDownload;
          progressInt = ViewDataBinding.safeUnbox(progress);
    }
    if ((dirtyBits & 0x18L) != 0) {
      // The version name is formatted into the upgrade_text_haveNewApp string. Mask 0x18 fires on
      // a versionName change or a full rebind.
      tvHaveNewAppAndroidStringUpgradeTextHaveNewAppVersionNameValueOfTvHaveNewAppResourcesGetStringR1StringUpgradeTextHaveNewAppVersionName = this.tvHaveNewApp.getResources().getString(R.string.upgrade_text_haveNewApp, versionName);
    }
    if ((dirtyBits & 0x18L) != 0) {

      TextViewBindingAdapter.setText(this.tvHaveNewApp, tvHaveNewAppAndroidStringUpgradeTextHaveNewAppVersionNameValueOfTvHaveNewAppResourcesGetStringR1StringUpgradeTextHaveNewAppVersionName);
    }
    // Mask 0x11 fires when the description changed or on a full rebind.
    if ((dirtyBits & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.tvDescription, description);
    }
    if ((dirtyBits & 0x12L) != 0) {

      this.cancelLayout.setVisibility(forceUpdate1View0);
      this.tvDownloadProgress.setVisibility(forceUpdate1View4);
      this.progressBar.setVisibility(forceUpdate1View4);
    }
    // For example, after setProgress(50) alone the mask is 0x4. Since 0x4 & 0x14 is nonzero, the
    // text and bar update to 50, while 0x4 & 0x12 is zero and visibility stays as it was.
    if ((dirtyBits & 0x14L) != 0) {

      TextViewBindingAdapter.setText(this.tvDownloadProgress, tvDownloadProgressAndroidStringUpgradeDialogDownloadProgressValueOfTvDownloadProgressResourcesGetStringR1StringUpgradeDialogDownloadProgress);
      this.progressBar.setProgress(progressInt);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
