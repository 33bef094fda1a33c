/*
 * Sets up the helper's one-key login page as a bottom-anchored dialog. It first clears earlier
 * custom registrations. It then registers an XML action bar whose view closes the page when
 * tapped. Finally it applies one UI config covering the logo, number, slogan, login button,
 * privacy links and the in-page web view. Colours and drawables are resolved through the
 * application context by two helpers that choose the ContextCompat path from API 23 and older
 * Resources calls below it.
 */
package app.login.verify;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.galletor.module.login.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import androidx.core.content.ContextCompat;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OneKeyAuthController extends BaseAuthController {
    /**
     * Extra top margin in dp for the close view, converted to pixels when the action bar layout is
     * created.
     */
    public static final int MARGIN_DP = 300;

    public OneKeyAuthController(Activity activity, UMVerifyHelper helper) {
        super(activity, helper);
    }

    @Override
    public void configureAuthUi() {
        // Both custom registrations are removed first, so each call starts from an empty set
        // before adding the action bar layout again.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();

        // 在授权页挂件布局view对象点击时间的回调方法
        UMAbstractPnsViewDelegate pnsViewDelegate = new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // The custom layout must contain view_close with RelativeLayout params, or the
                // lookup or cast fails. The margin is added to the XML value, not set. For
                // example, where 1dp is 2px, 300dp adds 600px.
                RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) view.findViewById(R.id.view_close).getLayoutParams();
                params.topMargin+=AutoSizeUtils.dp2px(context,MARGIN_DP);

                // The listener goes on the view passed in, not on view_close, so a tap anywhere on
                // it quits the page and hides the loading indicator.
                view.setOnClickListener(v -> closeLoginPage(v));
            }
            private void closeLoginPage(View view) {
                verifyHelper.quitLoginPage();
                verifyHelper.hideLoginLoading();
            }
        };

        verifyHelper.addAuthRegisterXmlConfig(
                new UMAuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.custom_port_dialog_action_bar, pnsViewDelegate)
                        .build());

        // True only on API 26, where a behind orientation is requested instead of sensor portrait.
        boolean is8 = Build.VERSION.SDK_INT == 26;
        // One resolved colour serves both the web page nav bar and its status bar.
        int color = getColorCompat(context, com.galletor.library.base.R.color.main_app_color);
        // Offsets ending in _B, text sizes, button size and dialog height are literal numbers
        // whose units the SDK defines. Both privacy labels come from string resources, and vendor
        // privacy names are wrapped in the given prefix and suffix.
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setPageBackgroundDrawable(getDrawableCompat(context, R.drawable.dialog_page_background))
                .setNavHidden(true)
                .setLogoImgDrawable(getDrawableCompat(context, com.galletor.library.base.R.mipmap.image_logo_round))
                .setLogoOffsetY_B(339)
                .setLogoWidth(71)
                .setLogoHeight(71)
                .setNumFieldOffsetY_B(252)
                .setNumberSize(29)
                .setSloganOffsetY_B(228)
                .setSloganTextSize(12)
                .setLogBtnText("一键登录/注册")
                .setLogBtnTextColor(getColorCompat(context, com.galletor.library.base.R.color.text_white_color))
                .setLogBtnTextSize(18)
                .setLogBtnHeight(60)
                .setLogBtnWidth(352)
                .setLogBtnOffsetY_B(138)
                .setLogBtnBackgroundDrawable(getDrawableCompat(context, com.galletor.library.base.R.drawable.login_btn_bg))
                .setSwitchAccHidden(true)
                .setPrivacyOffsetY_B(45)
                .setAppPrivacyOne(context.getString(R.string.login_read_agree_info1_text), "http://www.vendor.example/PrivacyPolicy")
                .setAppPrivacyTwo(context.getString(R.string.login_read_agree_info2_text), "http://www.vendor.example/ServiceAgreement")
                .setAppPrivacyColor(getColorCompat(context, com.galletor.library.base.R.color.text_subtitle_color), getColorCompat(context, com.galletor.library.base.R.color.text_read_color))
                .setWebNavColor(color)
                .setWebViewStatusBarColor(color)
                .setWebNavTextSize(20)
                .setWebNavTextColor(getColorCompat(context, com.galletor.library.base.R.color.text_title_color))
                .setWebNavReturnImgDrawable(getDrawableCompat(context, com.galletor.library.base.R.mipmap.icon_back))
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogHeight(760)
                .setDialogBottom(true)
                .setScreenOrientation(is8 ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .create());
    }


    /**
     * Returns a resolved colour int. From API 23 it uses ContextCompat; below that it uses the
     * deprecated Resources.getColor, which takes no theme.
     */
    @ColorInt
    public final int getColorCompat(Context context, @ColorRes int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Same API 23 split as getColorCompat, applied to drawables.
     */
    public final Drawable getDrawableCompat(Context context, @DrawableRes int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

}
