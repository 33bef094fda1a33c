/*
 * Declares the typed handle for the activity_search layout. It exposes the included bar as its own
 * IncludeLayoutBackTitleBinding, the CircleWaveView, and two bindable values: a SearchResult and a
 * keyword string. The inflate overloads end in ViewDataBinding.inflateInternal with that layout,
 * using DataBindingUtil's default component when none is given. The bind overloads cast the result
 * of ViewDataBinding.bind to this type. Both setters are abstract, so storing a value and
 * refreshing the views is left to the concrete subclass.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;

import com.galletor.library.widget.wave.CircleWaveView;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import search.SearchResult;

public abstract class SearchActivityBinding extends ViewDataBinding {
  /**
   * A nested binding for the included layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final IncludeLayoutBackTitleBinding searchBar;

  @NonNull
  public final CircleWaveView waveView;

  /**
   * Read back through getResult; only the subclass's setResult assigns it.
   */
  @Bindable
  public SearchResult result;

  /**
   * Read back through getKeyword; only the subclass's setKeyword assigns it.
   */
  @Bindable
  public String keyword;

  /**
   * The included binding and the wave view arrive already built from the subclass's bindings; the
   * local field count is handed on unchanged.
   */
  public SearchActivityBinding(Object _n_newComponent, View _root, int _n_localFieldCount,
      IncludeLayoutBackTitleBinding searchBar, CircleWaveView waveView) {
    super(_n_newComponent, _root, _n_localFieldCount);
    this.searchBar = searchBar;
    this.waveView = waveView;
  }

  /**
   * Null is allowed; implementations store the result and schedule a rebind.
   */
  public abstract void setResult(@Nullable SearchResult result);

  @Nullable
  public SearchResult getResult() {
    return result;
  }

  /**
   * Set independently of the result, so each setter can be called on its own and in either order.
   */
  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return keyword;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component and assumes the view was inflated from
   * activity_search.
   */
  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_search);
  }
}
