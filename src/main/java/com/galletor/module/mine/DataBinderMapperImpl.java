/*
 * Lets data binding turn an inflated layout of this module into its binding class. getDataBinder
 * first maps a global R.layout id to a local constant from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag is "layout/<name>_0" before
 * building the matching binding. getLayoutId runs the reverse way, from tag to R.layout id, and
 * convertBrIdToString turns a local BR id into its property name. A new layout must be added to
 * the constants, to both lookups and to the switch, or it will not bind.
 */
package com.galletor.module.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mine.databinding.ActivityImagePreviewBindingImpl;
import app.mine.databinding.ActivitySettingBindingImpl;
import app.mine.databinding.ChangePhoneBindingImpl;
import app.mine.databinding.ChangePwdBindingImpl;
import app.mine.databinding.FeedbackBindingImpl;
import app.mine.databinding.FragmentMineBindingImpl;
import app.mine.databinding.ItemImagesBindingImpl;
import app.mine.databinding.ItemPreviewImageBindingImpl;
import app.mine.databinding.MineTestBindingImpl;
import app.mine.databinding.PersonalInfoBinding;
import app.mine.databinding.UnsubscribeBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their binding classes by layout id and view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not this module's layout".
   */
  public static final int LAYOUT_ACTIVITYCHANGEPHONE = 1;

  public static final int LAYOUT_ACTIVITYCHANGEPWD = 2;

  public static final int LAYOUT_ACTIVITYEDITINFO = 3;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  public static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 5;

  public static final int LAYOUT_ACTIVITYMINETEST = 6;

  public static final int LAYOUT_ACTIVITYSETTING = 7;

  public static final int LAYOUT_ACTIVITYUNSUBSCRIBE = 8;

  public static final int LAYOUT_FRAGMENTMINE = 9;

  public static final int LAYOUT_ITEMIMAGES = 10;

  public static final int LAYOUT_ITEMPREVIEWIMAGE = 11;

  /**
   * Keys are R.layout ids and values are the local constants above. The 11 is only the initial
   * capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_test, LAYOUT_ACTIVITYMINETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unsubscribe, LAYOUT_ACTIVITYUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_image, LAYOUT_ITEMPREVIEWIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's, so the switch is skipped and null tells
    // the caller this mapper has no binding for it.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding root without a tag cannot be matched to a layout variant, so this throws instead
      // of building the wrong binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new PersonalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMINETEST: {
          if ("layout/activity_mine_test_0".equals(tag)) {
            return new MineTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_test is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSETTING: {
          // Example: a view inflated from activity_setting maps to local id 7 and must carry the
          // tag "layout/activity_setting_0". Any other tag throws IllegalArgumentException, naming
          // the layout and the tag received.
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYUNSUBSCRIBE: {
          if ("layout/activity_unsubscribe_0".equals(tag)) {
            return new UnsubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsubscribe is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMIMAGES: {
          if ("layout/item_images_0".equals(tag)) {
            return new ItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPREVIEWIMAGE: {
          if ("layout/item_preview_image_0".equals(tag)) {
            return new ItemPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper never builds a binding from several root views; every call to this overload gets
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 7, because SparseArray.get has no other default.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Local BR ids 0 to 7 with their property names. Id 0, "_all", stands for every bindable
   * property at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarUrl");
      sKeys.put(2, "imageUrl");
      sKeys.put(3, "nickname");
      sKeys.put(4, "phone");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "wechatBound");
      sKeys.put(7, "wechatStatus");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Because it sits in a nested class, the
   * map is built on the first getLayoutId call rather than when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_mine_test_0", R.layout.activity_mine_test);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_unsubscribe_0", R.layout.activity_unsubscribe);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_images_0", R.layout.item_images);
      sKeys.put("layout/item_preview_image_0", R.layout.item_preview_image);
    }
  }
}
