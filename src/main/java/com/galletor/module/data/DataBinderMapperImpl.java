/*
 * Maps this module's data-binding layouts to their generated binding classes, and maps tags and
 * binding-variable ids back to ids and names. A layout resource id first becomes a local number
 * from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag and
 * constructs the matching binding. InnerLayoutIdLookup runs the other way, from tag to layout id,
 * and InnerBrLookup turns variable ids into names. These tables and the switch list the same
 * eleven layouts and must change together. collectDependencies supplies five further mappers from
 * other packages.
 */
package com.galletor.module.data;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityReportDetailBindingImpl;
import app.databinding.DialogReportBindingImpl;
import app.databinding.DialogReportListBindingImpl;
import app.databinding.FragmentDayDetailBindingImpl;
import app.databinding.MonthDetailBindingImpl;
import app.databinding.QuarterDetailBindingImpl;
import app.databinding.ReportDetailsBindingImpl;
import app.databinding.WeekDetailBindingImpl;
import app.databinding.ItemDataDayBindingImpl;
import app.databinding.LayoutPagerReport1BindingImpl;
import app.databinding.LayoutPagerReport2BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not in this table.
   */
  public static final int LAYOUT_ACTIVITYREPORTDETAIL = 1;

  public static final int LAYOUT_DAILOGREPORT = 2;

  public static final int LAYOUT_DAILOGREPORTLIST = 3;

  public static final int LAYOUT_FRAGMENTDAYDETAIL = 4;

  public static final int LAYOUT_FRAGMENTMOONDETAIL = 5;

  public static final int LAYOUT_FRAGMENTQUARTERDETAIL = 6;

  public static final int LAYOUT_FRAGMENTREPORTDETAILS = 7;

  public static final int LAYOUT_FRAGMENTWEEKDETAIL = 8;

  public static final int LAYOUT_ITEMDATADAY = 9;

  public static final int LAYOUT_LAYOUTPAGERREPORT1 = 10;

  public static final int LAYOUT_LAYOUTPAGERREPORT2 = 11;

  /**
   * Keyed by layout resource id, with the LAYOUT_ constants as values; sized for the eleven
   * entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_report, LAYOUT_DAILOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_report_list, LAYOUT_DAILOGREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_detail, LAYOUT_FRAGMENTDAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moon_detail, LAYOUT_FRAGMENTMOONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quarter_detail, LAYOUT_FRAGMENTQUARTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_details, LAYOUT_FRAGMENTREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_detail, LAYOUT_FRAGMENTWEEKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_day, LAYOUT_ITEMDATADAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pager_report_1, LAYOUT_LAYOUTPAGERREPORT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pager_report_2, LAYOUT_LAYOUTPAGERREPORT2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads back as 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root has no tag fails with a
      // RuntimeException rather than a tag mismatch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREPORTDETAIL: {
          // Each case requires the tag to equal "layout/<layout name>_0" exactly. Any other tag
          // throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_report_detail_0".equals(tag)) {
            return new ActivityReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGREPORT: {
          if ("layout/dailog_report_0".equals(tag)) {
            return new DialogReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGREPORTLIST: {
          if ("layout/dailog_report_list_0".equals(tag)) {
            return new DialogReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYDETAIL: {
          if ("layout/fragment_day_detail_0".equals(tag)) {
            return new FragmentDayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOONDETAIL: {
          if ("layout/fragment_moon_detail_0".equals(tag)) {
            return new MonthDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUARTERDETAIL: {
          if ("layout/fragment_quarter_detail_0".equals(tag)) {
            return new QuarterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quarter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTDETAILS: {
          if ("layout/fragment_report_details_0".equals(tag)) {
            return new ReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKDETAIL: {
          if ("layout/fragment_week_detail_0".equals(tag)) {
            return new WeekDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATADAY: {
          // For example, a root tagged "layout/item_data_day_0" yields ItemDataDayBindingImpl,
          // while the same layout carrying "layout/item_data_day_1" throws.
          if ("layout/item_data_day_0".equals(tag)) {
            return new ItemDataDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGERREPORT1: {
          if ("layout/layout_pager_report_1_0".equals(tag)) {
            return new LayoutPagerReport1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pager_report_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGERREPORT2: {
          if ("layout/layout_pager_report_2_0".equals(tag)) {
            return new LayoutPagerReport2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pager_report_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag test above: "layout/item_data_day_0" gives R.layout.item_data_day. A null
    // or unknown tag gives 0, following the same zero-means-absent rule.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not listed, so any id outside 0 to 17 gives null; 17
    // gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added, and the list keeps them in insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galletor.library.base.DataBinderMapperImpl());
    result.add(new com.galletor.library.db.DataBinderMapperImpl());
    result.add(new com.galletor.library.network.DataBinderMapperImpl());
    result.add(new com.galletor.library.widget.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids run densely from 0 ("_all") to 17, so there are 18 entries in total.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "averageClear");
      sKeys.put(2, "averageRate");
      sKeys.put(3, "averageTime");
      sKeys.put(4, "brushTime");
      sKeys.put(5, "clearState");
      sKeys.put(6, "clearValue");
      sKeys.put(7, "coverageValue");
      sKeys.put(8, "coverages");
      sKeys.put(9, "dateString");
      sKeys.put(10, "daysClear");
      sKeys.put(11, "daysTime");
      sKeys.put(12, "hasData");
      sKeys.put(13, "lowClear");
      sKeys.put(14, "lowTime");
      sKeys.put(15, "rangDate");
      sKeys.put(16, "values");
      sKeys.put(17, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Must hold exactly the tag strings the switch compares against, each paired with the layout
     * id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_report_detail_0", R.layout.activity_report_detail);
      sKeys.put("layout/dailog_report_0", R.layout.dailog_report);
      sKeys.put("layout/dailog_report_list_0", R.layout.dailog_report_list);
      sKeys.put("layout/fragment_day_detail_0", R.layout.fragment_day_detail);
      sKeys.put("layout/fragment_moon_detail_0", R.layout.fragment_moon_detail);
      sKeys.put("layout/fragment_quarter_detail_0", R.layout.fragment_quarter_detail);
      sKeys.put("layout/fragment_report_details_0", R.layout.fragment_report_details);
      sKeys.put("layout/fragment_week_detail_0", R.layout.fragment_week_detail);
      sKeys.put("layout/item_data_day_0", R.layout.item_data_day);
      sKeys.put("layout/layout_pager_report_1_0", R.layout.layout_pager_report_1);
      sKeys.put("layout/layout_pager_report_2_0", R.layout.layout_pager_report_2);
    }
  }
}
