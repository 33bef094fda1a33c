/*
 * Exposes eight habit check boxes and an array of their checked states for a data-bound layout.
 * The concrete subclass passes the boxes in order and implements setHabitStates, which stores the
 * array and asks for the boxes to be bound again from it.
 */
package app.home.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the habit step of the custom pattern wizard: eight habit check boxes.
 */
public abstract class FragmentSmartHabitBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxHabit1;
  @NonNull
  public final CheckBox checkBoxHabit2;
  @NonNull
  public final CheckBox checkBoxHabit3;
  @NonNull
  public final CheckBox checkBoxHabit4;
  @NonNull
  public final CheckBox checkBoxHabit5;
  @NonNull
  public final CheckBox checkBoxHabit6;
  @NonNull
  public final CheckBox checkBoxHabit7;
  @NonNull
  public final CheckBox checkBoxHabit8;

  /**
   * Entry i drives the box at position i, so index 0 goes to checkBoxHabit1. In
   * FragmentSmartHabitBindingImpl a null entry, a short array or a null array leave the matching
   * boxes unchecked.
   */
  @Bindable
  public Boolean[] habitStates;

  public FragmentSmartHabitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxHabit1, CheckBox checkBoxHabit2, CheckBox checkBoxHabit3,
      CheckBox checkBoxHabit4, CheckBox checkBoxHabit5, CheckBox checkBoxHabit6,
      CheckBox checkBoxHabit7, CheckBox checkBoxHabit8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxHabit1 = checkBoxHabit1;
    this.checkBoxHabit2 = checkBoxHabit2;
    this.checkBoxHabit3 = checkBoxHabit3;
    this.checkBoxHabit4 = checkBoxHabit4;
    this.checkBoxHabit5 = checkBoxHabit5;
    this.checkBoxHabit6 = checkBoxHabit6;
    this.checkBoxHabit7 = checkBoxHabit7;
    this.checkBoxHabit8 = checkBoxHabit8;
  }

  public abstract void setHabitStates(@Nullable Boolean[] habitStates);
}
