/*
 * Concrete binding for item_data_day. It binds a caption text, a day number formatted through a
 * string resource, and an image level applied both to an icon and to a layered background. Setters
 * store the value, set one dirty bit (0x1 day number, 0x2 caption, 0x4 image level; 0x8 means
 * everything) and request a rebind. executeBindings takes the bits under a lock and updates only
 * the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galletor.module.data.R;

import app.adapter.BackgroundBindingAdapters;
import data.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDataDayBindingImpl extends ItemDataDayBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only iv_sj has an id mapping, at slot 5. Slots 0 to 4 are located through tags in the layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_sj, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.RelativeLayout mboundView2;

  @NonNull
  public final android.widget.TextView captionView;
  @NonNull
  public final android.widget.ImageView levelIcon;
  @NonNull
  public final android.widget.TextView dayNumberView;

  /**
   * Starts with every bit set, so a binding is pending immediately. invalidateAll then replaces
   * this with 0x8.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemDataDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the five tagged views plus iv_sj.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemDataDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      );
    // Each tag is cleared once the view is held in a field, since the tag was needed only to find
    // the view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.captionView = (android.widget.TextView) bindings[1];
    this.captionView.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.levelIcon = (android.widget.ImageView) bindings[3];
    this.levelIcon.setTag(null);
    this.dayNumberView = (android.widget.TextView) bindings[4];
    this.dayNumberView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask in executeBindings (0x9, 0xa and 0xc), so it refreshes all
        // three outputs.
        mDirtyFlags = 0x8L;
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
    if (BR.clearValue == variableId) {
      setDayNumber((Integer) variable);
    }
    else if (BR.brushTime == variableId) {
      setCaption((String) variable);
    }
    else if (BR.clearState == variableId) {
      setImageLevel((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCaption(@Nullable String Caption) {
    this.caption = Caption;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.brushTime);
    super.requestRebind();
  }
  @Override
  public void setImageLevel(@Nullable Integer ImageLevel) {
    this.imageLevel = ImageLevel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clearState);
    super.requestRebind();
  }
  @Override
  public void setDayNumber(@Nullable Integer DayNumber) {
    this.dayNumber = DayNumber;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clearValue);
    super.requestRebind();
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
    java.lang.Integer dayNumber = this.dayNumber;
    java.lang.String caption = this.caption;
    java.lang.Integer imageLevel = this.imageLevel;
    android.content.res.Resources dayNumberViewResources = null;
    java.lang.String dayNumberViewAndroidStringReportDayItemQjdTextDayNumber = null;
    int levelIconLevel = 0;

    // Example: setDayNumber(12) sets 0x1, and 0x1 & 0x9 is nonzero, so the day text is reformatted
    // while the caption and level are skipped. The number is passed unchanged as the format
    // argument of report_day_item_qjd_text.
    if ((dirtyFlags & 0x9L) != 0) {
        // read dayNumberView.getResources()
        dayNumberViewResources = dayNumberView.getResources();
        // read @string/report_day_item_qjd_text
        dayNumberViewAndroidStringReportDayItemQjdTextDayNumber = dayNumberViewResources.getString(R.string.report_day_item_qjd_text, dayNumber);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // read safeUnbox(imageLevel)
        levelIconLevel = ViewDataBinding.safeUnbox(imageLevel);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
        // current text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The same level goes to the background adapter for mboundView2 and to the icon's drawable
        // level, which keeps the two in step.
        BackgroundBindingAdapters.setLayerBackground(this.mboundView2, levelIconLevel);
        this.levelIcon.setImageLevel(levelIconLevel);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayNumberView, dayNumberViewAndroidStringReportDayItemQjdTextDayNumber);
    }
  }
}
