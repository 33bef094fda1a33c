/*
 * Resolves this module's data-binding layouts to binding objects by layout id, and maps tags and
 * BR ids back to layout ids and variable names. getDataBinder first requires the root view's tag
 * to be one of the known layout keys, then picks the binding class by layout id. Two static tables
 * are built once on first use: tag strings to layout ids, and small integer ids to variable names.
 * Adding a layout means adding it at the same position in both id and name arrays and adding a
 * branch in getDataBinder.
 */
package com.galletor.module.home;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.home.binding.ActivityBroomHeadBindingImpl;
import app.home.binding.ConnectDialogBindingImpl;
import app.home.binding.ContentBackTitleBinding;
import app.home.binding.CustomListBindingImpl;
import app.home.binding.CustomListItemBinding;
import app.home.binding.CustomModelDialogBindingImpl;
import app.home.binding.DeviceInfoItemBinding;
import app.home.binding.DeviceSettingsBindingImpl;
import app.home.binding.DeviceTypeBinding;
import app.home.binding.DialogDeviceLanguageBindingImpl;
import app.home.binding.DialogDeviceModelBindingImpl;
import app.home.binding.DialogEditNameBindingImpl;
import app.home.binding.DialogEvaluateModelBindingImpl;
import app.home.binding.FeedbackBindingImpl;
import app.home.binding.FragmentSmartHabitBindingImpl;
import app.home.binding.FragmentSmartNameBindingImpl;
import app.home.binding.FragmentSmartPeriodBindingImpl;
import app.home.binding.FragmentSmartToothBindingImpl;
import app.home.binding.HomeBindingImpl;
import app.home.binding.HomeDeviceBindingImpl;
import app.home.binding.HomeTestBindingImpl;
import app.home.binding.ItemCheckBoxListBinding;
import app.home.binding.OtaInfoBindingImpl;
import app.home.binding.OtaTipDialogBindingImpl;
import app.home.binding.RootLayoutBindingImpl;
import app.home.binding.SmartDeviceListBinding;

/**
 * Maps this module's data-binding layouts to their binding classes by layout id; the root view
 * carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // String.valueOf turns a null tag into the text "null", which is never a key, so untagged
    // views get null. The tag only gates the call: the binding class is chosen by layoutId alone,
    // not by which layout the tag names.
    if (InnerLayoutIdLookup.sKeys.get(String.valueOf(view.getTag())) == null) {
      return null;
    }
    // Several layouts pair with binding classes named differently from the layout, such as
    // activity_connect with RootLayoutBindingImpl; the pairing written here is what is used.
    if (layoutId == R.layout.activity_broom_head) return new ActivityBroomHeadBindingImpl(component, view);
    if (layoutId == R.layout.activity_connect) return new RootLayoutBindingImpl(component, view);
    if (layoutId == R.layout.activity_custom_list) return new CustomListBindingImpl(component, view);
    if (layoutId == R.layout.activity_custom_pattern) return new ContentBackTitleBinding(component, view);
    if (layoutId == R.layout.activity_device_info) return new HomeDeviceBindingImpl(component, view);
    if (layoutId == R.layout.activity_home_test) return new HomeTestBindingImpl(component, view);
    if (layoutId == R.layout.activity_more_setting) return new DeviceSettingsBindingImpl(component, view);
    if (layoutId == R.layout.activity_nick_name) return new DeviceTypeBinding(component, view);
    if (layoutId == R.layout.activity_ota_info) return new OtaInfoBindingImpl(component, view);
    if (layoutId == R.layout.activity_search) return new SmartDeviceListBinding(component, view);
    if (layoutId == R.layout.dialog_complete_tip) return new FeedbackBindingImpl(component, view);
    if (layoutId == R.layout.dialog_connect) return new ConnectDialogBindingImpl(component, view);
    if (layoutId == R.layout.dialog_custom_model) return new CustomModelDialogBindingImpl(component, view);
    if (layoutId == R.layout.dialog_device_language) return new DialogDeviceLanguageBindingImpl(component, view);
    if (layoutId == R.layout.dialog_device_model) return new DialogDeviceModelBindingImpl(component, view);
    if (layoutId == R.layout.dialog_edit_name) return new DialogEditNameBindingImpl(component, view);
    if (layoutId == R.layout.dialog_evaluate_model) return new DialogEvaluateModelBindingImpl(component, view);
    if (layoutId == R.layout.dialog_ota_tip) return new OtaTipDialogBindingImpl(component, view);
    if (layoutId == R.layout.fragment_home) return new HomeBindingImpl(component, view);
    if (layoutId == R.layout.fragment_smart_habit) return new FragmentSmartHabitBindingImpl(component, view);
    if (layoutId == R.layout.fragment_smart_name) return new FragmentSmartNameBindingImpl(component, view);
    if (layoutId == R.layout.fragment_smart_period) return new FragmentSmartPeriodBindingImpl(component, view);
    if (layoutId == R.layout.fragment_smart_status) return new ItemCheckBoxListBinding(component, view);
    if (layoutId == R.layout.fragment_smart_tooth) return new FragmentSmartToothBindingImpl(component, view);
    if (layoutId == R.layout.item_custom_info) return new CustomListItemBinding(component, view);
    if (layoutId == R.layout.item_device) return new DeviceInfoItemBinding(component, view);
    // Layout ids not listed above yield null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings spanning several root views are never built here; every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0. Example: "layout/item_device_0" gives R.layout.item_device.
    Integer id = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 26.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Filled once in the static block and only read afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Each name's array position is its id: _all is 0, viewModel 25 and habitStates 26, so
      // reordering or inserting changes which id each name answers for.
      String[] names = {"_all", "batteryLevel", "checkStates", "connected", "defaultValue", "deviceData",
          "deviceInfo", "deviceName", "deviceType", "enabled", "entity", "firmware", "homeViewModel", "info",
          "keyword", "language", "maxValue", "minValue", "name", "period", "progress", "selected",
          "selectedType", "text", "variable", "viewModel", "habitStates"};
      for (int i = 0; i < names.length; i++) {
        sKeys.put(i, names[i]);
      }
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Filled once in the static block with 26 entries and only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      // ids and names are parallel arrays of 26 entries; position i of one pairs with position i
      // of the other, so both must keep the same length and order.
      int[] ids = {R.layout.activity_broom_head, R.layout.activity_connect, R.layout.activity_custom_list,
          R.layout.activity_custom_pattern, R.layout.activity_device_info, R.layout.activity_home_test,
          R.layout.activity_more_setting, R.layout.activity_nick_name, R.layout.activity_ota_info,
          R.layout.activity_search, R.layout.dialog_complete_tip, R.layout.dialog_connect,
          R.layout.dialog_custom_model, R.layout.dialog_device_language, R.layout.dialog_device_model,
          R.layout.dialog_edit_name, R.layout.dialog_evaluate_model, R.layout.dialog_ota_tip,
          R.layout.fragment_home, R.layout.fragment_smart_habit, R.layout.fragment_smart_name,
          R.layout.fragment_smart_period, R.layout.fragment_smart_status, R.layout.fragment_smart_tooth,
          R.layout.item_custom_info, R.layout.item_device};
      String[] names = {"activity_broom_head", "activity_connect", "activity_custom_list", "activity_custom_pattern",
          "activity_device_info", "activity_home_test", "activity_more_setting", "activity_nick_name",
          "activity_ota_info", "activity_search", "dialog_complete_tip", "dialog_connect", "dialog_custom_model",
          "dialog_device_language", "dialog_device_model", "dialog_edit_name", "dialog_evaluate_model",
          "dialog_ota_tip", "fragment_home", "fragment_smart_habit", "fragment_smart_name", "fragment_smart_period",
          "fragment_smart_status", "fragment_smart_tooth", "item_custom_info", "item_device"};
      // The loop runs over ids, so a names array shorter than ids would throw while the class
      // initialises.
      for (int i = 0; i < ids.length; i++) {
        sKeys.put("layout/" + names[i] + "_0", ids[i]);
      }
    }
  }
}
