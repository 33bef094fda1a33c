/*
 * Hosts the login screens in a navigation fragment and reacts to view-model events by navigating
 * within it, opening the profile form, or going to the main or mine screen and finishing. WeChat
 * and one-key login both require the agreement box to be checked and otherwise show a toast.
 * One-key login builds the verify helper with a token listener, configures its auth page through
 * an AuthController, and requests a token; a success code hands the token to the view model.
 */
package com.galletor.module.login.activity.login;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.login.R;
import com.galletor.module.login.activity.info.CompleteInfoActivity;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import agreement.AgreementHost;
import app.login.LoginViewModel;
import app.login.databinding.ActivityLoginBinding;
import app.login.verify.AuthController;
import app.login.verify.BaseAuthController;
import app.util.RouteNavigator;
import binding.BR;
import manager.AppActivityManager;

/**
 * 登录页：承载验证码、密码、找回密码各页，协议勾选，一键登录与微信登录
 */
@Route(path = "/module_login/Login")
public class LoginActivity extends BaseMvvmAc<ActivityLoginBinding, LoginViewModel> implements AgreementHost {
    /**
     * Code compared with the result in onTokenSuccess; any other code is ignored there.
     */
    public static final String TOKEN_SUCCESS = "600000";

    /**
     * Both stay null until the first one-key login and are replaced on each later one; onResume
     * and onDestroy check for null before using the controller.
     */
    public UMVerifyHelper verifyHelper;
    public AuthController authController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean isAgreementChecked() {
        return binding.cbAgree.isChecked();
    }

    public NavController getNavController() {
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_login)).getNavController();
    }

    /**
     * 登录页打开时关掉其余页面（退出登录、注销账号后，上一个账号的页面不再留着）
     */
    @Override
    public void initParams(Bundle savedInstanceState) {
        AppActivityManager.finishAllExcept(getClass());
    }

    @Override
    public void initView() {
        // Copies the checkbox state into the view model each time it changes.
        binding.cbAgree.setOnCheckedChangeListener((button, checked) -> viewModel.setAgreementChecked(checked));
        binding.loginWechat.setOnClickListener(v -> {
            if (!isAgreementChecked()) {
                showToast(R.string.login_read_agree_tip_text);
                return;
            }
            viewModel.loginWithWechat(this);
        });
    }

    @Override
    public void initObservers() {
        observeEvent(LoginViewModel.AUTH_PAGE_EVENT, Integer.class).observe(this, type -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            // Type 1 uses the login_to_auth action and any other value forget_to_auth; the type
            // also travels in the bundle under "type".
            getNavController().navigate(type == 1 ? R.id.login_to_auth : R.id.forget_to_auth, bundle);
        });
        observeEvent(LoginViewModel.INFO_PAGE_EVENT, Integer.class).observe(this, type -> {
            // The event value is not used; the profile form opens and this activity closes.
            CompleteInfoActivity.start(this);
            finish();
        });
        observeEvent(LoginViewModel.LOGIN_SUCCESS_EVENT, Boolean.class).observe(this, success -> {
            RouteNavigator.navigateToMain(this);
            finish();
        });
        observeEvent(LoginViewModel.CHANGE_PHONE_EVENT, Boolean.class).observe(this, change -> {
            RouteNavigator.navigateToMine(this);
            finish();
        });
        observeEvent(LoginViewModel.LOGIN_AGAIN_EVENT, Boolean.class).observe(this, again ->
                getNavController().popBackStack(R.id.login_pwd, false));
        observeEvent(LoginViewModel.ONE_KEY_EVENT, Boolean.class).observe(this, oneKey -> startOneKeyLogin());
    }

    // 一键登录：运营商授权页取得令牌后登录
    public void startOneKeyLogin() {
        if (!isAgreementChecked()) {
            showToast(R.string.login_read_agree_tip_text);
            return;
        }
        verifyHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                // A token with any other code leaves the auth page open and does not log in.
                if (TOKEN_SUCCESS.equals(tokenRet.getCode())) {
                    verifyHelper.quitLoginPage();
                    viewModel.loginWithOneKey(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // Failure always closes the auth page and shows the message parsed from the SDK
                // result.
                verifyHelper.quitLoginPage();
                showToast(UMTokenRet.fromJson(ret).getMsg());
            }
        });
        authController = BaseAuthController.create(this, verifyHelper);
        authController.configureAuthUi();
        // The second argument is the token request timeout, 5000 milliseconds.
        verifyHelper.getLoginToken(this, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (authController != null) {
            // Forwards resume to the auth controller only after one-key login has started.
            authController.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authController != null) {
            authController.release();
        }
        // Stops the view model's countdown when the screen is destroyed.
        viewModel.cancelCountdown();
    }
}
