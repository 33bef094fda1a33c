/*
 * Asks for a phone number to recover a password and requests an SMS code for it. The find button
 * is enabled from eleven characters, and pressing it checks the number with the view model before
 * sending.
 */
package com.galletor.module.login.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.galletor.module.login.R;

import app.login.LoginViewModel;

import app.login.databinding.FragmentForgetBinding;

import binding.BR;

import base.BaseCalendarFragment;

public class ForgetFragment extends BaseCalendarFragment<FragmentForgetBinding, LoginViewModel> {

    @Override
    public boolean isShareViewModel() {
        return true;
    }
    public final void sendResetCode(){
        String phoneNum = binding.etPhoneNum.getText().toString();
        // The length check only controls the button; this validation decides whether a code is
        // actually requested, and shows a tip toast otherwise.
        if (!viewModel.isValidPhone(phoneNum)) {
            showToast(R.string.login_phone_tip_text);
            return;
        }
        // Uses request type 2, where LoginCodeFragment uses type 1; the final false differs from
        // the true passed by AuthCodeFragment's resend.
        viewModel.sendSmsCode(2, phoneNum, false);
    }
    @Override
    public void initListeners() {
        binding.etPhoneNum.requestFocus();
        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.btnFindPwd.setEnabled(s.length() >= 11);
            }
        });

        binding.btnFindPwd.setOnClickListener(v ->sendResetCode());
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
