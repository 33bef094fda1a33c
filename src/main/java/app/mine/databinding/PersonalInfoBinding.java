/*
 * Binding for the personal-info layout, built on EditInfoBinding, which receives five of the
 * views. mapBindings fills nine slots: slot 0 is the root LinearLayout, slots 1 to 3 the avatar,
 * edit box and name label, slot 4 the included back-title binding, and slots 5 to 8 id-only views.
 * The view model's three ObservableField values are watched in local slots 0 to 2. Their changes,
 * and setViewModel, set bits of mDirtyFlags. executeBindings re-reads only the affected fields and
 * re-registers their listeners. It then writes the avatar, name label, edit box and title bar, and
 * finally flushes the title bar's own bindings.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.library.widget.round.CircleImageView;
import com.galletor.library.widget.segmentcontrol.SegmentControl;

import app.viewmodel.BaseViewModel;
import app.binding.IncludeLayoutBackTitleBinding;
import app.image.ImageBindingAdapters;
import app.info.PersonalInfoViewModel;
import app.mine.BR;

public class PersonalInfoBinding extends EditInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Nine slots. The include under slot 0 lands in slot 4 and uses the shared back-title
        // layout.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[] {"include_layout_back_title"}, new int[] {4}, new int[] {com.galletor.library.base.R.layout.include_layout_back_title});
        viewIdMap = new android.util.SparseIntArray();
        // Id-only views go to slots 5 to 8 and are passed to EditInfoBinding.
        viewIdMap.put(com.galletor.module.mine.R.id.layout_head, 5);
        viewIdMap.put(com.galletor.module.mine.R.id.iv_change_head, 6);
        viewIdMap.put(com.galletor.module.mine.R.id.btn_delete_name, 7);
        viewIdMap.put(com.galletor.module.mine.R.id.segment_clock, 8);
    }
    // views
    @Nullable
    public final IncludeLayoutBackTitleBinding layoutBackTitle;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameView;

    public PersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per watched ObservableField: 0 avatarUrl, 1 nameText, 2
        // inputText. These match the cases in onFieldChange and the updateRegistration slots.
        super(bindingComponent, root, 3
            , (ImageView) bindings[7]
            , (EditText) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (SegmentControl) bindings[8]
            );
        // nickNameEdit is inherited from EditInfoBinding and receives the inputText value, so its
        // tag is cleared like those of the other bound views.
        this.nickNameEdit.setTag(null);
        this.layoutBackTitle = (IncludeLayoutBackTitleBinding) bindings[4];
        // Links the included title binding to this one as its containing binding.
        setContainedBinding(this.layoutBackTitle);
        this.headLayout = (LinearLayout) bindings[0];
        this.headLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // First bind: the flags become 0x10, and the title binding is invalidated too.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutBackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeInputText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        // Only a whole-object change (BR._all) counts. ObservableField.set notifies with that id.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeNameText, but with bit 0x1, which limits the next pass to the avatar
     * image.
     */
    public final boolean onChangeAvatarUrl(ObservableField<String> AvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x4, which limits the next pass to the edit box text.
     */
    public final boolean onChangeInputText(ObservableField<String> InputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass are handled by the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewAdapterTextViewTextViewModelInputTextGet = null;
        String viewModelAvatarUrlGet = null;
        PersonalInfoViewModel viewModel = this.mViewModel;
        BaseViewModel viewModelTitleViewModel = null;
        ObservableField<String> viewModelNameText = null;
        ObservableField<String> viewModelAvatarUrl = null;
        String androidxDatabindingViewAdapterTextViewTextViewModelNameTextGet = null;
        ObservableField<String> viewModelInputText = null;

        // 0x1f covers all five bits, so any dirty state enters the read phase. Each inner mask
        // adds viewModel (0x8) and invalidateAll (0x10) to one field bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    // Slot 0 is pointed at the field just read, null included, so the listener
                    // follows whichever ObservableField the current model returns.
                    updateRegistration(0, viewModelAvatarUrl);

                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // the view model is also the title bar's model
                        viewModelTitleViewModel = viewModel;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nameText
                        viewModelNameText = viewModel.getNameText();
                    }
                    // Slot 1 tracks nameText the same way. A null model or field leaves the label
                    // text null.
                    updateRegistration(1, viewModelNameText);


                    if (viewModelNameText != null) {
                        // read viewModel.nameText.get()
                        androidxDatabindingViewAdapterTextViewTextViewModelNameTextGet = viewModelNameText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                    // Slot 2 tracks inputText the same way.
                    updateRegistration(2, viewModelInputText);



                    if (viewModelInputText != null) {
                        // read viewModel.inputText.get()
                        androidxDatabindingViewAdapterTextViewTextViewModelInputTextGet = viewModelInputText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: if only inputText changed, the flags are 0x4. Then 0x4 & 0x1c = 0x4 runs
            // this step, while 0x4 & 0x18, 0x19 and 0x1a are all 0, so the other views are left
            // alone.
            TextViewBindingAdapter.setText(this.nickNameEdit, androidxDatabindingViewAdapterTextViewTextViewModelInputTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18: the title bar gets a model only when the view model was replaced or
            // everything was invalidated. A null model passes null.
            this.layoutBackTitle.setViewModel(viewModelTitleViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageBindingAdapters.loadAvatarHeader(this.avatarView, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, androidxDatabindingViewAdapterTextViewTextViewModelNameTextGet);
        }
        // Runs on every pass, so the title binding's own pending changes are applied together with
        // this binding's.
        executeBindingsOn(this.layoutBackTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending while either this binding's flags or the title binding's are non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBackTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and earlier bits are replaced by 0x10 here.
                // Every mask in executeBindings contains 0x10, so the next pass reads and writes
                // everything.
                mDirtyFlags = 0x10L;
        }
            layoutBackTitle.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarUrl
        flag 1 (0x2L): viewModel.nameText
        flag 2 (0x4L): viewModel.inputText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
