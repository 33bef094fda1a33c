/*
 * Screen for replacing the account's phone number with a new one. initParams reads a type from the
 * launching intent or from saved state, initData passes it to the view model, and
 * onSaveInstanceState writes it back so it survives recreation. Both button handlers check the
 * entered number with the view model and reject the current number. One then sends a verification
 * code and the other commits the change with the typed code and the type. When a
 * change_phone_state event arrives, the screen navigates to the main screen whatever the Boolean
 * value is.
 */
package com.galletor.module.mine.ac.change_phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.mine.R;

import app.mine.databinding.ChangePhoneBinding;

import androidx.annotation.NonNull;

import app.mine.BR;

import changephone.ChangePhoneViewModel;

import app.util.RouteNavigator;

@Route(path = "/module_mine/Phone")
public class ChangePhoneAc extends BaseMvvmAc<ChangePhoneBinding, ChangePhoneViewModel> {

    public int phoneType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initObservers() {
       observeEvent("change_phone_state", Boolean.class).observe(this, this::onPhoneChanged);
    }

    @Override
    public void initData() {
        viewModel.setType(phoneType);
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();
        if(savedInstanceState == null){
            // On a fresh launch the type comes from the intent; start() always passes 0, and a
            // missing extra also gives 0.
            phoneType = getIntent().getIntExtra("type", 0);
        }else{
            phoneType = savedInstanceState.getInt("type", 0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the savedInstanceState branch in initParams; without it a recreated screen
        // would fall back to type 0.
        outState.putInt("type", phoneType);
    }

    public void onSendCode(View view) {//发送验证码
        String newPhone = binding.etPhoneNum.getText().toString();
        if(!viewModel.isPhoneValid(newPhone)){
            showToast(R.string.setting_change_phone_tip_text);
            return;
        }
        // TextUtils.equals also treats two nulls as equal, so resending to the unchanged number is
        // rejected before any request.
        if(TextUtils.equals(viewModel.getPhone(), newPhone)){
            showToast(R.string.setting_change_phone_same_text);
            return;
        }
        viewModel.sendCode(newPhone);
    }

    public void onCommit(View view) {
        String newPhone = binding.etPhoneNum.getText().toString();
        if(!viewModel.isPhoneValid(newPhone)){
            showToast(R.string.setting_change_phone_tip_text);
            return;
        }
        if(TextUtils.equals(viewModel.getPhone(), newPhone)){
            showToast(R.string.setting_change_phone_same_text);
            return;
        }
        String phoneCode = binding.etAuthCode.getText().toString();
        // Only the presence of a code is checked here, not its length or format.
        if(TextUtils.isEmpty(phoneCode)){
            showToast(R.string.unsubscribe_code_empty_text);
            return;
        }
        viewModel.changePhone(newPhone, phoneCode, phoneType);
    }

    /**
     * The result value is ignored, so any event sends the user back to the main screen.
     */
    private void onPhoneChanged(Boolean result){
        RouteNavigator.navigateToMain(ChangePhoneAc.this);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, ChangePhoneAc.class);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }
}
