/*
 * Holds the activity, its application context and the verify helper that concrete controllers
 * share. It also supplies a factory that picks the implementation, an empty resume hook and a
 * release step that undoes registrations on the helper.
 */
package app.login.verify;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseAuthController implements AuthController {
    public Activity activity;
    public Context context;
    public UMVerifyHelper verifyHelper;

    public BaseAuthController(Activity activity, UMVerifyHelper helper) {
        this.activity = activity;
        // The activity must be non-null here. Later resource lookups go through this application
        // context rather than the activity.
        this.context = activity.getApplicationContext();
        this.verifyHelper = helper;
    }

    /**
     * Always returns a OneKeyAuthController, typed as the interface.
     */
    public static AuthController create(Activity activity, UMVerifyHelper helper) {
        return new OneKeyAuthController(activity, helper);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void release() {
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
    }
}
