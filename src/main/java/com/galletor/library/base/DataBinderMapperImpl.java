/*
 * Resolves data-binding classes for three layouts in two steps: a layout resource id is first
 * mapped to a local constant, then the view's tag must equal the expected tag string before the
 * matching binding class is built. getLayoutId does the reverse lookup from tag to resource id,
 * and convertBrIdToString names the two binding variable ids. Unknown layouts, tags and ids give
 * null or 0 rather than throwing.
 */
package com.galletor.library.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.binding.ActivityLogoutBindingImpl;
import app.binding.DialogSelectImageBindingImpl;
import app.binding.IncludeLayoutBackTitleBindingImpl;

/**
 * Maps this module's data-binding layouts to their binding classes by layout id and view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYLOGOUT = 1;

  public static final int LAYOUT_INCLUDELAYOUTBACKTITLE = 2;

  public static final int LAYOUT_DIALOGSELECTIMAGE = 3;

  /**
   * Maps a resource id to a local constant. SparseIntArray returns 0 for a missing key, which is
   * why no constant uses 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_back_title, LAYOUT_INCLUDELAYOUTBACKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_image, LAYOUT_DIALOGSELECTIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout outside these three gives 0 here and falls through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose view has no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYLOGOUT: {
          // Only this exact tag string is accepted; any other tag on this layout throws
          // IllegalArgumentException.
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDELAYOUTBACKTITLE: {
          if ("layout/include_layout_back_title_0".equals(tag)) {
            return new IncludeLayoutBackTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_back_title is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSELECTIMAGE: {
          if ("layout/dialog_select_image_0".equals(tag)) {
            return new DialogSelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled and always give null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 maps to _all and id 1 maps to viewModel; any other id gives null.
    return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
  }

  /**
   * Kept in a nested class so the HashMap is built only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/include_layout_back_title_0", R.layout.include_layout_back_title);
      sKeys.put("layout/dialog_select_image_0", R.layout.dialog_select_image);
    }
  }
}
