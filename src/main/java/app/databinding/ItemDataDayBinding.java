/*
 * Binding for the item_data_day layout that exposes one ImageView and three bindable values: a
 * caption string, an image level and a day number. The concrete subclass turns these into text, a
 * drawable level and a formatted string. This class provides the getters, the abstract setters and
 * static inflate and bind helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.module.data.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDataDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  public String caption;

  @Bindable
  public Integer imageLevel;

  @Bindable
  public Integer dayNumber;

  /**
   * Only iconView is exposed at this level. The other bound views are held as fields of the
   * concrete subclass.
   */
  public ItemDataDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * Setters are abstract. The subclass sets its own dirty bit for each one and requests a rebind.
   */
  public abstract void setCaption(@Nullable String caption);

  @Nullable
  public String getCaption() {
    return caption;
  }

  public abstract void setImageLevel(@Nullable Integer imageLevel);

  @Nullable
  public Integer getImageLevel() {
    return imageLevel;
  }

  public abstract void setDayNumber(@Nullable Integer dayNumber);

  @Nullable
  public Integer getDayNumber() {
    return dayNumber;
  }

  @NonNull
  public static ItemDataDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDataDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. Use inflateAttached when a parent should supply
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_data_day, null, false, component);
  }

  @NonNull
  public static ItemDataDayBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDataDayBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_data_day, root, attachToRoot, component);
  }

  public static ItemDataDayBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataDayBinding bindViewWith(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_data_day view. The cast assumes the view came from that
    // layout.
    return (ItemDataDayBinding)ViewDataBinding.bind(component, view, R.layout.item_data_day);
  }
}
