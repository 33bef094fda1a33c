/*
 * Typed handle for the activity_feedback layout. It exposes the layout's edit box, option flow,
 * recycler, count label and included back-title binding as final fields, and it keeps one bindable
 * feedback view model. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_feedback, so callers receive the concrete subclass built for that
 * layout. setViewModel is left to that subclass, which turns the assignment into a rebind.
 */
package app.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.mine.R;

import app.binding.IncludeLayoutBackTitleBinding;
import app.feedback.FeedbackViewModel;

public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText feedbackInput;
    @NonNull
    public final com.galletor.library.widget.autoflow.AutoFlowLayout optionsFlow;
    @NonNull
    public final IncludeLayoutBackTitleBinding layoutBackTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView galleryRecycler;
    @NonNull
    public final android.widget.TextView infoCountView;
    /**
     * Public and writable. Assigning it directly skips the dirty flag and the rebind request that
     * FeedbackBindingImpl.setViewModel adds.
     */
    @Bindable
    public FeedbackViewModel viewModel;

    /**
     * Receives views that the subclass has already taken from its bindings array. _localFieldCount
     * tells ViewDataBinding how many observable slots to reserve.
     */
    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.EditText feedbackInput
        ,com.galletor.library.widget.autoflow.AutoFlowLayout optionsFlow
        ,IncludeLayoutBackTitleBinding layoutBackTitle
        ,androidx.recyclerview.widget.RecyclerView galleryRecycler
        ,android.widget.TextView infoCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackInput = feedbackInput;
        this.optionsFlow = optionsFlow;
        this.layoutBackTitle = layoutBackTitle;
        this.galleryRecycler = galleryRecycler;
        this.infoCountView = infoCountView;
    }

    
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() { return viewModel; }
    @NonNull
    public static FeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding. The cast holds only if
        // activity_feedback resolves to a FeedbackBinding.
        return (FeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent: root is null and attachToRoot is false, so the caller must
        // attach the returned root view itself.
        return (FeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
    }
    public static FeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_feedback instead of inflating a new one.
        return (FeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
    }
}
