/*
 * Drives a title bar made of a back icon, left text, title and right text from six observable
 * fields of a BaseViewModel. The constructor takes five tagged views from mapBindings, creates
 * three indexed click listeners and calls invalidateAll. setViewModel, invalidateAll and the
 * onChange methods only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the fields whose own bit, the view-model bit
 * or the initial bit is set, registers for their changes, and pushes text, visibility and colour
 * to the views. Clicks return through onItemClick and are forwarded to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.IndexedClickListener;
import app.config.BindingVariables;
import app.recycler.ViewBindingAdapters;
import app.viewmodel.BaseViewModel;

/**
 * Implements the click callback itself so the three listeners can route every click back into this
 * binding by index.
 */
public class IncludeLayoutBackTitleBindingImpl extends IncludeLayoutBackTitleBinding implements IndexedClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvLeft;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvRight;
    /**
     * The three listeners are created once in the constructor and attached to their views only
     * during the initial binding pass.
     */
    @Nullable
    public final android.view.View.OnClickListener leftClickListener;
    @Nullable
    public final android.view.View.OnClickListener rightClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;

    /**
     * Holds the bits listed at the end of the class; replaced with the initial bit 128 by
     * invalidateAll inside the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeLayoutBackTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no id table: the views are found by their binding tags, slot 0 being the
        // root and slots 1 to 4 the back icon, left text, title and right text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeLayoutBackTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields: local ids 0 to 5 are the title, left text, title colour, right
        // text, right colour and left colour that executeBindings registers.
        super(bindingComponent, root, 6
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the view no longer carries
        // binding metadata.
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvLeft = (android.widget.TextView) bindings[2];
        this.tvLeft.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[4];
        this.tvRight.setTag(null);
        // Stores this binding on the root view so later bind or lookup calls on it return this
        // instance.
        setRootTag(root);

        // Each listener's index matches a case in onItemClick: 1 for the back icon, 2 for the left
        // text, 3 for the right text.
        this.leftClickListener = new IndexedClickListener(this, 2);
        this.rightClickListener = new IndexedClickListener(this, 3);
        this.backClickListener = new IndexedClickListener(this, 1);

        // Runs after the listeners exist, because the pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Indices 1 and 2 both call onLeftClick, so the back icon and the left text act alike;
        // with a null view model any click does nothing, and an unknown index falls through
        // silently.
        switch (position) {
            case 1:
                if (this.viewModel != null) {
                    this.viewModel.onLeftClick();
                }
                break;
            case 2:
                if (this.viewModel != null) {
                    this.viewModel.onLeftClick();
                }
                break;
            case 3:
                if (this.viewModel != null) {
                    this.viewModel.onRightClick();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; false for any other id tells the caller this
        // binding has no such variable.
        switch (variableId) {
            case BindingVariables.viewModel:
                setViewModel((BaseViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Bit 64 appears in every field-reading mask of executeBindings, so a new view model makes
        // the next pass re-read and re-register all six fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change, or the initial pass, is still waiting for executeBindings to
            // clear it.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: bit 128 is in every mask executeBindings tests, so one
            // pass rebinds every view and also attaches the click listeners, which no other bit
            // triggers.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; each case sets
        // dirty bit 1 shifted left by that slot, e.g. slot 3 (right text) sets 8; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return this.onChangeViewModelLeftText((ObservableField<String>) object, fieldId);
            case 2 :
                return this.onChangeViewModelTitleColor((ObservableField<Integer>) object, fieldId);
            case 3 :
                return this.onChangeViewModelRightText((ObservableField<String>) object, fieldId);
            case 4 :
                return this.onChangeViewModelRightColor((ObservableField<Integer>) object, fieldId);
            case 5 :
                return this.onChangeViewModelLeftColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only a change reported as BindingVariables.ALL counts; other property ids leave the
        // flags untouched and return false, and returning true is what makes the base class
        // schedule a rebind.
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the title, setting bit 2, which the 194 masks test.
     */
    public final boolean onChangeViewModelLeftText(ObservableField<String> viewModelLeftText, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 4, tested by the 196 masks.
     */
    public final boolean onChangeViewModelTitleColor(ObservableField<Integer> viewModelTitleColor, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 8, tested by the 200 masks.
     */
    public final boolean onChangeViewModelRightText(ObservableField<String> viewModelRightText, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 16, tested by the 208 masks.
     */
    public final boolean onChangeViewModelRightColor(ObservableField<Integer> viewModelRightColor, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 32, tested by the 224 masks.
     */
    public final boolean onChangeViewModelLeftColor(ObservableField<Integer> viewModelLeftColor, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelLeftText = null;
        ObservableField<Integer> viewModelTitleColor = null;
        java.lang.Integer viewModelTitleColorGet = null;
        ObservableField<String> viewModelRightText = null;
        ObservableField<Integer> viewModelRightColor = null;
        java.lang.Integer viewModelRightColorGet = null;
        ObservableField<Integer> viewModelLeftColor = null;
        java.lang.Integer viewModelLeftColorGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelLeftTextGet = null;
        int ivBackVisibilityCommon0 = 0;
        int tvRightTextEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0 = 0;
        int viewModelRightColorSafeUnbox = 0;
        boolean viewModelLeftTextEmpty = false;
        int viewModelTitleColorSafeUnbox = 0;
        int viewModelLeftColorSafeUnbox = 0;
        int viewModelTitleEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0 = 0;
        java.lang.String viewModelRightTextGet = null;
        int tvLeftLeftEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0 = 0;
        boolean viewModelTitleEmpty = false;
        boolean viewModelRightTextEmpty = false;

        // Read once into a local so every block below sees the same view model even if
        // setViewModel runs during the pass.
        final BaseViewModel viewModel = this.viewModel;

        // 193 is 128 | 64 | 1, so the title is read on the initial pass, after a new view model,
        // or after a title change. Example: after only a right-text change the flags are 8, 8 &
        // 193 is 0, and the title is neither read nor touched.
        if ((dirtyFlags & 193L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registers slot 0 on whichever field is current now, so later changes to it
                    // arrive at onChangeViewModelTitle.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }

                // A missing view model, missing field or null text all count as empty.
                viewModelTitleEmpty = android.text.TextUtils.isEmpty(viewModelTitleGet);
            if((dirtyFlags & 193L) != 0) {
                if(viewModelTitleEmpty) {
                        dirtyFlags |= 512L;
                }
                else {
                        dirtyFlags |= 256L;
                }
            }


                // read TextUtils.isEmpty(viewModel.title)
                viewModelTitleEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0 = ((viewModelTitleEmpty) ? 4: 0);
        }
        // Mask 194 is initial, view model, or left text (bit 2).
        if ((dirtyFlags & 194L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftText
                        viewModelLeftText = viewModel.leftText;
                    }
                    updateRegistration(1, viewModelLeftText);

                    if (viewModelLeftText != null) {
                        // read viewModel.leftText.get()
                        viewModelLeftTextGet = viewModelLeftText.get();
                    }

                // Both the back icon's and the left text's visibility derive from this single
                // emptiness test.
                viewModelLeftTextEmpty = android.text.TextUtils.isEmpty(viewModelLeftTextGet);
            if((dirtyFlags & 194L) != 0) {
                if(viewModelLeftTextEmpty) {
                        dirtyFlags |= 2048L | 32768L;
                }
                else {
                        dirtyFlags |= 1024L | 16384L;
                }
            }


                // read TextUtils.isEmpty(viewModel.leftText)
                ivBackVisibilityCommon0 = ((viewModelLeftTextEmpty) ?0 : 4);
                // The back icon and left text swap: with empty left text the icon shows (0) and
                // the text is invisible (4); with text present the icon is invisible and the text
                // shows.
                tvLeftLeftEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0 = ((viewModelLeftTextEmpty) ?4: 0);
        }
        // safeUnbox turns a null colour into 0, so a missing view model, field or value still
        // yields an int for the setters below.
        if ((dirtyFlags & 196L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleColor
                    viewModelTitleColor = viewModel.titleColor;
                }
                updateRegistration(2, viewModelTitleColor);

                if (viewModelTitleColor != null) {
                    // read viewModel.titleColor.get()
                    viewModelTitleColorGet = viewModelTitleColor.get();
                }


                // read safeUnbox(viewModel.titleColor.get())
                viewModelTitleColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelTitleColorGet);
        }
        // Mask 200 is initial, view model, or right text (bit 8).
        if ((dirtyFlags & 200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightText
                        viewModelRightText = viewModel.rightText;
                    }
                    updateRegistration(3, viewModelRightText);

                    if (viewModelRightText != null) {
                        // read viewModel.rightText.get()
                        viewModelRightTextGet = viewModelRightText.get();
                    }

                viewModelRightTextEmpty = android.text.TextUtils.isEmpty(viewModelRightTextGet);
            if((dirtyFlags & 200L) != 0) {
                if(viewModelRightTextEmpty) {
                        dirtyFlags |= 8192L;
                }
                else {
                        dirtyFlags |= 4096L;
                }
            }


                // read TextUtils.isEmpty(viewModel.rightText)
                tvRightTextEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0 = ((viewModelRightTextEmpty) ?4: 0);
        }
        // Mask 208 is initial, view model, or right colour (bit 16).
        if ((dirtyFlags & 208L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rightColor
                    viewModelRightColor = viewModel.rightColor;
                }
                updateRegistration(4, viewModelRightColor);

                if (viewModelRightColor != null) {
                    // read viewModel.rightColor.get()
                    viewModelRightColorGet = viewModelRightColor.get();
                }


                // read safeUnbox(viewModel.rightColor.get())
                viewModelRightColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelRightColorGet);
        }
        // Mask 224 is initial, view model, or left colour (bit 32).
        if ((dirtyFlags & 224L) != 0) {

                if (viewModel != null) {
                    // read viewModel.leftColor
                    viewModelLeftColor = viewModel.leftColor;
                }
                updateRegistration(5, viewModelLeftColor);

                if (viewModelLeftColor != null) {
                    // read viewModel.leftColor.get()
                    viewModelLeftColorGet = viewModelLeftColor.get();
                }


                // read safeUnbox(viewModel.leftColor.get())
                viewModelLeftColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelLeftColorGet);
        }
        // Only the initial bit attaches the listeners, so field or view-model changes never
        // reattach them.
        if ((dirtyFlags & 128L) != 0) {

            this.ivBack.setOnClickListener(this.backClickListener);
            this.tvLeft.setOnClickListener(this.leftClickListener);
            this.tvRight.setOnClickListener(this.rightClickListener);
        }
        if ((dirtyFlags & 194L) != 0) {

            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden view keeps its space in the
            // bar.
            this.ivBack.setVisibility(ivBackVisibilityCommon0);
            TextViewBindingAdapter.setText(this.tvLeft, viewModelLeftTextGet);
            this.tvLeft.setVisibility(tvLeftLeftEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0);
        }
        if ((dirtyFlags & 224L) != 0) {

            // The left colour both tints the back icon and colours the left text, keeping the two
            // alike.
            ViewBindingAdapters.setImageTint(this.ivBack, viewModelLeftColorSafeUnbox);
            ViewBindingAdapters.setTextColor(this.tvLeft, viewModelLeftColorSafeUnbox);
        }
        if ((dirtyFlags & 193L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
            // An empty title becomes invisible (4) but keeps its space; any text makes it visible
            // (0).
            this.tvTitle.setVisibility(viewModelTitleEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0);
        }
        if ((dirtyFlags & 196L) != 0) {

            // Title colour is applied separately, so a colour change alone leaves the title text
            // untouched.
            ViewBindingAdapters.setTextColor(this.tvTitle, viewModelTitleColorSafeUnbox);
        }
        if ((dirtyFlags & 200L) != 0) {

            TextViewBindingAdapter.setText(this.tvRight, viewModelRightTextGet);
            // The right text follows the same rule as the title: invisible when empty, visible
            // otherwise.
            this.tvRight.setVisibility(tvRightTextEmptyAndroidDatabindingVisibilityInverseBindingsAndroidDatabindingVisibilityAndroid0);
        }
        if ((dirtyFlags & 208L) != 0) {

            // A right-colour change alone only recolours the right text and reads no other field.
            ViewBindingAdapters.setTextColor(this.tvRight, viewModelRightColorSafeUnbox);
        }
    }
    // dirty flags:
    // 0x1 viewModel.title, 0x2 viewModel.leftText, 0x4 viewModel.titleColor,
    // 0x8 viewModel.rightText, 0x10 viewModel.rightColor, 0x20 viewModel.leftColor,
    // 0x40 viewModel, 0x80 initial binding,
    // 0x100 and above: branches of the empty-text checks
}
