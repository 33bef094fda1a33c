/*
 * Exposes the views of a screen with a device list, a round avatar, a search image button and a
 * title bar under a status-bar spacer, plus one bindable view model. A concrete subclass supplies
 * the views found in the layout and implements setHomeViewModel, which stores the model and
 * refreshes whatever the layout binds to it.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.library.widget.round.CircleImageView;
import com.galletor.library.widget.systembar.StatusBarHeightView;
import com.galletor.library.widget.text.TextViewDrawable;

import app.home.viewmodel.HomeViewModel;

/**
 * Binding for the home tab: the device grid, the user's avatar and name, the add button and the
 * points (coin) button.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final StatusBarHeightView statueBar;

  @NonNull
  public final TextViewDrawable titleView;

  @Bindable
  public HomeViewModel homeViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDevice, CircleImageView avatarView, ImageView btnSearch,
      RelativeLayout layoutTitle, StatusBarHeightView statueBar, TextViewDrawable titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevice = rvDevice;
    this.avatarView = avatarView;
    this.btnSearch = btnSearch;
    this.layoutTitle = layoutTitle;
    this.statueBar = statueBar;
    this.titleView = titleView;
  }

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
