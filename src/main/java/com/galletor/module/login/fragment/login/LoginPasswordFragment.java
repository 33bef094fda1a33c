/*
 * Password login form: the phone and password fields are watched as the user types, and the login
 * button is enabled only while both look filled in. On submit, the agreement, the phone and the
 * password are checked in turn, with field errors instead of toasts for the two inputs. Only then
 * is registerWithPhone called on the shared view model.
 */
package com.galletor.module.login.fragment.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.galletor.module.login.R;

import app.login.LoginViewModel;

import app.login.databinding.FragmentLoginPasswordBinding;

import binding.BR;

import agreement.AgreementHost;

import base.BaseCalendarFragment;

public class LoginPasswordFragment extends BaseCalendarFragment<FragmentLoginPasswordBinding, LoginViewModel> {
    /**
     * Loose live flags: eleven or more phone characters, and any non-empty password; submitLogin
     * applies the real checks.
     */
    public boolean phoneValid = false;
    public boolean passwordValid = false;
    public AgreementHost agreementHost;

    @Override
    public boolean isShareViewModel() {
        return true;
    }

    private void onLoginClicked(View view){
        submitLogin();
    }

    //提交登录信息
    public void submitLogin(){
        if (!agreementHost.isAgreementChecked()) {
            showToast(R.string.login_read_agree_tip_text);
            return;
        }
        String phoneNum = binding.etPhoneNum.getText().toString();
        // The error is set on the phone field itself, so the message appears next to that input.
        if (TextUtils.isEmpty(phoneNum) || !viewModel.isValidPhone(phoneNum)) {
            binding.etPhoneNum.setError(getString(R.string.login_phone_tip_text));
            return;
        }

        // The same minimum is passed into the tip string as its format argument, which keeps the
        // message and the check in step.
        int minLength = 6;
        String password = binding.etPassword.getText().toString();
        // A five-character password passes the live flag but stops here, with an error on the
        // password field.
        if (TextUtils.isEmpty(password) || password.length() < minLength) {
            binding.etPassword.setError(String.format(getString(R.string.login_password_tip_text), minLength));
            return;
        }

        viewModel.registerWithPhone(phoneNum, password);
    }

    @Override
    public void initListeners() {
        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneValid = s.length() >= 11;
                refreshLoginState();
            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordValid = s.length() > 0;
                refreshLoginState();
            }
        });

        binding.btnLoginPwd.setOnClickListener(v-> submitLogin());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_password;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AgreementHost) {
            this.agreementHost = (AgreementHost) context;
        }
    }

    /**
     * Called from both watchers, so the button reflects the field that changed last together with
     * the other field's stored flag.
     */
    public final void refreshLoginState() {
        binding.btnLoginPwd.setEnabled(phoneValid && passwordValid);
    }
}
