/*
 * Typed handle for the fragment_mine layout. It exposes the header, title, setting, feedback and
 * wechat rows as final view fields and keeps four bindable values: nickname, avatar URL, wechat
 * status text and the wechatBound state. The setters are abstract so the concrete subclass can
 * mark its dirty flags and request a rebind. The getters return the stored fields as they are. The
 * inflate and bind factories delegate to ViewDataBinding with this layout id, using the default
 * binding component unless one is passed.
 */
package app.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.mine.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView editNameIcon;
    @NonNull
    public final android.widget.ImageView sexIcon;
    @NonNull
    public final android.widget.RelativeLayout bindWechatLayout;
    @NonNull
    public final android.widget.RelativeLayout feedbackLayout;
    @NonNull
    public final android.widget.RelativeLayout headLayout;
    @NonNull
    public final android.widget.RelativeLayout settingLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final android.widget.TextView wechatStatusView;
    @NonNull
    public final android.widget.TextView wechatHintView;
    /**
     * Bindable fields are public. Assigning them directly skips the dirty flag and the rebind
     * request that the setters add.
     */
    @Bindable
    public String nickname;
    @Bindable
    public String avatarUrl;
    @Bindable
    public String wechatStatus;
    /**
     * Boxed so it can be null. The implementation unboxes null as false.
     */
    @Bindable
    public Boolean wechatBound;

    /**
     * View arguments arrive already cast from the subclass's bindings array, in the same order as
     * these fields.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageView editNameIcon
        ,android.widget.ImageView sexIcon
        ,android.widget.RelativeLayout bindWechatLayout
        ,android.widget.RelativeLayout feedbackLayout
        ,android.widget.RelativeLayout headLayout
        ,android.widget.RelativeLayout settingLayout
        ,androidx.constraintlayout.widget.ConstraintLayout titleLayout
        ,android.widget.TextView wechatStatusView
        ,android.widget.TextView wechatHintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editNameIcon = editNameIcon;
        this.sexIcon = sexIcon;
        this.bindWechatLayout = bindWechatLayout;
        this.feedbackLayout = feedbackLayout;
        this.headLayout = headLayout;
        this.settingLayout = settingLayout;
        this.titleLayout = titleLayout;
        this.wechatStatusView = wechatStatusView;
        this.wechatHintView = wechatHintView;
    }

    
    /**
     * Each implementation stores the value, sets its own dirty bit and schedules a rebind.
     */
    public abstract void setNickname(@Nullable String nickname);
    public abstract void setAvatarUrl(@Nullable String avatarUrl);
    public abstract void setWechatStatus(@Nullable String wechatStatus);
    public abstract void setWechatBound(@Nullable Boolean wechatBound);

    @Nullable
    public String getNickname() { return nickname; }

    @Nullable
    public String getAvatarUrl() { return avatarUrl; }

    @Nullable
    public String getWechatStatus() { return wechatStatus; }

    @Nullable
    public Boolean getWechatBound() { return wechatBound; }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on fragment_mine resolving to a FragmentMineBinding.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated fragment_mine root view instead of inflating a new one.
        return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
    }
}
