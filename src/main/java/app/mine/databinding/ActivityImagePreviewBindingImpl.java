/*
 * Binds the image-preview layout to an ImagePreviewViewModel. A URL text, a path text and an image
 * view are driven by six observable fields on the model, and taps go back to the model. Setting
 * the model or a field change sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes those bits, reads only the fields whose masks are hit, registers a listener for each
 * field, and pushes the values to the views. Click listeners are attached once, on the full
 * refresh that the constructor starts. Each listener routes taps through onItemClick by its source
 * id.
 */
package app.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.galletor.module.mine.R;

import app.adapter.ViewBindingAdapters;
import app.mine.BR;
import app.click.IndexedClickListener;
import app.mine.preview.ImagePreviewViewModel;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding implements IndexedClickListener.ItemClickCallback  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the view_pager id to slot 4 of the bindings array, after the four tagged views in slots
    // 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 4);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView mboundView1;
  @NonNull
  public final TextView mboundView2;
  /**
   * Created once in the constructor, with source id 2 for the path text and 1 for the image view;
   * onItemClick switches on these ids.
   */
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback2;
  public ActivityImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 5-slot array: the root, the image view, the two text views and the view
    // pager.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable fields, matching registration slots 0 to 5 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 6
        , (ViewPager2) bindings[4]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Each tagged view has its tag cleared once it has been picked out of the bindings array.
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.mboundView1 = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[3];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new IndexedClickListener(this, 2);
    mCallback2 = new IndexedClickListener(this, 1);
    // Schedules the first full bind, which applies every text, visibility and adapter value and
    // attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the full-refresh bit, and every mask tested in executeBindings includes it.
        // Setting only this bit therefore refreshes every view and also attaches the listeners.
        mDirtyFlags = 0x80L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ImagePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ImagePreviewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x40 is the view-model bit. It is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8,
        // 0xd0, 0xe0) but not of the 0x80 listener test. A new model therefore rereads all six
        // fields without reattaching the listeners.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers here must match the first argument of updateRegistration in executeBindings.
    // For example, a notification from the total field arrives as slot 4 and sets bit 0x10.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUrl((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelName((ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelVisible((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelPath((ObservableField) object, fieldId);
      case 4 :
        return onChangeViewModelTotal((ObservableField<java.lang.Integer>) object, fieldId);
      case 5 :
        return onChangeViewModelCount((ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
    // Only whole-object notifications (BR._all) mark the url bit 0x1. Any other field id is
    // reported as unhandled by returning false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    // Same rule with bit 0x2; visible, path, total and count use 0x4, 0x8, 0x10 and 0x20 in turn.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelVisible(ObservableField<Integer> ViewModelVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelPath(ObservableField<String> ViewModelPath, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTotal(ObservableField<Integer> ViewModelTotal, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The pending bits are copied and cleared under the lock, so changes arriving during this pass
    // set fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelTitleVisibilityView4Visible = 0;
    int viewModelCountGetValueViewViewModelCountGetValue5 = 0;
    java.lang.String imageUrl = null;
    int viewModelTitleVisibilityView1Visible = 0;
    int viewModelVisibleGetValueViewModelTitleVisibilityView2VisibleViewModelVisibleGetValue3 = 0;
    java.lang.String path = null;
    int viewModelPathVisibility = 0;
    int viewModelTotalGetValueViewModelTotalGetValue = 0;

    ImagePreviewViewModel viewModel = mViewModel;
    // 0xff covers the six field bits, the model bit and the full-refresh bit. Each inner mask is
    // 0xc0 plus one field bit, so 0xc1 means full refresh, new model or url changed.
    if ((dirtyFlags & 0xffL) != 0) {



        if ((dirtyFlags & 0xc1L) != 0) {
          // read viewModel.url
          ObservableField<String> viewModelUrl = null;
          if (viewModel != null) {
            viewModelUrl = viewModel.url;
          }
          // Registers the slot-0 listener on the current url field, or drops it when there is no
          // field, so later sets on url reach onFieldChange case 0.
          updateRegistration(0, viewModelUrl);
          if (viewModelUrl != null) {
            imageUrl = viewModelUrl.get();
          }
          // TextUtils.isEmpty treats null as empty, so a missing model or url counts as empty and
          // the url text becomes INVISIBLE.
          boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);
          if ((dirtyFlags & 0xc1L) != 0) {
            if(imageUrlEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
          }
          viewModelTitleVisibilityView4Visible = imageUrlEmpty ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xc2L) != 0) {
          // read viewModel.name
          ObservableField<String> viewModelName = null;
          if (viewModel != null) {
            viewModelName = viewModel.name;
          }
          updateRegistration(1, viewModelName);
          // With no model the name is null, so nameEmpty is true and the image view ends up
          // VISIBLE.
          boolean nameEmpty = TextUtils.isEmpty(viewModelName != null ? viewModelName.get() : null);
          if ((dirtyFlags & 0xc2L) != 0) {
            if(nameEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
          }
          // the image is shown only while the name is empty
          viewModelTitleVisibilityView1Visible = nameEmpty ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
          // read viewModel.visible
          ObservableField<java.lang.Integer> viewModelVisible = null;
          if (viewModel != null) {
            viewModelVisible = viewModel.visible;
          }
          updateRegistration(2, viewModelVisible);
          // safeUnbox turns a null Integer into 0, so a missing model or value gives 0.
          viewModelVisibleGetValueViewModelTitleVisibilityView2VisibleViewModelVisibleGetValue3 = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
          // read viewModel.path
          ObservableField<String> viewModelPath = null;
          if (viewModel != null) {
            viewModelPath = viewModel.path;
          }
          updateRegistration(3, viewModelPath);
          if (viewModelPath != null) {
            path = viewModelPath.get();
          }
          boolean pathEmpty = TextUtils.isEmpty(path);
          if ((dirtyFlags & 0xc8L) != 0) {
            if(pathEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
          }
          // INVISIBLE rather than GONE, so an empty path still keeps its space in the layout.
          viewModelPathVisibility = pathEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
          // read viewModel.total
          ObservableField<java.lang.Integer> viewModelTotal = null;
          if (viewModel != null) {
            viewModelTotal = viewModel.total;
          }
          updateRegistration(4, viewModelTotal);
          // total and count fall back to 0 the same way when the model or value is null.
          viewModelTotalGetValueViewModelTotalGetValue = ViewDataBinding.safeUnbox(viewModelTotal != null ? viewModelTotal.get() : null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
          // read viewModel.count
          ObservableField<java.lang.Integer> viewModelCount = null;
          if (viewModel != null) {
            viewModelCount = viewModel.count;
          }
          updateRegistration(5, viewModelCount);
          viewModelCountGetValueViewViewModelCountGetValue5 = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
        }
    }
    // Listeners are set only when the full-refresh bit is present, so a new model alone leaves the
    // existing listeners in place.
    if ((dirtyFlags & 0x80L) != 0) {
      this.imageView.setOnClickListener(mCallback2);
      this.mboundView2.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      this.imageView.setVisibility(viewModelTitleVisibilityView1Visible);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      // The image view gets the count through bindImageValue whenever the count, the model or a
      // full refresh is pending.
      ViewBindingAdapters.bindImageValue(this.imageView, viewModelCountGetValueViewViewModelCountGetValue5);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // mboundView1 shows the url itself and hides itself when the url is empty.
      TextViewBindingAdapter.setText(this.mboundView1, imageUrl);
      this.mboundView1.setVisibility(viewModelTitleVisibilityView4Visible);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      // When masks 0xc1 and 0xc4 both apply, bindTextValue runs after setText and setVisibility on
      // the same view.
      ViewBindingAdapters.bindTextValue(this.mboundView1, viewModelVisibleGetValueViewModelTitleVisibilityView2VisibleViewModelVisibleGetValue3);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      // mboundView2 takes the path text and its visibility before total is applied to the same
      // view below.
      TextViewBindingAdapter.setText(this.mboundView2, path);
      this.mboundView2.setVisibility(viewModelPathVisibility);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      ViewBindingAdapters.bindTextValue(this.mboundView2, viewModelTotalGetValueViewModelTotalGetValue);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Source id 1 comes from mCallback2 on the image view and id 2 from mCallback3 on the path
    // text.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        ImagePreviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onPathClick();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        ImagePreviewViewModel viewModel_1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;



        viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
        if (viewModelJavaLangObjectNull_1) {


          viewModel_1.onImageClick();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
