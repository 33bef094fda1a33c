package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.data.R;

import d.o0_2;
import d.q0_2;

/**
 * Binding for the item_data_day layout with three bindable values: caption, imageLevel and
 * dayNumber; the subclass supplies the setters that mark views for rebinding.
 */
public abstract class ItemDataDayBinding extends ViewDataBinding {
  /**
   * The one view the layout exposes by id; the others are bound only through the implementation.
   */
  @o0_2
  public final ImageView iconView;

  @Bindable
  public String caption;

  @Bindable
  public Integer imageLevel;

  @Bindable
  public Integer dayNumber;

  /**
   * The local field count passed through tells the base class how many observable fields to track.
   */
  public ItemDataDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setCaption(@q0_2 String caption);

  @q0_2
  public String getCaption() {
    return caption;
  }

  public abstract void setImageLevel(@q0_2 Integer imageLevel);

  @q0_2
  public Integer getImageLevel() {
    return imageLevel;
  }

  public abstract void setDayNumber(@q0_2 Integer dayNumber);

  @q0_2
  public Integer getDayNumber() {
    return dayNumber;
  }

  @o0_2
  public static ItemDataDayBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component; the overload taking a component is deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @o0_2
  public static ItemDataDayBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates unattached with a null parent, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_data_day, null, false, component);
  }

  @o0_2
  public static ItemDataDayBinding inflateAttached(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @o0_2
  public static ItemDataDayBinding inflateAttachedWith(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // With attachToRoot false the root is used only for layout parameters and the view is not
    // added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_data_day, root, attachToRoot, component);
  }

  public static ItemDataDayBinding bindView(@o0_2 View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataDayBinding bindViewWith(@o0_2 View view, @q0_2 Object component) {
    // Binds an already inflated view; the cast fails if the view was not inflated from
    // item_data_day.
    return (ItemDataDayBinding)ViewDataBinding.bind(component, view, R.layout.item_data_day);
  }
}
