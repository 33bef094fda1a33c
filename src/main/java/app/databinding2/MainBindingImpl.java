/*
 * Concrete binding for activity_main with no bindable variables. It maps the layout's views into a
 * three-slot array and hands the frame layout and navigation bar to the base class. A one-bit
 * dirty mask keeps a pass pending until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.brush.R;
import com.galletor.library.widget.navigationbar.BottomNavigationBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainBindingImpl extends MainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsById = new SparseIntArray();
  static {
    // Slot 1 holds the tab_fragment_main frame layout and slot 2 the bottom navigation bar; slot 0
    // is the root.
    viewsById.put(R.id.tab_fragment_main, 1);
    viewsById.put(R.id.bottom_navigation, 2);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyBits = -1L;

  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsById));
  }
  public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavigationBar) bindings[2]
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses; it stands for a full rebind.
        dirtyBits = 0x1L;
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
    // No variables are declared, so the id and value are not stored anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Nothing is written to views; the pass only clears the mask so hasPendingBindings turns
    // false.
    synchronized(this) {
      this.dirtyBits = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
