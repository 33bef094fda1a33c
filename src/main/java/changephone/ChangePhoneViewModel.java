/*
 * Drives the change- or bind-phone screen: it checks a number, asks the model to send a code, and
 * starts the resend countdown when the server accepts. After a successful change it saves the new
 * number through the model and posts CHANGE_EVENT with true. The countdown writes its label and
 * enabled flag into the observable text and enabled fields that the layout binds, and it is
 * cancelled when the view model is cleared. The type field is passed to the send-code request and
 * stays 0 until setType is called.
 */
package changephone;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.change_phone.ChangePhoneModel;

import java.util.regex.Pattern;

import app.util.CodeCountdown;
import app.viewmodel.BaseViewModel;

/**
 * 更换（或绑定）手机号：新号码收验证码，验证通过即更换
 */
public class ChangePhoneViewModel extends BaseViewModel<ChangePhoneModel> {
    public static final String CHANGE_EVENT = "change_phone_state";
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Boolean> enabled = new ObservableField<>();
    public final CodeCountdown countdown;
    /**
     * 0 从设置更换手机号，1 微信登录后绑定手机号
     */
    public int type;

    public ChangePhoneViewModel(@NonNull Application application) {
        super(application);
        countdown = new CodeCountdown(text, enabled, application.getString(R.string.change_pwd_send_code_text));
    }

    public void setType(int type) {
        this.type = type;
        // Type 1 gets the bind title and every other value gets the change title.
        setTitle(getApplication().getString(type == 1 ? R.string.setting_bind_phone_text : R.string.setting_change_phone_text));
    }

    public boolean isPhoneValid(String phone) {
        // Accepts only "1" followed by exactly ten more digits: eleven digits starting with 2, or
        // twelve digits, fail. Empty or null fails before the regex runs.
        return !TextUtils.isEmpty(phone) && Pattern.compile("^1[0-9]{10}$").matcher(phone).matches();
    }

    public String getPhone() {
        return model.getPhone();
    }

    public void sendCode(String phone) {
        showLoadingDialog();
        model.sendPhoneCode(type, phone, new ServerCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                dismissLoading();
                showToast(msg);
                // The countdown starts only inside the success callback, so a send that does not
                // succeed never starts it.
                countdown.start();
            }
        });
    }

    public void changePhone(String phone, String code, int type) {
        showLoadingDialog();
        model.changePhone(phone, code, new ServerCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                dismissLoading();
                showToast(msg);
                // The number is saved before the event is posted, so anything reacting to
                // CHANGE_EVENT runs after the save call.
                model.savePhone(phone);
                model.postEvent(CHANGE_EVENT, true);
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        countdown.cancel();
    }
}
