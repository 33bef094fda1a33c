/*
 * Applies the same scheme to the web module's two layouts. web_ac_pdf maps to local id 1 and
 * PdfActivityBindingImpl, and web_ac_web maps to 2 and WebActivityBindingImpl; each is accepted
 * only with its "layout/<name>_0" tag. getLayoutId and convertBrIdToString run the reverse
 * lookups. A layout id not listed here yields null, which tells the caller this mapper has no
 * binding for it.
 */
package com.galletor.module.web;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.web.binding.PdfActivityBindingImpl;
import app.web.binding.WebActivityBindingImpl;

/**
 * Maps this module's data-binding layouts to their binding classes by layout id and view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_WEBACPDF = 1;

  public static final int LAYOUT_WEBACWEB = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_ac_pdf, LAYOUT_WEBACPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_ac_web, LAYOUT_WEBACWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout outside this module, which skips the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_WEBACPDF: {
          if ("layout/web_ac_pdf_0".equals(tag)) {
            return new PdfActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_ac_pdf is invalid. Received: " + tag);
        }
        case LAYOUT_WEBACWEB: {
          if ("layout/web_ac_web_0".equals(tag)) {
            return new WebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_ac_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root bindings are never built here, so every call gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * BR ids 0 to 3, where "_all" stands for every bindable property. Unknown ids give null.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "progress");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/web_ac_pdf_0", R.layout.web_ac_pdf);
      sKeys.put("layout/web_ac_web_0", R.layout.web_ac_web);
    }
  }
}
