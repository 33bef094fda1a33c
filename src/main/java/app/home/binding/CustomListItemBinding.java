/*
 * Binds one row of the custom list. Six nullable variables (maxValue, info, minValue,
 * defaultValue, selected, enabled) drive a progress bar, the value, label and description text
 * views, and the title text view's background and text. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind; the bits are 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 in that
 * order, and 0x40 marks a full invalidate. executeBindings snapshots and clears the mask, then
 * computes and applies only the values whose own bit or the 0x40 bit is set. No observable fields
 * are registered, so new values reach the views only through the setters.
 */
package app.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

@SuppressWarnings("unchecked")
public class CustomListItemBinding extends ItemCustomInfoBinding {

    /**
     * There are no included layouts, so mapBindings works from the id table and the view tags
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        // Views that have ids but no binding expression take slots 6 to 8. Slots 0 to 5 are the
        // tagged views wired up in the constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_item, 6);
        viewsWithIds.put(R.id.tv_plan_text, 7);
        viewsWithIds.put(R.id.tv_delete, 8);
    }

    // views
    @NonNull
    public final com.galletor.library.widget.round.RoundRelativeLayout layoutItem;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public CustomListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root item layout, 1, 2, 4 and 5 are text views, 3 is the
        // progress bar, and 6 to 8 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    public CustomListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are reserved, which matches onFieldChange returning false
        // unconditionally.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.tvTitle.setTag(null);
        this.layoutItem = (com.galletor.library.widget.round.RoundRelativeLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.tvValue.setTag(null);
        this.tvLabel.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Forces a complete first bind, since 0x40 is part of every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 replaces any partial bits. That is harmless, because the
            // full-invalidate bit redoes every group anyway.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id dispatches to its typed setter. A value of the wrong boxed type throws
        // ClassCastException on the cast, and an unknown id returns false.
        if (home.BR.maxValue == variableId) {
            setMaxValue((java.lang.Integer) variable);
        } else if (home.BR.info == variableId) {
            setInfo((java.lang.String) variable);
        } else if (home.BR.minValue == variableId) {
            setMinValue((java.lang.Integer) variable);
        } else if (home.BR.defaultValue == variableId) {
            setDefaultValue((java.lang.Integer) variable);
        } else if (home.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (home.BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMaxValue(@Nullable java.lang.Integer MaxValue) {
        this.maxValue = MaxValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(home.BR.maxValue);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        this.info = Info;
        synchronized (this) {
            // Bit 0x2 is tested only by the 0x42 mask, so changing info rebinds just the tvValue
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(home.BR.info);
        super.requestRebind();
    }

    @Override
    public void setMinValue(@Nullable java.lang.Integer MinValue) {
        this.minValue = MinValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(home.BR.minValue);
        super.requestRebind();
    }

    @Override
    public void setDefaultValue(@Nullable java.lang.Integer DefaultValue) {
        this.defaultValue = DefaultValue;
        synchronized (this) {
            // Bit 0x8 refreshes only the description text, which is rebuilt from a format string
            // with defaultValue as its argument.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(home.BR.defaultValue);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x10 refreshes the label and description visibility and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(home.BR.selected);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bit 0x20 refreshes the title's background and text together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(home.BR.enabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the mask is taken and cleared under the lock, a setter called during this
            // pass lands in the next one.
            mDirtyFlags = 0;
        }
        java.lang.Integer maxValue = this.maxValue;
        java.lang.String info = this.info;
        int progressBarSetMaxMinValueUnboxed3 = 0;
        java.lang.Integer minValue = this.minValue;
        java.lang.Integer defaultValue = this.defaultValue;
        int tvDescSelectedINVISIBLEVISIBLE5 = 0;
        java.lang.String tvTitleGetResourcesGetString6 = null;
        java.lang.String tvDescSetTextTvDescGetResourcesGetString2 = null;
        int tvLabelSelectedVISIBLEINVISIBLE10 = 0;
        int progressBarSetProgressMaxValueUnboxed7 = 0;
        android.graphics.drawable.Drawable tvTitleEnabledTvTitleGetContextGetDrawableButtonUseNowButtonInUse9 = null;
        java.lang.Boolean selected = this.selected;
        boolean selectedUnboxed11 = false;
        java.lang.Boolean enabled = this.enabled;
        boolean enabledUnboxed13 = false;

        if ((dirtyFlags & 0x41L) != 0) {
            progressBarSetProgressMaxValueUnboxed7 = safeUnbox(maxValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            progressBarSetMaxMinValueUnboxed3 = safeUnbox(minValue);
        }
        // Example: setDefaultValue(30) sets 0x8, so only this block and the matching setText below
        // run, and the description shows the custom_list_item_long_text format filled with 30.
        if ((dirtyFlags & 0x48L) != 0) {
            // read tvDesc.getResources()
            tvDescSetTextTvDescGetResourcesGetString2 = tvDesc.getResources().getString(R.string.custom_list_item_long_text, defaultValue);
        }
        // selected
        if ((dirtyFlags & 0x50L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset selected behaves as not
            // selected.
            selectedUnboxed11 = safeUnbox(selected);
            if ((dirtyFlags & 0x50L) != 0) {
                if (selectedUnboxed11) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // The label and description swap: selected shows tvLabel and hides tvDesc, and
            // unselected does the reverse. INVISIBLE keeps the hidden view's space, so the row
            // does not reflow.
            tvLabelSelectedVISIBLEINVISIBLE10 = selectedUnboxed11 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            tvDescSelectedINVISIBLEVISIBLE5 = selectedUnboxed11 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // enabled
        if ((dirtyFlags & 0x60L) != 0) {

            // A null enabled unboxes to false and picks the button_in_use drawable and the no-use
            // text. true picks button_use_now and the used text.
            enabledUnboxed13 = safeUnbox(enabled);
            if ((dirtyFlags & 0x60L) != 0) {
                if (enabledUnboxed13) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // AppCompatResources loads the drawable with the view's context and theme, which also
            // covers vector drawables on older platform versions.
            tvTitleEnabledTvTitleGetContextGetDrawableButtonUseNowButtonInUse9 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle.getContext(), enabledUnboxed13 ? R.drawable.button_use_now : R.drawable.button_in_use);

            tvTitleGetResourcesGetString6 = tvTitle.getResources().getString((enabledUnboxed13) ? (R.string.custom_list_item_button_used_text) : (R.string.custom_list_item_button_no_use_text));
        }
        // View writes come only after every value is computed. Each group is gated by the same
        // mask that computed its value, so a skipped group keeps its previous state.
        if ((dirtyFlags & 0x60L) != 0) {
            this.tvTitle.setBackground(tvTitleEnabledTvTitleGetContextGetDrawableButtonUseNowButtonInUse9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleGetResourcesGetString6);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.progressBar.setMax(progressBarSetMaxMinValueUnboxed3);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.progressBar.setProgress(progressBarSetProgressMaxValueUnboxed7);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, info);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.tvLabel.setVisibility(tvLabelSelectedVISIBLEINVISIBLE10);
            this.tvDesc.setVisibility(tvDescSelectedINVISIBLEVISIBLE5);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescSetTextTvDescGetResourcesGetString2);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
