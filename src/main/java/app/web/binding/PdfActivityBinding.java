/*
 * Abstract data binding for the web_ac_pdf layout. It exposes the included back-title binding, the
 * container, the progress view and the status text, plus two bindable variables, progress and
 * pdfInfo, whose setters the concrete class implements. All static inflate and bind overloads
 * resolve to the web_ac_pdf layout id and use the default binding component when none is given.
 */
package app.web.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.IncludeLayoutBackTitleBinding;

import com.galletor.library.widget.progress.ChrysanthemumView;
import com.galletor.module.web.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pdfpage.PdfInfo;

public abstract class PdfActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLayoutBackTitleBinding backTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ChrysanthemumView progressView;

  @NonNull
  public final TextView statusText;

  /**
   * Assign through setProgress. Writing this public field directly sets no dirty flag and triggers
   * no rebind.
   */
  @Bindable
  public Integer progress;

  /**
   * Same rule as progress: set it through setPdfInfo so the change is rebound.
   */
  @Bindable
  public PdfInfo pdfInfo;

  /**
   * Views arrive already resolved from the mapped bindings array. _localFieldCount tells the base
   * class how many local fields are observed.
   */
  public PdfActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLayoutBackTitleBinding backTitle, FrameLayout container,
      ChrysanthemumView progressView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTitle = backTitle;
    this.container = container;
    this.progressView = progressView;
    this.statusText = statusText;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return progress;
  }

  public abstract void setPdfInfo(@Nullable PdfInfo pdfInfo);

  @Nullable
  public PdfInfo getPdfInfo() {
    return pdfInfo;
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component overloads both end in inflateInternal with the web_ac_pdf layout
    // id. The root is used as in LayoutInflater.
    return ViewDataBinding.<PdfActivityBinding>inflateInternal(inflater, R.layout.web_ac_pdf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdfActivityBinding>inflateInternal(inflater, R.layout.web_ac_pdf, null, false, component);
  }

  public static PdfActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from web_ac_pdf.
    return (PdfActivityBinding)bind(component, view, R.layout.web_ac_pdf);
  }
}
