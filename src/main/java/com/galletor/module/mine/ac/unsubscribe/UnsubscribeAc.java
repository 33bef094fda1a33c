/*
 * Account deletion screen: it shows the masked phone number, makes the agreement phrase in the
 * text tappable and coloured, and opens a verification-code dialog. The dialog's submit sends the
 * code with the unmasked phone to the view model, and resend requests a new code. Results come
 * back as events: "auth_code_unsubscribe" with value 1 starts the dialog countdown, and
 * "unsubscribe_status" true goes to the login screen. The codeDialog field is shared by dialog
 * creation, the code event handler and onDestroy.
 */
package com.galletor.module.mine.ac.unsubscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.mine.databinding.UnsubscribeBinding;

import app.unsubscribe.UnsubscribeViewModel;

import app.util.RouteNavigator;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.mine.R;

import dialog.UnsubscribeCodeDialog;

import androidx.core.content.ContextCompat;

import app.mine.BR;

/**
 * 注销账号页面
 */
public class UnsubscribeAc extends BaseMvvmAc<UnsubscribeBinding, UnsubscribeViewModel> {

    /**
     * Null until onNextDialog first runs; replaced on each call.
     */
    public UnsubscribeCodeDialog codeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initObservers() {
        observeEvent("auth_code_unsubscribe", Integer.class)
                .observe(this, this::onAuthCodeReceived);

        observeEvent("unsubscribe_status", Boolean.class)
                .observe(this, this::onUnsubscribeStatusChanged);
    }

    private void onAuthCodeReceived(Integer code) {
        // Only value 1 starts the countdown, and only once the dialog has been created.
        if (code == 1 && codeDialog != null) codeDialog.startCountdown();
    }

    private void onUnsubscribeStatusChanged(Boolean success) {
        // False leaves the user on this screen.
        if (success) {
            RouteNavigator.navigateToLogin(this);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UnsubscribeAc.class);
        context.startActivity(intent);
    }

    public final void setupAgreementLink() {
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the pressed background.
        binding.agreementText
                .setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText
                .setHighlightColor(Color.TRANSPARENT);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                onService(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Uses the paint's link colour and drops the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };


        String t = getString(R.string.unsubscribe_agreement_text);
        String t2 = binding.agreementText.getText().toString();
        // Precondition: the current text must contain the agreement phrase, otherwise s1 is -1 and
        // setSpan throws.
        int s1 = t2.indexOf(t);
        int l1 = t.length();


        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, com.galletor.library.base.R.color.text_read_color));

        SpannableString spannable = new SpannableString(t2);
        // Both spans cover the same range; a phrase of length 6 starting at 10 covers characters
        // 10 to 16.
        spannable.setSpan(clickableSpan, s1, s1 + l1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(span, s1, s1 + l1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.agreementText.setText(spannable);

    }

    @Override
    public void initData() {
        String phone = viewModel.getAuthAccount();
        // The masked number is only for display; requests use the raw value from getAuthAccount.
        binding.setPhone(viewModel.maskPhone(phone));
        setupAgreementLink();

    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before the activity's window goes away.
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        super.onDestroy();
    }

    //展示验证码弹窗
    public void onNextDialog(View view) {

        // The raw phone is captured by the listener below; the dialog only gets the masked form.
        String phone=viewModel.getAuthAccount();
        codeDialog = new UnsubscribeCodeDialog(this,viewModel.maskPhone(phone));
        codeDialog.setOnUnsubscribeClickListener(new UnsubscribeCodeDialog.UnsubscribeClickListener() {
            @Override
            public void onSubmit(String code) {
                // An empty code shows a toast and sends nothing.
                if (TextUtils.isEmpty(code)){
                    showToast(R.string.unsubscribe_code_empty_text);
                    return;
                }
                viewModel.submitUnsubscribe(phone, code);
            }
            @Override
            public void onResend() {
                // Resend reuses the phone captured when the dialog was opened.
                viewModel.requestAuthCode(phone);
            }
        });

        codeDialog.show();

    }


    public void onService(View view) {
        RouteNavigator.navigateToWeb(this, getString(R.string.setting_service_text), "http://www.company.example/ServiceAgreement");
    }

}
