/*
 * Holds typed, non-null references to a dialog's confirm button and message text. A concrete
 * subclass finds both views in the inflated layout and passes them to the constructor, and callers
 * then read them straight from the public final fields.
 */
package app.home.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the tip shown when a custom pattern has run its course: feedback and cancel.
 */
public abstract class DialogCompleteTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMessage;

  public DialogCompleteTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
  }
}
