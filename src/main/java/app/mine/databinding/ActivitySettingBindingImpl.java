/*
 * Binds the settings layout to a SettingViewModel. It shows version and description texts and
 * hands the same model to an included back-title bar. setViewModel and change notifications from
 * the two observable fields set bits in mDirtyFlags and request a rebind. executeBindings reads
 * only the fields whose masks are hit and updates the texts and the title bar's model.
 * Invalidation, pending-work checks, lifecycle owner and execution are all forwarded to the
 * included title-bar binding, so both bind in one pass.
 */
package app.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.BaseViewModel;
import app.binding.IncludeLayoutBackTitleBinding;
import app.mine.BR;
import app.mine.setting.SettingViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots: slot 0 is the root, which includes include_layout_back_title, and that
    // included layout's binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        0, new String[] {"include_layout_back_title"}
        , new int[] {3}
        , new int[] {com.galletor.library.base.R.layout.include_layout_back_title});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView mboundView1;
  @NonNull
  public final TextView mboundView2;
  /**
   * Child binding for the included title bar. It is invalidated, checked for pending work, given
   * the lifecycle owner and executed together with this binding.
   */
  @Nullable
  public final IncludeLayoutBackTitleBinding titleBar;
  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable fields: version registers in slot 0 and description in slot 1.
    super(bindingComponent, root, 2
        );
    this.titleBar = (IncludeLayoutBackTitleBinding) bindings[3];
    // Marks the included binding as contained by this one.
    setContainedBinding(this.titleBar);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit and is part of every mask in executeBindings (0xd, 0xe and
        // 0xc).
        mDirtyFlags = 0x8L;
    }
    // The title bar keeps its own dirty flags, so it is invalidated separately.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the included title bar also counts as pending here.
      if (titleBar.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is the view-model bit, also part of each mask, so a new model rereads both fields
        // and re-sets the title bar's model.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout uses the same lifecycle owner as this one.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVersion((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelDescription((ObservableField) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelVersion(ObservableField<String> ViewModelVersion, int fieldId) {
    // Only whole-object notifications mark bit 0x1; description follows the same rule with 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Pending bits are copied and cleared under the lock, so changes during this pass schedule
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelGetVersionVal = null;
    java.lang.String viewModelGetDescriptionVal = null;
    SettingViewModel viewModel = mViewModel;
    BaseViewModel viewModelTitleBar = null;
    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xdL) != 0) {
          // read viewModel.version
          ObservableField<String> viewModelVersion = null;
          // read viewModel.version.get()
          java.lang.String viewModelVersionGetValue = null;
          if (viewModel != null) {
            viewModelVersion = viewModel.version;
          }
          updateRegistration(0, viewModelVersion);
          if (viewModelVersion != null) {
            viewModelVersionGetValue = viewModelVersion.get();
          }

          // The version is formatted into the setting_version_info_text resource. With no model or
          // no version, null is passed as the format argument.
          viewModelGetVersionVal = mboundView1.getResources().getString(com.galletor.module.mine.R.string.setting_version_info_text, viewModelVersionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
          // read viewModel.description
          ObservableField<String> viewModelDescription = null;
          if (viewModel != null) {
            viewModelDescription = viewModel.description;
          }
          updateRegistration(1, viewModelDescription);
          if (viewModelDescription != null) {
            viewModelGetDescriptionVal = viewModelDescription.get();
          }
        }
      // 0xc: the title bar needs a new model only on a new view model or a full refresh, not when
      // version or description change.
      if ((dirtyFlags & 0xcL) != 0) {

          if (viewModel != null) {
              // the view model is also the title bar's model
              viewModelTitleBar = viewModel;
          }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {


        // With no view model this passes null, clearing the title bar's model.
        this.titleBar.setViewModel(viewModelTitleBar);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, viewModelGetVersionVal);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelGetDescriptionVal);
    }
    // Runs the included binding's own pending work at the end of every pass, even when none of
    // this binding's bits were set.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
   
}
