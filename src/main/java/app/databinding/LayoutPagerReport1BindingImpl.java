/*
 * Implements the report-1 pager binding. It maps the six tagged views of the layout and records
 * which bindable inputs changed as bits in mDirtyFlags: bit 1 for mValue, bit 2 for mValues and
 * bit 4 for a full refresh. Setters and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object's lock and updates only the
 * views whose inputs are flagged: the Integer becomes the text of mboundView5, and the first four
 * array entries are formatted into the four named TextViews.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import data.BR;

import com.galletor.module.data.R;

public class LayoutPagerReport1BindingImpl extends LayoutPagerReport1Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final TextView mboundView5;

  public long mDirtyFlags;

  static {
    sIncludes = null;
    // No views are located by id and no layouts are included, so all six slots come from the
    // layout's binding tags.
    sViewsWithIds = null;
  }

  public LayoutPagerReport1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots: 0 is the ConstraintLayout root, 5 is the TextView that shows mValue,
    // and 1 to 4 are the named TextViews in the order the next constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LayoutPagerReport1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map as tvFirst=4, tvSecond=1, tvThird=3 and tvFourth=2, so changing the tag order in
    // the layout requires changing these indices.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // invalidateAll below overwrites this with 4, which matches both the 5 and 6 masks, so the
    // first pass fills every view.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (TextView)bindings[5];
    this.mboundView5.setTag(null);
    this.tvFirst.setTag(null);
    this.tvSecond.setTag(null);
    this.tvThird.setTag(null);
    this.tvFourth.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.averageRate routes to setValue. The casts throw ClassCastException for a non-null object
    // of another type, and an unlisted id returns false.
    if (BR.averageRate == variableId) {
      setValue((Integer) variable);
    } else if (BR.values == variableId) {
      setValues((Integer[]) variable);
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
      // Assigning rather than OR-ing drops any pending bits 1 and 2; bit 4 alone still selects
      // every view in executeBindings.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setValue(@Nullable Integer Value) {
    this.mValue = Value;
    synchronized(this) {
      // The bit is set under the lock so it cannot be lost against executeBindings clearing
      // mDirtyFlags at the same time.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.averageRate);
    super.requestRebind();
  }

  @Override
  public void setValues(@Nullable Integer[] Values) {
    this.mValues = Values;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.values);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock means a setter called while the views update sets its
      // bit again and causes another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer value = mValue;
    Integer[] values = mValues;
    Integer valuesIndex0 = null;
    Integer valuesIndex1 = null;
    Integer valuesIndex2 = null;
    Integer valuesIndex3 = null;
    String stringValueOfJavaLangObjectValue = null;
    String tvFirstAndroidStringReportTimeTextValuesIndex3String = null;
    String tvSecondAndroidStringReportTimeTextValuesIndex2String = null;
    String tvThirdAndroidStringReportTimeTextValuesIndex1String = null;
    String tvFourthAndroidStringReportTimeTextValuesIndex0String = null;

    if ((dirtyFlags & 5) != 0) {



        // safeUnbox turns a null mValue into 0, so the view then shows "0"; a value of 42 shows
        // "42".
        stringValueOfJavaLangObjectValue = String.valueOf(ViewDataBinding.safeUnbox(value));
      }
            if ((dirtyFlags & 6) != 0) {

          // A null array leaves all four entries null. getFromArray also returns null for an index
          // past the end, so a two-element array fills only valuesIndex0 and valuesIndex1.
          if (values != null) {
              valuesIndex2 = ViewDataBinding.getFromArray(values, 2);
              valuesIndex1 = ViewDataBinding.getFromArray(values, 1);
              valuesIndex3 = ViewDataBinding.getFromArray(values, 3);
              valuesIndex0 = ViewDataBinding.getFromArray(values, 0);
          }

        // the entries are shown in reverse order of the views
        tvSecondAndroidStringReportTimeTextValuesIndex2String = tvSecond.getResources().getString(R.string.report_time_text, valuesIndex2);
        tvThirdAndroidStringReportTimeTextValuesIndex1String = tvThird.getResources().getString(R.string.report_time_text, valuesIndex1);
        tvFirstAndroidStringReportTimeTextValuesIndex3String = tvFirst.getResources().getString(R.string.report_time_text, valuesIndex3);
        tvFourthAndroidStringReportTimeTextValuesIndex0String = tvFourth.getResources().getString(R.string.report_time_text, valuesIndex0);
      }
              // Mask 5 is bit 1 (mValue) or bit 4 (full refresh), so when only mValues changed,
              // mboundView5 keeps its text.
              if ((dirtyFlags & 5) != 0) {
          TextViewBindingAdapter.setText(this.mboundView5, stringValueOfJavaLangObjectValue);
    }
    if ((dirtyFlags & 6) != 0) {
          // With values {10, 20, 30, 40}, tvFirst through tvFourth receive the report_time_text
          // format filled with 40, 30, 20 and 10.
          TextViewBindingAdapter.setText(this.tvFirst, tvFirstAndroidStringReportTimeTextValuesIndex3String);
          TextViewBindingAdapter.setText(this.tvSecond, tvSecondAndroidStringReportTimeTextValuesIndex2String);
          TextViewBindingAdapter.setText(this.tvThird, tvThirdAndroidStringReportTimeTextValuesIndex1String);
          TextViewBindingAdapter.setText(this.tvFourth, tvFourthAndroidStringReportTimeTextValuesIndex0String);
    }
  }
}
