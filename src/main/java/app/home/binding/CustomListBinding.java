/*
 * Declares the typed binding for the custom list screen layout. It holds final references to the
 * root round linear layout, the included back-title binding and the slide recycler list, plus a
 * bindable customList view-model slot. Every static inflate and bind overload ends in
 * inflateInternal or bind with the activity_custom_list layout, and the short forms fill in
 * DataBindingUtil's default component. A concrete subclass supplies setCustomList, which must
 * store the model in customList so that getCustomList returns it.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CustomListBinding extends ViewDataBinding {
    @NonNull
    public final com.galletor.library.widget.round.RoundLinearLayout rootLayout;
    @NonNull
    public final app.binding.IncludeLayoutBackTitleBinding backTitle;
    @NonNull
    public final com.galletor.library.widget.slide.SlideRecyclerView recyclerList;
    /**
     * The caller has already resolved the view references. _localFieldCount tells ViewDataBinding
     * how many observable slots to reserve for change listeners.
     */
    public CustomListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.galletor.library.widget.round.RoundLinearLayout rootLayout
            , app.binding.IncludeLayoutBackTitleBinding backTitle
            , com.galletor.library.widget.slide.SlideRecyclerView recyclerList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backTitle = backTitle;
        this.recyclerList = recyclerList;
    }

    public abstract void setCustomList(@Nullable customlist.CustomListViewModel viewModel);

    @Nullable
    public customlist.CustomListViewModel getCustomList() {
        return customList;
    }

    /**
     * The setCustomList implementation writes this slot, and getCustomList and the implementing
     * class's executeBindings read it. Null means no model is bound.
     */
    @Bindable
    public customlist.CustomListViewModel customList;
    @NonNull
    public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CustomListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules: with attachToRoot true the inflated
        // tree is added to root, otherwise root, if given, only supplies layout params.
        return ViewDataBinding.<CustomListBinding>inflateInternal(inflater, com.galletor.module.home.R.layout.activity_custom_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a detached tree whose layout params are not
        // resolved against any parent.
        return ViewDataBinding.<CustomListBinding>inflateInternal(inflater, com.galletor.module.home.R.layout.activity_custom_list, null, false, component);
    }

    @Deprecated
    public static CustomListBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps a view tree already inflated from activity_custom_list onto a binding instead of
        // inflating a new one.
        return (CustomListBinding) bind(component, view, com.galletor.module.home.R.layout.activity_custom_list);
    }
}
