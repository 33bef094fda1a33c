/*
 * Abstract binding for the delete-account layout. It holds the agreement text view, the included
 * back-title binding and two bindable variables: a phone string and the unsubscribe view model.
 * The generated subclass implements both setters and decides which views each variable updates.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;
import app.unsubscribe.UnsubscribeViewModel;

/**
 * Binding for the delete-account page: the masked phone, the agreement text and the title bar.
 */
public abstract class UnsubscribeBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final IncludeLayoutBackTitleBinding layoutBackTitle;

  @Bindable
  public String mPhone;

  @Bindable
  public UnsubscribeViewModel mViewModel;

  public UnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, IncludeLayoutBackTitleBinding layoutBackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.layoutBackTitle = layoutBackTitle;
    // Registers the included title-bar binding as contained in this one, so its rebinding is
    // driven from this parent.
    setContainedBinding(this.layoutBackTitle);
  }

  public abstract void setPhone(@Nullable String phone);

  public abstract void setViewModel(@Nullable UnsubscribeViewModel viewModel);
}
