/*
 * Shows a splash screen with a countdown, after making sure the user has accepted the privacy
 * terms. initView loads UserPrefs and either starts the timer at once or shows PrivacyDialog.
 * Accepting saves consent, calls initAfterConsent and starts the timer; declining closes the
 * activity. When the countdown ends, the activity routes to the main screen if the user is logged
 * in and to login otherwise, then finishes. countdown and timer are shared between the activity
 * and the Timer's background thread.
 */
package com.galletor.brush;

import android.app.Dialog;

import app.databinding2.LoadingBinding;
import app.dialog.PrivacyDialog;
import app.storage.UserPrefs;
import app.util.RouteNavigator;
import com.galletor.library.base.BaseApplication;
import com.galletor.library.base.base_ac.BaseAc;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 闪屏页
 */
public class LoadingActivity extends BaseAc<LoadingBinding> {
    /**
     * Ticks are one second apart and the first runs at once, so 3 shows "3", "2", "1", and
     * navigation happens on the fourth tick, about three seconds after the start.
     */
    public int countdown = 3;
    public Timer timer = new Timer();

    public UserPrefs preferences;

    @Override
    public void initView() {
        preferences = UserPrefs.getInstance();
        // 初始化视图
        initViews();

        startOrAskConsent();
    }

    /**
     * 如果已同意隐私政策，开始倒计时，否则弹出用户协议提示
     */
    public final void startOrAskConsent() {
        if (preferences.isUserAuthorization()) {
            // 已同意隐私政策，开始倒计时
            startCountdown();
        } else {
            // 弹窗用户协议提示
            showPolicyDialog();
        }
    }

    /**
     * 开始一个新的倒计时
     */
    public void startCountdown() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown <= 0) {
                    // Cancelling first stops any further ticks, so goToNextScreen runs only once.
                    timer.cancel();
                    goToNextScreen();
                } else {
                    // The text is set before the decrement, so the number shown is the value
                    // before this tick.
                    binding.setText(String.valueOf(countdown));
                    countdown--;
                }
            }
        }, 0, 1000);
    }

    public final void showPolicyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnConsentPolicyClickListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onPolicyClick(int index) {
                // Index 1 opens the privacy policy page and index 0 opens the service agreement,
                // each in the web screen with a title string from resources; any other index does
                // nothing.
                if (index == 1) {
                    RouteNavigator.navigateToWeb(LoadingActivity.this, getString(2131886674), "http://www.vendor.example/PrivacyPolicy");
                } else if (index == 0) {
                    RouteNavigator.navigateToWeb(LoadingActivity.this, getString(2131886675), "http://www.vendor.example/ServiceAgreement");
                }
            }

            @Override
            public void onConsentResult(Dialog dialog, boolean permission) {
                dialog.dismiss();
                if (permission) {
                    // Consent is stored before initAfterConsent, so later launches skip the dialog
                    // and go straight to the countdown.
                    preferences.setUserAuthorization(true);
                    // 保存同意
                    BaseApplication.getInstance().initAfterConsent();
                    startCountdown();
                } else {
                    // 如果不同意，直接退出应用程序
                    finish();
                }
            }
        });
        dialog.show();
    }

    public final void goToNextScreen() {
        //  用户登录则打开主页  用户未登录则打开登录首页
        if (preferences.isHaveLogin()) {
            RouteNavigator.navigateToMain(this);
        } else {
            RouteNavigator.navigateToLogin(this);
        }
        // Finishing removes the splash screen from the back stack, so pressing Back on the next
        // screen does not return here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    public final void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This also stops a countdown that is still running, so goToNextScreen cannot fire after
        // the activity has been destroyed.
        timer.cancel(); // 页面销毁及时停止定时任务
    }
}
