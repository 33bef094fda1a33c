/*
 * Phone-number entry for logging in by SMS code, with a switch to password login. The get-code
 * button is enabled from eleven characters. Pressing it checks that the agreement box is ticked
 * and that the view model accepts the number, then asks for a type 1 SMS code. The agreement host
 * is taken from the context this fragment attaches to.
 */
package com.galletor.module.login.fragment.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.galletor.module.login.R;

import app.login.LoginViewModel;

import app.login.databinding.FragmentLoginRegisterBinding;

import binding.BR;

import agreement.AgreementHost;

import base.BaseCalendarFragment;

public class LoginCodeFragment extends BaseCalendarFragment<FragmentLoginRegisterBinding, LoginViewModel> {

    /**
     * Set in onAttach only when the context implements AgreementHost; otherwise it stays null.
     */
    public AgreementHost agreementHost;

    @Override
    public boolean isShareViewModel() {
        return true;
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
                binding.btnGetCode.setEnabled(s.length() >= 11);
            }
        });
        binding.btnGetCode.setOnClickListener(v ->  submitPhoneLogin(v));
        binding.btnLoginPwd.setOnClickListener(v -> navigateToPasswordLogin(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_register;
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

    //提交登录信息
    public final void submitPhoneLogin(View view) {
        // The checks run in order and each failure stops with a toast: agreement first, then phone
        // format. An unticked box is therefore reported even when the number is valid.
        if (!agreementHost.isAgreementChecked()) {
            showToast(R.string.login_read_agree_tip_text);
            return;
        }
        String phoneNum = binding.etPhoneNum.getText().toString();
        if (!viewModel.isValidPhone(phoneNum)) {
            showToast(R.string.login_phone_tip_text);
            return;
        }
        viewModel.sendSmsCode(1, phoneNum, false);
    }

    //导航到密码登录界面
    public final void navigateToPasswordLogin(View view) {
        // Follows the login_to_pwd action to the password login screen.
        Navigation.findNavController(view).navigate(R.id.login_to_pwd);
    }

}
