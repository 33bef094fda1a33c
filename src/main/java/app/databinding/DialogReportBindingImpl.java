package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galletor.module.data.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Has no expressions, so the update pass only clears the pending flag.
 */
public class DialogReportBindingImpl extends DialogReportBinding {

  @Nullable
  public static final ViewDataBinding.i_2 sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The pager takes slot 1 after the root, giving two slots in total.
    sViewsWithIds.put(R.id.viewPager, 1);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public DialogReportBindingImpl(@Nullable androidx.databinding.l_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, g0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public DialogReportBindingImpl(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    H0(root);
    d0();
  }

  @Override
  public void d0() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    v0();
  }

  @Override
  public boolean b0() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean a1(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reports every variable as set although none exist or are stored.
    return variableSet;
  }

  @Override
  public boolean i0(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void v() {
    synchronized(this) {
      // Clearing the flag lets the binding report no pending work afterwards.
      mDirtyFlags = 0;
    }
  }
}
