/*
 * Drives the change-password screen: a code is requested for a number, and the resend countdown
 * starts once the server accepts. The number, code and new password are then sent together to
 * reset the password, and on success the message is shown and onLeftClick is called. The
 * constructor sets the title and fills the phone field from the model before creating the
 * countdown, which is cancelled when the view model is cleared.
 */
package changepwd;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.change_pwd.ChangePwdModel;

import java.util.regex.Pattern;

import app.util.CodeCountdown;
import app.viewmodel.BaseViewModel;

/**
 * 修改密码：本机号码收验证码，再设新密码
 */
public class ChangePwdViewModel extends BaseViewModel<ChangePwdModel> {
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Boolean> enabled = new ObservableField<>();
    public final CodeCountdown countdown;

    public ChangePwdViewModel(@NonNull Application application) {
        super(application);
        setTitle(application.getString(R.string.setting_change_pwd_text));
        phone.set(model.getToken());
        countdown = new CodeCountdown(text, enabled, application.getString(R.string.change_pwd_send_code_text));
    }

    public boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.compile("^1[0-9]{10}$").matcher(phone).matches();
    }

    public void sendCode(String phone) {
        showLoadingDialog();
        // The first argument is always 2 here, unlike the change-phone screen, which passes its
        // type field.
        model.sendVerifyCode(2, phone, new ServerCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                dismissLoading();
                showToast(msg);
                countdown.start();
            }
        });
    }

    public void changePassword(String phone, String code, String password) {
        showLoadingDialog();
        model.resetPassword(phone, code, password, new ServerCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                dismissLoading();
                showToast(msg);
                // This runs only inside the success callback, after the loading dialog is
                // dismissed and the message is shown.
                onLeftClick();
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        countdown.cancel();
    }
}
