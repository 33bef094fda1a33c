/*
 * Dialog that shows the given phone number, takes a verification code and lets the user ask for a
 * new one. A CodeCountdown writes the resend button's label and enabled flag into two observable
 * fields, and a property callback copies them onto the button. Clicks go to an optional
 * UnsubscribeClickListener, and dismissing the dialog cancels the countdown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.module.mine.R;

import app.util.CodeCountdown;

/**
 * 注销账号的验证码弹窗：显示（打码的）手机号，输入验证码提交，可重新获取
 */
public class UnsubscribeCodeDialog extends Dialog {
    public final String phone;
    public UnsubscribeClickListener listener;
    /**
     * Label the countdown writes for the resend button; resendEnabled holds whether that button
     * can be pressed.
     */
    public final ObservableField<String> resendText = new ObservableField<>();
    public final ObservableField<Boolean> resendEnabled = new ObservableField<>();
    /**
     * Created in onCreate, so startCountdown works only after the dialog has been shown.
     */
    public CodeCountdown countdown;

    public UnsubscribeCodeDialog(@NonNull Context context, String phone) {
        super(context, com.galletor.library.base.R.style.DialogStyle);
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unsubscribe);
        ((TextView) findViewById(R.id.tv_info)).setText(getContext().getString(R.string.unsubscribe_dialog_info_text, phone));
        TextView resend = findViewById(R.id.btn_code);
        countdown = new CodeCountdown(resendText, resendEnabled, getContext().getString(R.string.unsubscribe_get_code_text));
        resendText.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Posting to the button applies the change on the main thread, whichever thread
                // the countdown updates from. The enabled flag is read here too, so it reaches the
                // button only when the label changes.
                resend.post(() -> {
                    resend.setText(resendText.get());
                    resend.setEnabled(Boolean.TRUE.equals(resendEnabled.get()));
                });
            }
        });
        // Shows the current label at once, before any countdown tick.
        resend.setText(resendText.get());
        resend.setOnClickListener(v -> {
            // Without a listener, clicks do nothing.
            if (listener != null) {
                listener.onResend();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            if (listener != null) {
                // Passes the typed code exactly as entered, which may be empty.
                listener.onSubmit(((EditText) findViewById(R.id.et_auth_code)).getText().toString());
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Stops the countdown on every dismiss, including the one from the cancel button.
        setOnDismissListener(d -> countdown.cancel());
    }

    public void setOnUnsubscribeClickListener(UnsubscribeClickListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        countdown.start();
    }

    public interface UnsubscribeClickListener {
        void onSubmit(String code);

        void onResend();
    }
}
