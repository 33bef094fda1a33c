/*
 * Concrete binding for the profile fragment. mapBindings fills 15 slots: slot 0 is the root, slots
 * 1 to 6 hold the views that receive values, and slots 7 to 14 the views found only by id. Each
 * setter sets one bit of mDirtyFlags (avatar 0x1, bound 0x2, nickname 0x4, status 0x8) and
 * requests a rebind. executeBindings takes and clears the bits, then updates only the views whose
 * own bit, or the invalidateAll bit 0x10, is set. No observable fields are watched, so only the
 * setters and invalidateAll cause updates.
 */
package app.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageBindingAdapters;
import app.mine.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // The layout has no included layouts.
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        // Id-only views go to slots 7 to 14, and the constructor hands them to
        // FragmentMineBinding.
        viewIdMap.put(com.galletor.module.mine.R.id.layout_title, 7);
        viewIdMap.put(com.galletor.module.mine.R.id.layout_head, 8);
        viewIdMap.put(com.galletor.module.mine.R.id.iv_sex, 9);
        viewIdMap.put(com.galletor.module.mine.R.id.iv_edit_name, 10);
        viewIdMap.put(com.galletor.module.mine.R.id.layout_bind_wechat, 11);
        viewIdMap.put(com.galletor.module.mine.R.id.tv_wechat_state, 12);
        viewIdMap.put(com.galletor.module.mine.R.id.layout_feedback, 13);
        viewIdMap.put(com.galletor.module.mine.R.id.layout_setting, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.galletor.library.widget.round.CircleImageView avatarView;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final android.widget.TextView wechatBoundLabel;
    @NonNull
    public final android.widget.TextView wechatUnboundLabel;
    @NonNull
    public final android.widget.ImageView wechatArrow;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: none of the four values is observable, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (com.galletor.library.widget.round.CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.wechatBoundLabel = (android.widget.TextView) bindings[4];
        this.wechatBoundLabel.setTag(null);
        this.wechatUnboundLabel = (android.widget.TextView) bindings[5];
        this.wechatUnboundLabel.setTag(null);
        this.wechatArrow = (android.widget.ImageView) bindings[6];
        this.wechatArrow.setTag(null);
        // wechatStatusView is a superclass field, but it also sits in slot 2 with a text binding,
        // so its tag is cleared here as well.
        this.wechatStatusView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10 and schedules the first bind, which fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (BR.wechatBound == variableId) {
            setWechatBound((Boolean) variable);
        }
        else if (BR.nickname == variableId) {
            setNickname((String) variable);
        }
        else if (BR.wechatStatus == variableId) {
            setWechatStatus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNickname(@Nullable String Nickname) {
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        // Bit 0x1: the next pass reloads only the avatar image.
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }
    @Override
    public void setWechatBound(@Nullable Boolean WechatBound) {
        // Bit 0x2: the next pass recomputes all three wechat visibilities.
        this.wechatBound = WechatBound;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wechatBound);
        super.requestRebind();
    }
    @Override
    public void setWechatStatus(@Nullable String WechatStatus) {
        // Bit 0x8: the next pass rewrites only the status text.
        this.wechatStatus = WechatStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.wechatStatus);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a setter that runs during this pass is
        // picked up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.avatarUrl;
        java.lang.Boolean wechatBound = this.wechatBound;
        java.lang.String nickname = this.nickname;
        java.lang.String wechatStatus = this.wechatStatus;
        // Both visibilities default to 0 (View.VISIBLE). They are applied only in the 0x12 branch,
        // where they are always recomputed first.
        int wechatBoundLabelVisibility = 0;
        int wechatUnboundVisibility = 0;

        // 0x12 is wechatBound (0x2) or invalidateAll (0x10). safeUnbox turns a null wechatBound
        // into false, so an unset state shows the unbound label and the arrow.
        if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(wechatBound)
            boolean dataBindingUtilSafeUnboxWechatBound = ViewDataBinding.safeUnbox(wechatBound);
            if((dirtyFlags & 0x12L) != 0) {
                if(dataBindingUtilSafeUnboxWechatBound) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // bound: only the bound label shows; unbound: the unbound label and arrow show
            wechatBoundLabelVisibility = ((dataBindingUtilSafeUnboxWechatBound) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // INVISIBLE rather than GONE keeps each hidden view's space in the layout, so the row
            // does not shift when the state flips.
            wechatUnboundVisibility = ((dataBindingUtilSafeUnboxWechatBound) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Mask 0x11: runs when avatarUrl or invalidateAll is set.
            ImageBindingAdapters.loadAvatarHeader(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14: nickname or invalidateAll. Example: if only setNickname ran, the flags
            // are 0x4. Then 0x4 & 0x11 = 0 and 0x4 & 0x14 = 0x4, so only this text is set.
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.wechatBoundLabel.setVisibility(wechatBoundLabelVisibility);
            this.wechatUnboundLabel.setVisibility(wechatUnboundVisibility);
            // The arrow always follows the unbound label's visibility.
            this.wechatArrow.setVisibility(wechatUnboundVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18: wechatStatus or invalidateAll.
            TextViewBindingAdapter.setText(this.wechatStatusView, wechatStatus);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // No included bindings, so only this binding's own flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set and is replaced by 0x10 here. That single
                // bit is enough, because every mask in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarUrl
        flag 1 (0x2L): wechatBound
        flag 2 (0x4L): nickname
        flag 3 (0x8L): wechatStatus
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): wechatBound is false
        flag 6 (0x40L): wechatBound is true
        flag 7 (0x80L): wechatBound is false
        flag 8 (0x100L): wechatBound is true
    flag mapping end*/
}
