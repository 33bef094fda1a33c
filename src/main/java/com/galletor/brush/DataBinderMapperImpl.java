/*
 * Maps the layout resources of this module to their data binding classes, so that a binding can be
 * built from an inflated view. A layout resource id is first turned into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, and then the view's tag string picks the binding class.
 * LayoutIdLookup goes the other way, from tag string to resource id, and BrIdLookup turns numeric
 * binding ids into property names. collectDependencies returns the mappers of the other library
 * and feature modules alongside this one.
 */
package com.galletor.brush;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.LoadingBindingImpl;
import app.databinding2.MainBindingImpl;
import app.databinding2.UpgradeAppBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITY_LOADING = 1;

  public static final int LAYOUT_ACTIVITY_MAIN = 2;

  public static final int LAYOUT_ACTIVITY_UPGRADE_APP = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Keys are R.layout ids and values are the local indices 1 to 3 used in getDataBinder's
    // switch; any id not put here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITY_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_app, LAYOUT_ACTIVITY_UPGRADE_APP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galletor.library.base.DataBinderMapperImpl());
    result.add(new com.galletor.library.db.DataBinderMapperImpl());
    result.add(new com.galletor.library.network.DataBinderMapperImpl());
    result.add(new com.galletor.library.widget.DataBinderMapperImpl());
    result.add(new com.galletor.module.data.DataBinderMapperImpl());
    result.add(new com.galletor.module.home.DataBinderMapperImpl());
    result.add(new com.galletor.module.login.DataBinderMapperImpl());
    result.add(new com.galletor.module.mall.DataBinderMapperImpl());
    result.add(new com.galletor.module.mine.DataBinderMapperImpl());
    result.add(new com.galletor.module.web.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to
    // this module and the method ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: activity_main resolves to index 2, so only the tag "layout/activity_main_0"
      // yields a MainBindingImpl, and any other non-null tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_LOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new LoadingBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_UPGRADE_APP: {
          if ("layout/activity_upgrade_app_0".equals(tag)) {
            return new UpgradeAppBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_app is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP
    // yields.
    Integer tmpVal = LayoutIdLookup.LAYOUT_NAME_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 49, because SparseArray.get yields null for missing
    // keys.
    String tmpVal = BrIdLookup.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // An empty or null array yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases exist, so a known layout id with a tagged first view still ends in null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class BrIdLookup {
    /**
     * The capacity of 50 matches the entries below, ids 0 to 49, with 0 mapped to "_all".
     */
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(50);

    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "averageClear");
      BR_NAMES.put(2, "averageRate");
      BR_NAMES.put(3, "averageTime");
      BR_NAMES.put(4, "batteryValue");
      BR_NAMES.put(5, "birthday");
      BR_NAMES.put(6, "brushTime");
      BR_NAMES.put(7, "checkArray");
      BR_NAMES.put(8, "checkedIndex");
      BR_NAMES.put(9, "clearState");
      BR_NAMES.put(10, "clearValue");
      BR_NAMES.put(11, "code");
      BR_NAMES.put(12, "connectType");
      BR_NAMES.put(13, "coverageValue");
      BR_NAMES.put(14, "coverages");
      BR_NAMES.put(15, "customModel");
      BR_NAMES.put(16, "dateString");
      BR_NAMES.put(17, "daysClear");
      BR_NAMES.put(18, "daysTime");
      BR_NAMES.put(19, "deviceImage");
      BR_NAMES.put(20, "entity");
      BR_NAMES.put(21, "hasData");
      BR_NAMES.put(22, "hasNew");
      BR_NAMES.put(23, "heardUrl");
      BR_NAMES.put(24, "imagePath");
      BR_NAMES.put(25, "imageRes");
      BR_NAMES.put(26, "info");
      BR_NAMES.put(27, "isConnect");
      BR_NAMES.put(28, "isFeedBack");
      BR_NAMES.put(29, "isUsed");
      BR_NAMES.put(30, "loadState");
      BR_NAMES.put(31, "lowClear");
      BR_NAMES.put(32, "lowTime");
      BR_NAMES.put(33, "maxWeek");
      BR_NAMES.put(34, "model");
      BR_NAMES.put(35, "name");
      BR_NAMES.put(36, "nikeName");
      BR_NAMES.put(37, "pattern");
      BR_NAMES.put(38, "phoneNum");
      BR_NAMES.put(39, "progress");
      BR_NAMES.put(40, "progressMax");
      BR_NAMES.put(41, "progressValue");
      BR_NAMES.put(42, "rangDate");
      BR_NAMES.put(43, "showProgress");
      BR_NAMES.put(44, "title");
      BR_NAMES.put(45, "updatedContent");
      BR_NAMES.put(46, "values");
      BR_NAMES.put(47, "versionName");
      BR_NAMES.put(48, "viewModel");
      BR_NAMES.put(49, "wechatBind");
    }
  }

  public static class LayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag that is valid there maps
     * back to its R.layout id here.
     */
    public static final HashMap<String, Integer> LAYOUT_NAME_IDS = new HashMap<String, Integer>(3);

    static {
      LAYOUT_NAME_IDS.put("layout/activity_loading_0", R.layout.activity_loading);
      LAYOUT_NAME_IDS.put("layout/activity_main_0", R.layout.activity_main);
      LAYOUT_NAME_IDS.put("layout/activity_upgrade_app_0", R.layout.activity_upgrade_app);
    }
  }
}
