/*
 * Checks a password-change form step by step and passes the result to the view model. onSendCode
 * asks for a verification code for the phone held in the view model's observable field. onCommit
 * checks that phone, then the code, the new password and its confirmation, and only then calls
 * changePassword. Each failed check shows a toast or field error and returns, so one tap reports
 * only the first problem.
 */
package com.galletor.module.mine.ac.change_pwd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.mine.R;

import app.mine.databinding.ChangePwdBinding;
import changepwd.ChangePwdViewModel;
import app.mine.BR;

@Route(path = "/module_mine/Password")
public class ChangePwdAc extends BaseMvvmAc<ChangePwdBinding, ChangePwdViewModel> {

    /**
     * Starts the screen with no extras; the phone is read from viewModel.phone, not from the
     * intent.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, ChangePwdAc.class);
        context.startActivity(i);
    }

    public void onCommit(View v) {
        String phone = viewModel.phone.get();
        if (!viewModel.isPhoneValid(phone)) {
            showToast(R.string.setting_change_phone_tip_text);
            return;
        }

        String code = binding.etAuthCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.unsubscribe_code_empty_text);
            return;
        }

        // 新密码
        String pwd = binding.etPasswordNew.getText().toString();
        // The 6 passed to the format matches the length check, so the error names the real
        // minimum; "abc12" (5 characters) stops here.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            binding.etPasswordNew.setError(String.format(getString(R.string.setting_change_pwd_tip_text),
                    6));
            return;
        }

        String pwdAgain = binding.etPasswordNewAgain.getText().toString();
        if (TextUtils.isEmpty(pwdAgain) || pwdAgain.length() < 6) {
            binding.etPasswordNewAgain.setError(String.format(getString(R.string.setting_change_pwd_tip_text),
                    6));
            return;
        }

        // Reached only after both fields pass the length check; the comparison is exact, so
        // "Abc123" and "abc123" differ.
        if (!TextUtils.equals(pwd, pwdAgain)) {
            showToast(R.string.setting_change_pwd_different_error_text);
            return;
        }

        viewModel.changePassword(phone, code, pwd);
    }

    public void onSendCode(View view) {
        String phone = viewModel.phone.get();
        if (!viewModel.isPhoneValid( phone)) {
            showToast(R.string.setting_change_phone_tip_text);
            return;
        }

        viewModel.sendCode(phone);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }
}
