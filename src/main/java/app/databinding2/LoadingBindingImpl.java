/*
 * Concrete binding for activity_loading built around a dirty-bit mask guarded by the instance
 * lock. setText and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * the mask, then pushes the text into the bound text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.brush.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoadingBindingImpl extends LoadingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsById = new SparseIntArray();
  static {
    // tv_text goes into slot 2 of the bindings array. Slot 0 is the root and slot 1 is the tagged
    // text view.
    viewsById.put(R.id.tv_text, 2);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView textView;

  /**
   * Bit 0x1 means the text changed and 0x2 means a full rebind. Starting at -1 makes
   * hasPendingBindings true even before the constructor calls invalidateAll.
   */
  public long dirtyBits = -1L;

  public LoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsById));
  }
  public LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyBits = 0x2L;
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
    // Id 11 is the same id setText reports through notifyPropertyChanged; any other id returns
    // false.
    if (11 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
        dirtyBits |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyBits = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setText that races with this pass sets fresh
      // bits for the next pass.
      dirtyBits = this.dirtyBits;
      this.dirtyBits = 0;
    }
    String text = this.text;
    // Mask 0x3 fires on a text change, a full invalidation, or both; for example, setText alone
    // leaves 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyBits & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
