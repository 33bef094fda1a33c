/*
 * Drives the login screens. Each action shows a loading dialog and calls a model request, and the
 * request's callback dismisses the dialog, shows a toast or tells the screen what to do next by
 * posting a keyed event through the model. A successful login saves the returned user info, then
 * picks the success, info-page or change-phone event from fields of that info. The WeChat path
 * runs in two steps, an SDK authorization and then a server login with its openid and token, and
 * both steps share one loading dialog. Bindable fields carry the agreement state and the
 * resend-code countdown, which a daemon timer updates once a second.
 */
package app.login;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.user.LoginUserInfo;
import com.galletor.library.umeng.callback.OnOtherCallback;
import com.galletor.module.login.R;
import com.galletor.module.login.activity.login.LoginModel;

import androidx.annotation.NonNull;

import androidx.navigation.Navigation;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import app.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Every request here sends its error, business-error and failure paths through the same dismiss
 * step. Only the error and failure paths show a toast, so a business error closes the dialog
 * without a message.
 */
public class LoginViewModel extends BaseViewModel<LoginModel> {
    public static String AUTH_PAGE_EVENT = "rotor_auth_page";
    public static String INFO_PAGE_EVENT = "rotor_info_page";
    public static String LOGIN_SUCCESS_EVENT = "login_success";
    public static String CHANGE_PHONE_EVENT = "login_change_phone";
    public static String LOGIN_AGAIN_EVENT = "login_again";
    public static String ONE_KEY_EVENT = "rotor_one_key";
    /**
     * Holds the number an SMS code was last sent to successfully; starts empty.
     */
    public String phone;
    public ObservableField<Boolean> agreementChecked;
    public ObservableField<Boolean> canSendCode;
    public ObservableField<Boolean> resendEnabled;
    public ObservableField<String> resendText;
    /**
     * Null whenever no countdown is running; startCountdown and cancelCountdown keep at most one
     * live timer.
     */
    public Timer countdownTimer;


    /**
     * All bindable flags start false and the label starts empty, so resend stays disabled until a
     * countdown finishes.
     */
    public LoginViewModel(@NonNull Application application) {
        super(application);
        agreementChecked = new ObservableField(false);
        canSendCode = new ObservableField(false);
        resendEnabled = new ObservableField(false);
        resendText = new ObservableField("");
        phone = "";
    }

    public void onBackClick(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * Setting the field to null after cancelling makes repeated calls harmless, which lets
     * startCountdown call this without checking first.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public void onForgetPasswordClick(View view) {
        Navigation.findNavController(view).navigate(R.id.login_to_forget);
    }

    public void notifyOneKeyLogin() {
        model.postEvent(ONE_KEY_EVENT, true);
    }

    public void onCloseClick(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * Marks the agreement as accepted before asking the screen to open the info page. loginType
     * tells that page which login led there: this class passes 1 for one-key login and 2 for
     * password login.
     */
    public final void showInfoPage(int loginType) {
        model.setAgreed(true);
        model.postEvent(INFO_PAGE_EVENT, loginType);
    }

    /**
     * Resets the password for phone using the verification token. On success it posts the
     * login-again event instead of logging in, so the user signs in again with newPassword.
     */
    public void loginWithToken(String phone, String newPassword, String token) {
        showLoadingDialog();
        model.resetPasswordByCode(phone, newPassword, token, new ResponseCallback<String>() {
            public void onErrorResponse(String msg, int code, String data) {
                dismissLoading();
                showToast(msg + "[" + code + "]");
            }

            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(String msg, String data) {
                dismissLoading();
                showToast(msg);
                notifyLoginAgain();
            }

            public void onFailure(String msg, @NonNull Throwable e) {
                dismissLoading();
                showToast(msg);
            }

            public void onComplete() {
            }
        });
    }

    /**
     * On success the number is stored in phone. A regular send (resetPassword false) then moves to
     * the auth page for loginType, while a reset-password send stays on the page and starts the
     * 60-second resend countdown.
     */
    public void sendSmsCode(int loginType, String num, boolean resetPassword) {
        showLoadingDialog();
        model.sendSmsCode(loginType, num, new ResponseCallback<String>() {
            public void onErrorResponse(String msg, int code, String data) {
                dismissLoading();
                showToast(msg + "[" + code + "]");
            }

            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(String msg, String data) {
                dismissLoading();
                LoginViewModel.this.phone = num;
                showToast(msg);
                if (!resetPassword) {
                    navigateAuthPage(loginType);
                } else {
                    startCountdown();
                }

            }

            public void onFailure(String msg, @NonNull Throwable e) {
                dismissLoading();
                showToast(msg);
            }

            public void onComplete() {
            }
        });
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * Unboxes the field, which starts as false, so this throws only if something stores null in
     * it.
     */
    public boolean isCanSendCode() {
        return (boolean) this.canSendCode.get();
    }

    public final void navigateAuthPage(final int loginType) {
        model.postEvent(AUTH_PAGE_EVENT, loginType);
    }

    /**
     * Null or empty input returns false before the regex runs. Otherwise the whole string must be
     * 1 followed by exactly ten digits, so 12345678901 passes and the ten-digit 1234567890 fails.
     */
    public boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone)
                ? Pattern.compile("^1[0-9]{10}$").matcher(phone).matches()
                : false;
    }

    public final void notifyLoginAgain() {
        model.postEvent(LOGIN_AGAIN_EVENT, true);
    }

    /**
     * New users (isNewUser) go to the info page with type 2, and existing users finish login. The
     * login info is saved before either event, so the next screen can read it.
     */
    public void loginByPassword(String phone, String password) {
        showLoadingDialog();
        model.loginByPhone(phone, password, new ResponseCallback<LoginUserInfo>() {
            public void onErrorResponse(String msg, int code, LoginUserInfo data) {
                dismissLoading();
                showToast(msg + "[" + code + "]");
            }

            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(String msg, LoginUserInfo data) {
                dismissLoading();
                model.saveLoginInfo(data);
                if (data.isNewUser) {
                    showInfoPage(2);
                } else {
                    notifyLoginSuccess();
                }

            }

            public void onFailure(String msg, @NonNull Throwable e) {
                dismissLoading();
                showToast(msg);
            }

            public void onComplete() {
            }
        });
    }

    /**
     * Calls the account-login request and, unlike loginByPassword, posts login success for every
     * successful response without checking isNewUser.
     */
    public void registerWithPhone(String phone, String password) {
        showLoadingDialog();
        model.loginByAccount(phone, password, new ResponseCallback<LoginUserInfo>() {
            public void onErrorResponse(String msg, int code, LoginUserInfo data) {
                dismissLoading();
                showToast(msg + "[" + code + "]");
            }

            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(String msg, LoginUserInfo data) {
                dismissLoading();
                model.saveLoginInfo(data);
                notifyLoginSuccess();
            }

            public void onFailure(String msg, @NonNull Throwable e) {
                dismissLoading();
                showToast(msg);
            }

            public void onComplete() {
            }
        });

    }

    /**
     * Also sets the agreed flag, so every successful login records acceptance of the agreement.
     */
    public final void notifyLoginSuccess() {
        model.setAgreed(true);
        model.postEvent(LOGIN_SUCCESS_EVENT, true);
    }


    /**
     * Only the callbacks close the loading dialog shown here: the error and cancel branches below,
     * or loginWithSmsCode's callbacks after a successful authorization.
     */
    public void loginWithWechat(Activity activity) {
        showLoadingDialog();
        model.loginWithWechat(activity, new OnOtherCallback() {
            @Override
            public void onErr(String errMsg) {
                dismissLoading();
                showToast(errMsg);
            }

            @Override
            public void onCancel() {
                dismissLoading();
                showToastRes(R.string.login_wechat_cancel);
            }

            @Override
            public void onSuccess(String openid, String accessToken) {
                loginWithSmsCode(openid, accessToken);
            }
        });
    }

    /**
     * Shows no dialog of its own because it runs as the second step of loginWithWechat. A returned
     * user with an empty userName posts the change-phone event instead of login success.
     */
    public final void loginWithSmsCode(String openid, String accessToken) {
        model.loginByWechat(openid, accessToken, new ResponseCallback<LoginUserInfo>() {
            @Override
            public void onFailure(String msg, @NonNull Throwable e) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onErrorResponse(String msg, int code, LoginUserInfo data) {
                dismissLoading();
                showToast(msg + "[" + code + "]");
            }

            @Override
            public void onSuccess(String msg, LoginUserInfo data) {
                dismissLoading();
                model.saveLoginInfo(data);
                if (TextUtils.isEmpty(data.user.userName)) {
                    model.postEvent(CHANGE_PHONE_EVENT, true);
                } else {
                    notifyLoginSuccess();
                }

            }

            @Override
            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Exchanges a one-key token for a login; new users go to the info page with type 1, and others
     * finish login.
     */
    public void loginWithOneKey(String token) {
        showLoadingDialog();
        model.loginByUmToken(token, new ResponseCallback<LoginUserInfo>() {
            @Override
            public void onErrorResponse(String msg, int code, LoginUserInfo data) {
                dismissLoading();
                showToast(msg + "[" + code + "]");
            }

            @Override
            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String msg, LoginUserInfo data) {
                dismissLoading();
                model.saveLoginInfo(data);
                if (data.isNewUser) {
                    showInfoPage(1);
                } else {
                    notifyLoginSuccess();
                }

            }

            @Override
            public void onFailure(String msg, @NonNull Throwable e) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void setAgreementChecked(boolean checked) {
        this.agreementChecked.set(checked);
    }


    /**
     * Cancels any running timer first, so two tasks never decrement countdownTime together. The
     * label shows 60 at once and resend stays disabled. The task starts at delay 0, so its first
     * run drops the count to 59 right away; after 60 runs it reaches 0, the plain label appears
     * and resend is enabled. The timer is a daemon, and its task runs on the timer's own thread
     * rather than the main thread.
     */
    public void startCountdown() {
        cancelCountdown();
        countdownTimer = new Timer(true);
        countdownTime = 60;
        resendText.set("重新获取" + "(" + countdownTime + ")");
        resendEnabled.set(false);
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownTime--;
                if (countdownTime > 0) {
                    resendText.set("重新获取" + "(" + countdownTime + ")");
                } else {
                    resendText.set("重新获取");
                    resendEnabled.set(true);
                }
            }
        }, 0, 1000);
    }


    /**
     * Seconds left in the resend countdown; written only by startCountdown and its timer task.
     */
    public int countdownTime;

}
