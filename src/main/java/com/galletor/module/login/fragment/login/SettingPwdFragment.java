/*
 * Sets a new password after the SMS code step, using the code passed in under "auth". Two watchers
 * enable the reset button once both fields hold at least eight characters. On submit, each field
 * is checked against a six-character minimum and the two entries must match. loginWithToken then
 * receives the phone from the shared view model, the new password and the code.
 */
package com.galletor.module.login.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.galletor.module.login.R;

import app.login.LoginViewModel;

import app.login.databinding.FragmentSetPwdBinding;

import binding.BR;

import base.BaseCalendarFragment;

public class SettingPwdFragment extends BaseCalendarFragment<FragmentSetPwdBinding, LoginViewModel> {
    /**
     * Read from saved state in preference to the arguments so it survives recreation; it defaults
     * to an empty string.
     */
    public String authCode;
    public boolean newPwdValid = false;
    public boolean confirmPwdValid = false;

    @Override
    public boolean isShareViewModel() {
        return true;
    }

    //提交新密码
    public final void submitNewPassword() {
        int minLength = 6;
        String newPassword = binding.etPasswordNew.getText().toString();
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < minLength) {
            binding.etPasswordNew.setError(String.format(getString(R.string.login_password_tip_text), minLength));
            return;
        }

        // The confirmation gets its own length check, so its error shows on its own field.
        String confirmPassword = binding.etPasswordNewAgain.getText().toString();
        if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length() < minLength) {
            binding.etPasswordNewAgain.setError(String.format(getString(R.string.login_password_tip_text), minLength));
            return;
        }

        // The two entries are compared only after both lengths pass; "secret12" and "secret13"
        // stop here with a toast.
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            showToast(R.string.set_pwd_different_error_text);
            return;
        }

        viewModel.loginWithToken(viewModel.getPhone(), newPassword, authCode);
    }
    @Override
    public void initListeners() {
        binding.btnResetPwd.setOnClickListener(v->submitNewPassword());

        binding.etPasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button enabling needs eight characters per field, so "abc" in one field and
                // "abcdefgh" in the other keeps it disabled.
                newPwdValid = s.length() >= 8;
                refreshSubmitState();
            }
        });
        binding.etPasswordNewAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPwdValid = s.length() >= 8;
                refreshSubmitState();
            }
        });
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // getString with a default returns "" when the key is absent, so authCode is not null
            // when read this way.
            authCode = getArguments().getString("auth", "");
        } else {
            authCode = savedInstanceState.getString("auth", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_pwd;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "auth" key that initArguments reads back.
        outState.putString("auth", authCode);
    }

    /**
     * Shared by both watchers; it combines the two stored flags, so the latest edit to either
     * field updates the button.
     */
    public final void refreshSubmitState() {
        binding.btnResetPwd.setEnabled(newPwdValid && confirmPwdValid);
    }
}
