/*
 * Takes a four-digit SMS code typed into four single-character boxes, then either logs in with it
 * or hands it on to the set-password step. Each box's watcher writes its text into codeDigits,
 * moves focus to the next box and calls updateSubmitState. That method rebuilds authCode and
 * enables the confirm button once four characters are present. loginType, read from the arguments
 * or from saved state, decides what confirm does. The view model's countdown starts when the
 * listeners are wired and is cancelled when the view is destroyed.
 */
package com.galletor.module.login.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galletor.module.login.R;

import app.login.LoginViewModel;

import app.login.databinding.FragmentAuthCodeBinding;

import app.util.KeyboardUtils;

import binding.BR;

import base.BaseCalendarFragment;

public class AuthCodeFragment extends BaseCalendarFragment<FragmentAuthCodeBinding, LoginViewModel> {

    /**
     * Rebuilt from codeDigits on every edit and passed on unchanged when confirm is pressed.
     */
    public String authCode;
    /**
     * A value of 1 makes confirm log in; any other value makes confirm navigate to the
     * new-password screen. The resend request also reuses this value as its type.
     */
    public int loginType;
    /**
     * One slot per input box, index 0 to 3; slots start as null and become "" when a box is
     * cleared.
     */
    public String[] codeDigits = new String[4];


    @Override
    public boolean isShareViewModel() {
        return true;
    }

    //点击确认按钮
    private void onConfirmClicked(View view) {
        // With type 1, the typed code goes to loginByPassword together with the phone already held
        // by the shared view model.
        if (loginType == 1) {
            viewModel.loginByPassword(viewModel.getPhone(), authCode);
        } else {
            navigateToForgetPassword(view);
        }
    }

    //点击重新发送验证码
    private void onResendClicked(View view){
        // Resends with the same type this screen was opened with.
        viewModel.sendSmsCode(loginType, viewModel.getPhone(), true);
    }

    public final void updateSubmitState() {
        // authCode is reset first so old digits never carry over. With slots {"1","2",null,""} the
        // loop yields "12", length 2, and the button stays disabled; {"1","2","3","4"} yields
        // "1234" and enables it.
        authCode = "";
        for (String digit : codeDigits) {
            // boxes that were never typed into still hold null
            if (digit != null) {
                authCode = authCode + digit;
            }
        }
        binding.btnAuthCode.setEnabled(authCode.length() >= 4);
    }

    public final void navigateToForgetPassword(View view) {
        Bundle bundle = new Bundle();
        // The code travels under "auth", the key SettingPwdFragment reads in initArguments and
        // keeps across state restore.
        bundle.putString("auth", authCode);
        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.forget_to_set, bundle);
    }

    @Override
    public void initListeners() {
        // The countdown started here is cancelled in onDestroyView, which ties its start and stop
        // to the view's lifetime.
        viewModel.startCountdown();
        binding.etCode1.requestFocus();
        KeyboardUtils.showKeyboardDelayed(binding.etCode1);

        binding.etCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    codeDigits[0] = s.toString();
                    // Filling a box moves focus to the next one; clearing a box does not move
                    // focus back.
                    binding.etCode2.requestFocus();
                } else {
                    codeDigits[0] = "";
                }
                updateSubmitState();
            }
        });

        binding.etCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    codeDigits[1] = s.toString();
                    binding.etCode3.requestFocus();
                } else {
                    codeDigits[1] = "";
                }
                updateSubmitState();
            }
        });

        binding.etCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    codeDigits[2] = s.toString();
                    binding.etCode4.requestFocus();
                } else {
                    codeDigits[2] = "";
                }
                updateSubmitState();
            }
        });

        binding.etCode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The last box has no box after it, so focus stays here.
                    codeDigits[3] = s.toString();
                } else {
                    codeDigits[3] = "";
                }
                updateSubmitState();
            }
        });

        binding.btnAuthCode.setOnClickListener(v->onConfirmClicked(v));
        binding.tvSend.setOnClickListener(v->onResendClicked(v));
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments so the type survives recreation; both
        // sources default to 1.
        if (savedInstanceState == null) {
            loginType = getArguments().getInt("type", 1);
        } else {
            loginType = savedInstanceState.getInt("type", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_code;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", loginType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.cancelCountdown();
    }
}
