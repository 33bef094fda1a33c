/*
 * Shows a HomeViewModel's nickname, points and avatar in the home fragment layout. Three
 * ObservableFields are registered as local fields 0 to 2. A change in any of them, a new view
 * model or invalidateAll sets a bit in mDirtyFlags and leads to a rebind. executeBindings re-reads
 * and re-registers only the fields whose bits are set, then puts the nickname into titleText, the
 * points as text into titleView and the avatar URL into avatarView.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.home.R;

import home.BR;

public class HomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.statueBar, 5);
        sViewsWithIds.put(R.id.iv_add_device, 6);
        // Slots 4 to 7 hold views found by id; slot 0 is the root and slots 1 to 3 are the avatar,
        // titleText and titleView.
        sViewsWithIds.put(R.id.device_list, 7);
    }
    // Dirty flag
    public  long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView titleText;

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves one listener slot for each observed field: nickname,
        // points and avatar URL.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.galletor.library.widget.round.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galletor.library.widget.systembar.StatusBarHeightView) bindings[5]
            , (com.galletor.library.widget.text.TextViewDrawable) bindings[3]
            );
        this.avatarView.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            if (BR.homeViewModel == variableId) {
                setHomeViewModel((app.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable app.home.viewmodel.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; it belongs to all three masks because every displayed
            // value is read through the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 nickname, 1 points, 2
        // avatar URL. Returning true tells the base binding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Handles local field 2, the avatar URL: only BR._all, a change of the whole field, sets
        // bit 0x4; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        // Same rule for local field 1, the points field: BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Same rule for local field 0, the nickname field: BR._all sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the view updates sets new bits
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelCountToString = null;
        app.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        java.lang.String viewModelAvatarUrlGet = null;

        // Each mask combines a field bit with 0x8 and the full-bind bit 0x10: 0x19 nickname, 0x1a
        // points, 0x1c avatar, 0x1f any. Example: after points changes only 0x2 is set; 0x2 & 0x1a
        // is nonzero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only titleView is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.nickname
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = homeViewModel != null ? homeViewModel.nickname : null;
                    // Re-registering on each read points slot 0's listener at the current view
                    // model's field, so a replaced view model stops driving updates.
                    updateRegistration(0, viewModelName);
                    viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.points
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = homeViewModel != null ? homeViewModel.points : null;
                    updateRegistration(1, viewModelCount);
                    // read String.valueOf(viewModelCount)
                    viewModelCountToString = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.avatarUrl
                    androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = homeViewModel != null ? homeViewModel.avatarUrl : null;
                    updateRegistration(2, viewModelAvatarUrl);
                    if (viewModelAvatarUrl != null) {
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The URL stays null when the view model or field is missing, and that null is passed
            // to the image adapter.
            app.image.ImageBindingAdapters.loadAvatarHeader(this.avatarView, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCountToString);
        }
    }
}
