/*
 * Maps login-module layouts to their generated data-binding classes. A static table turns each
 * layout resource id into an internal number from 1 to 10. getDataBinder uses that number to
 * choose a case, checks the root view's tag against the expected layout tag, and builds the
 * matching binding. getLayoutId does the reverse lookup from a tag string to a resource id.
 * collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.galletor.module.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.databinding.ActivityCompleteInfoBindingImpl;
import app.login.databinding.ActivityLoginBindingImpl;
import app.login.databinding.DialogSuccessCreateBindingImpl;
import app.login.databinding.FragmentAuthCodeBindingImpl;
import app.login.databinding.FragmentForgetBindingImpl;
import app.login.databinding.FragmentInfo1BindingImpl;
import app.login.databinding.FragmentInfo2BindingImpl;
import app.login.databinding.FragmentLoginPasswordBindingImpl;
import app.login.databinding.FragmentLoginRegisterBindingImpl;
import app.login.databinding.FragmentSetPwdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key; 0
   * therefore means the layout is not in this module.
   */
  public static final int LAYOUT_ACTIVITYCOMPLETEINFO = 1;

  public static final int LAYOUT_ACTIVITYLOGIN = 2;

  public static final int LAYOUT_DIALOGSUCCESSCREATE = 3;

  public static final int LAYOUT_FRAGMENTAUTHCODE = 4;

  public static final int LAYOUT_FRAGMENTFORGET = 5;

  public static final int LAYOUT_FRAGMENTINFO1 = 6;

  public static final int LAYOUT_FRAGMENTINFO2 = 7;

  public static final int LAYOUT_FRAGMENTLOGINPASSWORD = 8;

  public static final int LAYOUT_FRAGMENTLOGINREGISTER = 9;

  public static final int LAYOUT_FRAGMENTSETPWD = 10;

  /**
   * Filled once in the static block, with one entry for each of the ten layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_info, LAYOUT_ACTIVITYCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_create, LAYOUT_DIALOGSUCCESSCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_code, LAYOUT_FRAGMENTAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget, LAYOUT_FRAGMENTFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_1, LAYOUT_FRAGMENTINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_2, LAYOUT_FRAGMENTINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_register, LAYOUT_FRAGMENTLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_pwd, LAYOUT_FRAGMENTSETPWD);
  }

  /**
   * Layouts not in the table give null. A listed layout needs a tag on its root view that exactly
   * matches the expected string, or the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, fragment_forget maps to 5, which selects the fragment_forget case; any unlisted
    // id yields 0 and skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Checked before the switch, so every known layout with a missing tag throws
      // RuntimeException, not IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPLETEINFO: {
          // The tag must match exactly, including the _0 suffix; a known layout with any other tag
          // throws instead of returning null.
          if ("layout/activity_complete_info_0".equals(tag)) {
            return new ActivityCompleteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESSCREATE: {
          if ("layout/dialog_success_create_0".equals(tag)) {
            return new DialogSuccessCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHCODE: {
          if ("layout/fragment_auth_code_0".equals(tag)) {
            return new FragmentAuthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGET: {
          if ("layout/fragment_forget_0".equals(tag)) {
            return new FragmentForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO1: {
          if ("layout/fragment_info_1_0".equals(tag)) {
            return new FragmentInfo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO2: {
          if ("layout/fragment_info_2_0".equals(tag)) {
            return new FragmentInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINREGISTER: {
          if ("layout/fragment_login_register_0".equals(tag)) {
            return new FragmentLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPWD: {
          if ("layout/fragment_set_pwd_0".equals(tag)) {
            return new FragmentSetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_pwd is invalid. Received: " + tag);
        }
      }
    }
    // Also reached when the switch has no case for the looked-up number, though every number in
    // the table has one.
    return null;
  }

  /**
   * Multi-root form. It checks for null or empty input, an unknown layout and a missing tag on the
   * first view, but returns null in every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-absent rule as the single-view form.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Null or an unknown tag gives 0, the same "not found" value the layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_set_pwd_0" yields the fragment_set_pwd resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids outside 0 and 1 get null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of fresh mapper instances on each call; the capacity of 6 matches the six
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galletor.library.base.DataBinderMapperImpl());
    result.add(new com.galletor.library.db.DataBinderMapperImpl());
    result.add(new com.galletor.library.network.DataBinderMapperImpl());
    result.add(new com.galletor.library.umeng.DataBinderMapperImpl());
    result.add(new com.galletor.library.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable ids mapped to their names: 0 is _all and 1 is viewModel.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each key must equal the tag
   * tested in the matching getDataBinder case, or getLayoutId and getDataBinder will disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_complete_info_0", com.galletor.module.login.R.layout.activity_complete_info);
      sKeys.put("layout/activity_login_0", com.galletor.module.login.R.layout.activity_login);
      sKeys.put("layout/dialog_success_create_0", com.galletor.module.login.R.layout.dialog_success_create);
      sKeys.put("layout/fragment_auth_code_0", com.galletor.module.login.R.layout.fragment_auth_code);
      sKeys.put("layout/fragment_forget_0", com.galletor.module.login.R.layout.fragment_forget);
      sKeys.put("layout/fragment_info_1_0", com.galletor.module.login.R.layout.fragment_info_1);
      sKeys.put("layout/fragment_info_2_0", com.galletor.module.login.R.layout.fragment_info_2);
      sKeys.put("layout/fragment_login_password_0", com.galletor.module.login.R.layout.fragment_login_password);
      sKeys.put("layout/fragment_login_register_0", com.galletor.module.login.R.layout.fragment_login_register);
      sKeys.put("layout/fragment_set_pwd_0", com.galletor.module.login.R.layout.fragment_set_pwd);
    }
  }
}
