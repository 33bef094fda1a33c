/*
 * Shows a consent dialog that cannot be cancelled. Its body text gets two tappable links, and its
 * two buttons report refuse or agree. Links and buttons all report to one PrivacyDialogListener,
 * which is read at click time, so it can be set before or after the dialog is shown. With no
 * listener set, every tap does nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galletor.brush.R;

/**
 * 隐私政策提示弹窗：协议链接（0=用户服务协议，1=隐私政策），同意或拒绝
 */
public class PrivacyDialog extends Dialog {

    /**
     * Public, and also set through setOnConsentPolicyClickListener; both write this same field.
     */
    public PrivacyDialogListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, com.galletor.library.base.R.style.DefaultDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy_tip);
        // Neither the back key nor an outside tap can close the dialog, and neither button
        // dismisses it either: onConsentResult hands the dialog to the listener, which must close
        // it itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = findViewById(R.id.tv_dialog_content);
        SpannableString text = new SpannableString(getContext().getString(R.string.dialog_tip_content_text));
        // Link index 0 marks the user service agreement text and 1 the privacy policy text; each
        // is found in the body by a plain text search.
        addLink(text, getContext().getString(com.galletor.library.base.R.string.user_service_text), 0);
        addLink(text, getContext().getString(com.galletor.library.base.R.string.user_policy_text), 1);
        content.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // The left button reports false (refused) and the right button reports true (agreed).
        findViewById(R.id.btn_dialog_lift).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConsentResult(this, false);
            }
        });
        findViewById(R.id.btn_dialog_right).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConsentResult(this, true);
            }
        });
    }

    private void addLink(SpannableString text, String name, int index) {
        // Only the first occurrence gets a link; if the link text is not in the body, no span is
        // added and nothing is reported.
        int start = text.toString().indexOf(name);
        if (start < 0) {
            return;
        }
        // The span covers exactly the matched text, e.g. start 10 and a 6-character name give [10,
        // 16); EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at its edges.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onPolicyClick(index);
                }
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnConsentPolicyClickListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    public interface PrivacyDialogListener {
        void onPolicyClick(int index);

        void onConsentResult(Dialog dialog, boolean permission);
    }
}
