/*
 * View model for closing an account. It sets the screen title, requests a verification code, and
 * submits that code to close the account. Each request shows a loading dialog that every callback
 * path hides again, and results reach the screen as events posted under the two keys.
 */
package app.unsubscribe;

import android.app.Application;
import android.text.TextUtils;

import app.network.call.ResponseCallback;

import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.unsubscribe.UnsubscribeModel;

import androidx.annotation.NonNull;

import app.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class UnsubscribeViewModel extends BaseViewModel<UnsubscribeModel> {

    /**
     * Posted with TRUE once closing succeeds; a failed attempt posts nothing here.
     */
    public static final String KEY_UNSUBSCRIBE_STATUS = "unsubscribe_status";//注销状态
    /**
     * Posted with 1 after a successful send, and with 2 after an error response or a failure.
     */
    public static final String KEY_AUTH_CODE = "auth_code_unsubscribe";//验证码状态

    public UnsubscribeViewModel(@NonNull Application application) {
        super(application);
        initTitle(application);
    }

    public final void initTitle(Application application) {
        setTitle(application.getString(R.string.setting_close_account_text));
    }

    public void requestAuthCode(String account) {

        showLoadingDialog();
        model.sendVerificationCode(3, account, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                dismissLoading();
                showToast(msg);
                model.postEvent(KEY_AUTH_CODE, 1);
            }

            @Override
            public void onErrorResponse(String msg, int errorCode, String data) {
                dismissLoading();
                // The server code is appended in brackets, so message "Invalid" with code 1001
                // shows "Invalid[1001]".
                showToast(msg + "[" + errorCode + "]");
                model.postEvent(KEY_AUTH_CODE, 2);
            }

            @Override
            public void onFailure(String msg, @NonNull Throwable t) {
                dismissLoading();
                showToast(msg);
                model.postEvent(KEY_AUTH_CODE, 2);
            }

            // Business errors only hide the loading dialog, with no toast and no KEY_AUTH_CODE
            // event.
            @Override
            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onComplete() {}

        });
    }

    public String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return phone;
        // Keeps the first three and last four digits of each 11-digit run, so 12345678901 becomes
        // 123****8901. Text with no such run comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public String getAuthAccount() {
        return model.getPhone();
    }

    public void submitUnsubscribe(String account, String authCode) {
        showLoadingDialog();
        model.verifyCode(account, authCode, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                dismissLoading();
                showToast(msg);
                // logoutAndClear runs before the status event is posted, so observers react only
                // after it.
                model.logoutAndClear();
                model.postEvent(KEY_UNSUBSCRIBE_STATUS, Boolean.TRUE);
            }

            @Override
            public void onErrorResponse(String msg, int errorCode, String data) {
                dismissLoading();
                showToast(msg + "[" + errorCode + "]");
            }

            @Override
            public void onFailure(String msg, @NonNull Throwable t) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onComplete() {}
        });
    }
}
