/*
 * Edits a device nickname. The address comes from the Intent or from saved state, the view model
 * loads that device's data, and the save button sends a non-empty name to the view model. Pressing
 * back opens the device info screen for the same address and finishes. The static start method
 * builds the Intent with the "address" extra that initParams reads.
 */
package com.galletor.module.home.ac.nickname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.info.DeviceInfoAc;

import app.home.binding.ActivityNickNameBinding;

import nickname.NickNameViewModel;

import home.BR;

public class NickNameActivity extends BaseMvvmAc<ActivityNickNameBinding, NickNameViewModel> {

    public String address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();
        // Saved state takes priority over the Intent, so a recreated screen stays on the same
        // device.
        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
        } else {
            address = getIntent().getStringExtra("address");
        }
    }

    @Override
    public void initData() {
        viewModel.loadData(address);
        binding.btnSave.setOnClickListener(v -> saveNickname());
    }

    public final void saveNickname() {
        String newNickname = binding.etNickName.getText().toString();
        // TextUtils.isEmpty only rejects a zero-length string. A single space, for example, has
        // length 1 and is sent as the new nickname.
        if (TextUtils.isEmpty(newNickname)) {
            showToast(R.string.home_device_nick_name_tip_text);
        } else {
            viewModel.updateNickname(address, newNickname);
        }
    }

    /**
     * Opens DeviceInfoAc for this address and then finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        DeviceInfoAc.start(this, address);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("address", address);
    }

    /**
     * Callers must pass the address here, because initParams reads it from the "address" extra.
     */
    public static void start(Context context, String address) {

        Intent intent = new Intent(context, NickNameActivity.class);

        intent.putExtra("address", address);

        context.startActivity(intent);
    }
}
