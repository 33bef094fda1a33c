/*
 * Lists the custom patterns stored for one device and lets the user rename, delete, rate and start
 * them. initView starts two view model loads, and every result or change then arrives through view
 * model events that update the adapter. A custom_device_state event either requests Bluetooth or
 * launches the permission contract, and a granted result refreshes the list. The rename and
 * feedback dialogs call back into the view model. The tapped row's position is kept so that a
 * later rename event can retitle the right item.
 */
package com.galletor.module.home.ac.custom_list;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.db.entity.CustomEntity;
import com.galletor.library.db.entity.ProgramFeedBack;
import com.galletor.module.home.R;

import adapter.CustomListAdapter;
import app.home.binding.CustomListBinding;
import contract.BooleanResultContract;
import contract.ConnectContract;

import app.dialog.CompleteTipDialog;
import app.dialog.CustomNameDialog;
import app.dialog.EvaluateDialog;
import customlist.CustomListViewModel;
import permission.PermissionCallback;
import permission.PermissionHelper;
import home.BR;

import java.util.List;

public class CustomListAc extends BaseMvvmAc<CustomListBinding, CustomListViewModel> implements PermissionCallback {

    public String address;
    public CustomListAdapter adapter;
    public CustomNameDialog nameDialog;
    public int selectedPosition;
    public static final int SCAN_REQUEST_CODE = 0xda;
    public static final int ENABLE_SERVICE_REQUEST_CODE = 0xdb;
    public ActivityResultLauncher<String> settingsLauncher;
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_list;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();

        // The Activity Result API requires launchers to be registered before the activity starts.
        // They are only launched later, from onBluetoothReady and the add click.
        permissionLauncher = registerForActivityResult(new BooleanResultContract(),
                this::onPermissionResult);

        settingsLauncher = registerForActivityResult(new ConnectContract(),
                s -> TextUtils.isEmpty(s));


        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
        } else {
            address = getIntent().getStringExtra("address");
        }
    }

    private void onPermissionResult(Boolean granted) {
        // A denied result leaves the list as it is. A granted one asks the view model to refresh
        // this device's patterns.
        if (granted) {
            viewModel.refreshCustomList(address);
        }
    }


    @Override
    public void onBluetoothReady() {
        permissionLauncher.launch(address);
    }

    @Override
    public void initView() {
        // Two view model loads are started for the address. The list they produce comes back
        // through the refresh_custom_pattern event.
        viewModel.loadCustomList(address);
        viewModel.refreshCustomList(address);

        adapter = new CustomListAdapter(this);
        adapter.setOnItemClickListener((holder, view, position) -> onItemClick(holder, view, position));

        binding.recyclerList.setAdapter(adapter);
        binding.rootLayout.setOnClickListener(this::onAddClick);

        adapter.setOnOtherClickListener(new CustomListAdapter.OnOtherClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The swipe menu is closed first. The row is removed only when delete_pattern
                // later reports the position back.
                binding.recyclerList.closeMenu();
                CustomEntity entity = adapter.getItem(position);
                // The position is passed along so the view model can return it in the
                // delete_pattern event that onDeleteResult handles.
                viewModel.deletePattern(address, entity.id, position);
            }

            @Override
            public void onEvaluateClick(View view, int position) {
                CustomEntity entity = adapter.getItem(position);
                showEvaluateDialog(entity.id, entity.feedBack);
            }

            @Override
            public void onItemToggled(View view, boolean checked, int position) {
                // usePattern runs only when the listener reports checked as false. A true value
                // does nothing here.
                if (!checked) {
                    CustomEntity entity = adapter.getItem(position);
                    viewModel.usePattern(address, entity.programId, entity.id);
                }
            }
        });
    }

    @Override
    public void initObservers() {
        observeEvent("refresh_custom_pattern", Object.class).observe(this, this::onRefreshCustomPattern);
        observeEvent("delete_pattern", Integer.class).observe(this, this::onDeleteResult);
        observeEvent("change_pattern", String.class).observe(this, this::onChangePattern);
        observeEvent("custom_device_state", Integer.class).observe(this, this::onDeviceStateChanged);
    }

    private void onRefreshCustomPattern(Object listObject) {
        // A null payload leaves the adapter unchanged. Otherwise the whole list replaces the
        // adapter's data.
        if (listObject != null) {
            List<CustomEntity> list = (List<CustomEntity>) listObject;
            adapter.setData(list);
        }
    }

    private void onDeleteResult(Integer position) {
        // Removes the row at the position echoed back from the delete request.
        adapter.removeItem(position);
    }

    private void onChangePattern(String title) {
        // selectedPosition, set in onItemClick, picks the row to retitle. An empty title skips the
        // update, but the dialog is still closed.
        if (!TextUtils.isEmpty(title)) {
            adapter.updateItemTitle(title, selectedPosition);
        }
        dismissNameDialog();
    }

    public final void dismissNameDialog() {
        if (nameDialog != null && nameDialog.isShowing()) {
            nameDialog.dismiss();
        }
    }

    private void onDeviceStateChanged(Integer status) {
        handleState(status);
    }

    private void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        CustomEntity entity = adapter.getItem(position);
        // Stored before the dialog opens, because the rename result arrives later through
        // change_pattern without any position.
        selectedPosition = position;
        showNameDialog(entity);
    }

    public final void showNameDialog(CustomEntity entity) {
        nameDialog = new CustomNameDialog(this, entity);
        // The entity is captured so its id reaches renamePattern together with the entered name.
        nameDialog.setOnSubmitNameListener(name -> submitName(entity, name));
        nameDialog.show();
    }

    private void onAddClick(View view) {
        // Adding starts with the permission contract for this address, and only a granted result
        // leads to a list refresh.
        permissionLauncher.launch(address);
    }

    private void submitName(CustomEntity entity, String name) {
        viewModel.renamePattern(entity.id, name);
    }

    /**
     * 设备状态
     */
    public final void handleState(int state) {
        // Any state other than 1 or 2 is ignored.
        if (state == 1) {
            viewModel.requestBluetooth(this, ENABLE_SERVICE_REQUEST_CODE);
        } else if (state == 2) {
            onBluetoothReady();
        }
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    public final void showTipDialog() {
        new CompleteTipDialog(this).show();
    }

    public final void showEvaluateDialog(String customProgramId, ProgramFeedBack feedBackData) {
        // With no earlier feedback, the id sent is the string "0". Otherwise the existing feedback
        // id is sent along with the custom program id.
        String id = feedBackData == null ? "0" : feedBackData.id;
        EvaluateDialog evaluateDialog = new EvaluateDialog(this, feedBackData);
        evaluateDialog.setOnSubmitEvaluateListener((score, comment) ->
                submitEvaluate(id, customProgramId, evaluateDialog, score, comment));
        evaluateDialog.show();
    }

    private void submitEvaluate(
            String evaluateId,
            String programId,
            EvaluateDialog dialog,
            int rate,
            String content
    ) {
        // The dialog closes right after the request is handed to the view model, without waiting
        // for its outcome.
        viewModel.submitFeedback(evaluateId, programId, content, rate, address);
        dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // initParams reads this back after recreation instead of the intent extra.
        outState.putString("address", address);
    }

    @Override
    public String[] getPermissions() {
        return PermissionHelper.requiredPermissions(this);
    }

    @Override
    public void checkPermissions(Activity activity) {
        PermissionHelper.request(this, activity);
    }
}
