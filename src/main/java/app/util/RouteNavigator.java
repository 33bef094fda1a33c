/*
 * Opens screens in other modules through ARouter paths. Each method builds one route, attaches its
 * extras and navigates from the given context. The route strings and the extra keys ("type",
 * "address", "Data", "Mac", "Entity", "title", "webUrl", "pdfUrl") must match what the target
 * routes read.
 */
package app.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;

public class RouteNavigator {
  
    public static void navigateToMine(Context context) {
        // Passes type 1 as an int extra to the phone page of the mine module.
        ARouter.getInstance().build("/module_mine/Phone").withInt("type", 1).navigation(context);
    }

    public static void navigateToOta(Context context, String address, FirmwareEntity dataBean) {
        // The firmware entity travels as a Parcelable under "Data", next to the device address
        // under "address".
        ARouter.getInstance().build("/module_home/Ota").withString("address", address).withParcelable("Data", dataBean).navigation(context);
    }
 
    public static void navigateToLogin(Context context) {
        ARouter.getInstance().build("/module_login/Login").navigation(context);
    }

    public static void navigateToMain(Context context) {
        ARouter.getInstance().build("/module_main/Main").navigation(context);
    }

    public static void navigateToPdf(Context context, String title, String Url) {
        // The PDF and web routes share the "title" key but use different URL keys: "pdfUrl" here,
        // "webUrl" for the web page.
        ARouter.getInstance().build("/module_web/Pdf").withString("title", title).withString("pdfUrl", Url).navigation(context);
    }

    public static void navigateToReport(Context context, String mac) {
        ARouter.getInstance().build("/module_data/Report").withString("Mac", mac).navigation(context);
    }
 
    public static void navigateToUpgrade(Context context, AppVersionEntity entity) {
        ARouter.getInstance().build("/module_main/Upgrade").withParcelable("Entity", entity).navigation(context);
    }

    public static void navigateToWeb(Context context, String title, String Url) {
        ARouter.getInstance().build("/module_web/Web").withString("title", title).withString("webUrl", Url).navigation(context);
    }
}
