/*
 * Settings screen whose click handlers open web pages, start the change-phone, change-password and
 * unsubscribe screens, confirm a cache clear, check for updates and log out. An update check runs
 * through the view model, and its result comes back on the "setting_upgrade_state" event observed
 * in initObservers. When that result is non-null, the upgrade screen is opened. Logging out
 * unbinds the app service, clears stored login and the session token, then goes to the login
 * screen.
 */
package com.galletor.module.mine.ac.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.mine.databinding.ActivitySettingBinding;

import app.util.RouteNavigator;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.library.common.provider.AppProvider;
import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.change_phone.ChangePhoneAc;
import com.galletor.module.mine.ac.change_pwd.ChangePwdAc;
import com.galletor.module.mine.ac.unsubscribe.UnsubscribeAc;

import app.net.SessionCleaner;

import app.storage.UserPrefs;

import dialog.CommonDialog;

import app.mine.BR;

import app.mine.setting.SettingViewModel;

/***
 *
 *  设置页面
 * */
public class SettingAc extends BaseMvvmAc<ActivitySettingBinding, SettingViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initObservers() {
        // The observer is tied to this activity as lifecycle owner and receives the version entity
        // from the update check.
        observeEvent("setting_upgrade_state",AppVersionEntity.class)
                .observe(this,this::showUpgradeDialog);
    }

    private void showUpgradeDialog(AppVersionEntity data){
        // A null result opens nothing.
        if (data!=null){
            RouteNavigator.navigateToUpgrade(this, data);
        }
    }

    public static void start(Context context) {
        // Plain intent with no extras.
        Intent intent = new Intent(context, SettingAc.class);
        context.startActivity(intent);
    }

    public final void unbindAppService() {
        AppProvider appProvider = AppProvider.getInstance();
        // Only unbinds when a connection is stored, then clears it so a second call does nothing.
        if (appProvider.getConnection() != null) {
            appProvider.getApp().unbindService(appProvider.getConnection());
            appProvider.setConnection(null);
        }
    }

    public void onAboutMe(View view) {
        RouteNavigator.navigateToWeb(this, getString(R.string.setting_about_me_text), "http://www.company.example/aboutme");
    }

    public void onChangePhone(View view) {
        ChangePhoneAc.start(this);
    }

    public void onChangePwd(View view) {
        ChangePwdAc.start(this);
    }

    public void onClearCache(View view) {
        CommonDialog catchDialog = new CommonDialog(this);
        // Left button cancels by dismissing; right button confirms.
        catchDialog.configureDoubleButton(
                getString(R.string.setting_dialog_catch_clear),
                getString(com.galletor.library.base.R.string.dialog_cancel_text),
                getString(com.galletor.library.base.R.string.dialog_confirm_text),
                new CommonDialog.DialogListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the cache is cleared through the
                        // view model.
                        viewModel.clearCache();
                    }
                }
        );
        catchDialog.show();
    }

    public void onClickService(View view) {
        RouteNavigator.navigateToWeb(this, getString(com.galletor.library.base.R.string.user_service_text), "http://www.company.example/ServiceAgreement");
    }

    public void onClickVersion(View view) {
        // No result here; it arrives later through the observer set up in initObservers.
        viewModel.checkUpdate();
    }

    public void onPrivacy(View view) {
        RouteNavigator.navigateToWeb(this, getString(com.galletor.library.base.R.string.user_policy_text), "http://www.company.example/PrivacyPolicy");
    }

    public void onUnsubscribe(View view) {
        UnsubscribeAc.start(this);
    }

    public void quitLogin(View view) {
        // The service is unbound before login data and token are cleared, and navigation to login
        // comes last.
        unbindAppService();
        UserPrefs.getInstance().clearLogin();
        SessionCleaner.getInstance().clearToken();
        RouteNavigator.navigateToLogin(this);
    }
}
