/*
 * Binds a layout whose root LinearLayout wraps an included back-title layout, and passes the
 * pattern's view model down to that included binding. setPattern stores the pattern and sets bit
 * 1; invalidateAll sets bit 2. executeBindings clears the flags under a lock and, if either bit
 * was set, hands pattern.viewModel (or null) to the included binding before running that binding's
 * pending work. Pending and invalidated state spans both bindings, so hasPendingBindings and
 * invalidateAll also consult or reset the included one.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.library.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.IncludeLayoutBackTitleBinding;
import home.BR;
import pattern.CustomPatternViewModel;
import app.viewmodel.BaseViewModel;

public class ContentBackTitleBinding extends CustomPatternActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes include_layout_back_title; its binding lands at index 1 of
        // the two-element array that mapBindings returns.
        sIncludes.setIncludes(0, new String[]{"include_layout_back_title"}, new int[]{1}, new int[]{R.layout.include_layout_back_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final IncludeLayoutBackTitleBinding backTitle;

    @NonNull
    public final LinearLayout rootLayout;
    // flag
    public long mDirtyFlags = -1L;

    public ContentBackTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ContentBackTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backTitle = (IncludeLayoutBackTitleBinding) bindings[1];
        // Makes rebind requests from the included binding go through this one, so a change inside
        // it schedules this executeBindings, which then runs it.
        setContainedBinding(this.backTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first executeBindings pushes a view model (null if no pattern is set
        // yet) to the included binding.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        backTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // Only BR.variable is accepted and its value is cast to CustomPatternViewModel, so an
        // object of another type throws ClassCastException. Any other id returns false.
        if (BR.variable == variableId) {
            setPattern((CustomPatternViewModel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        backTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setPattern(@Nullable CustomPatternViewModel Pattern) {

        pattern = Pattern;
        synchronized (this) {
            // ORing keeps a bit 2 already set by invalidateAll instead of overwriting it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.variable);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets bits for the next pass instead of having them wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel abstractViewModel = null;
        CustomPatternViewModel viewModel = pattern;
        // Mask 3 covers setPattern (1) and invalidateAll (2). With a null pattern, the included
        // binding receives a null view model.
        if ((mDirtyFlags & 3) != 0 && viewModel != null) {
            abstractViewModel = viewModel.viewModel;
        }
        if ((mDirtyFlags & 3) != 0) {
            backTitle.setViewModel(abstractViewModel);
        }
        // Runs after setViewModel, so the included views show the new model within this same pass.
        executeBindingsOn(backTitle);
    }
}
