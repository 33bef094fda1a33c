/*
 * Concrete binding for web_ac_pdf. It maps the inflated tree into a seven-slot array and tracks
 * pending work in a bit mask. When bindings run, it turns the progress value into visibilities for
 * the content frame, title and status text, and passes pdfInfo as the view model of the included
 * back-title binding. Setters set a bit and request a rebind; executeBindings reads and clears the
 * mask under a lock, then updates only the groups whose bits are set. The include is observed as
 * local field 0.
 */
package app.web.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.IncludeLayoutBackTitleBinding;

import com.galletor.library.base.R;
import com.galletor.library.widget.progress.ChrysanthemumView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pdfpage.PdfInfo;
import app.viewmodel.BaseViewModel;
import webvars.BR;

public class PdfActivityBindingImpl extends PdfActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; slot 4 holds the back-title include placed inside the root view at
        // index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_back_title"},
            new int[] {4},
            new int[] {R.layout.include_layout_back_title});
        // Views with ids but no expressions get fixed slots 5 (parent) and 6 (progressView).
        // mapBindings fills the other slots from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galletor.module.web.R.id.parent, 5);
        sViewsWithIds.put(com.galletor.module.web.R.id.progressView, 6);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleView;

    public PdfActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PdfActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed (the include). Array indices fix which view each field gets:
        // statusText is slot 3, container slot 5, progressView slot 6.
        super(bindingComponent, root, 1
            , (IncludeLayoutBackTitleBinding) bindings[4]
            , (FrameLayout) bindings[5]
            , (ChrysanthemumView) bindings[6]
            , (TextView) bindings[3]
            );
        // Registers the include so it runs as part of this binding.
        setContainedBinding(this.backTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags that were used only for mapping.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. Because 0x8 & 0xa and 0x8 & 0xc are both non-zero, a full
                // invalidate refreshes both the visibilities and the view model.
                mDirtyFlags = 8L;
        }
        backTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if either this mask or the include has work.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the progress and info ids; info routes to setPdfInfo. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (BR.progress == variableId) {
            setProgress((Integer) variable);
        }
        else if (BR.info == variableId) {
            setPdfInfo((PdfInfo) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public void setPdfInfo(@Nullable PdfInfo PdfInfo) {
        this.pdfInfo = PdfInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included backTitle; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBackTitle((IncludeLayoutBackTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a viewModel change inside the include sets flag 0 and is reported as handled.
     */
    public final boolean onChangeBackTitle(IncludeLayoutBackTitleBinding BackTitle, int fieldId) {
        switch (fieldId) {
            case BR.viewModel :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter called during this pass sets
        // its bit again and schedules another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = this.progress;
        PdfInfo pdfInfo = this.pdfInfo;
        BaseViewModel pdfInfoViewModel = null;
        int progressZeroViewGONEViewVISIBLE = 0;
        int progressOneViewVISIBLEViewINVISIBLE = 0;
        int progressTwoViewVISIBLEViewINVISIBLE = 0;

        // Runs when progress changed or on a full invalidate, and a null progress counts as 0. For
        // 0, the frame is GONE and the title and status are INVISIBLE. For 1, the frame and title
        // show. For 2, the frame and status text show. Any other value shows only the frame.
        if ((dirtyFlags & 0xaL) != 0) {



                // a null progress counts as 0
                int progressUnboxed = ViewDataBinding.safeUnbox(progress);
                // read progress == 2
                boolean progressTwo = progressUnboxed == 2;
                // read progress == 1
                boolean progressOne = progressUnboxed == 1;
                // read progress == 0
                boolean progressZero = progressUnboxed == 0;
            if((dirtyFlags & 0xaL) != 0) {
                if(progressTwo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(progressOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(progressZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read progress == 2 ? View.VISIBLE : View.INVISIBLE
                progressTwoViewVISIBLEViewINVISIBLE = ((progressTwo) ? (View.VISIBLE) : (View.INVISIBLE));
                // read progress == 1 ? View.VISIBLE : View.INVISIBLE
                progressOneViewVISIBLEViewINVISIBLE = ((progressOne) ? (View.VISIBLE) : (View.INVISIBLE));
                // read progress == 0 ? View.GONE : View.VISIBLE
                progressZeroViewGONEViewVISIBLE = ((progressZero) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs when info changed or on a full invalidate; a null pdfInfo leaves the view model
        // null.
        if ((dirtyFlags & 0xcL) != 0) {



                // The PdfInfo object itself is the view model, which compiles only because PdfInfo
                // is a BaseViewModel.
                if (pdfInfo != null) {
                    // read info.viewModel
                    pdfInfoViewModel = pdfInfo;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes null when pdfInfo is null, which clears the include's view model.
            this.backTitle.setViewModel(pdfInfoViewModel);
        }
        // Applies the visibilities computed above. For example, progress 2 gives the frame
        // VISIBLE, the title INVISIBLE and the status VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.contentFrame.setVisibility(progressZeroViewGONEViewVISIBLE);
            this.titleView.setVisibility(progressOneViewVISIBLEViewINVISIBLE);
            this.statusText.setVisibility(progressTwoViewVISIBLEViewINVISIBLE);
        }
        // The include's pending bindings run on every pass, even when none of this binding's
        // groups were dirty.
        executeBindingsOn(backTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backTitle.viewModel
        flag 1 (0x2L): progress
        flag 2 (0x4L): info
        flag 3 (0x8L): null
        flag 4 (0x10L): progress != 1
        flag 5 (0x20L): progress == 1
        flag 6 (0x40L): progress != 2
        flag 7 (0x80L): progress == 2
        flag 8 (0x100L): progress != 0
        flag 9 (0x200L): progress == 0
    flag mapping end*/
}
