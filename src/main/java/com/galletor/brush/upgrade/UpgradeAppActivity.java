/*
 * Shows an app update prompt for the AppVersionEntity passed in the "Entity" extra. It downloads
 * the APK through the view model and hands the file to the system installer. Status, progress and
 * the finished file arrive as separate events observed in initObservers. The entity is saved and
 * restored across recreation, and initParams must fill it before initView reads it.
 */
package com.galletor.brush.upgrade;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.brush.R;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.base.base_api.res_data.AppVersionEntity;

import androidx.annotation.NonNull;

import app.databinding2.UpgradeAppBinding;
import updater.UpgradeAppViewModel;

import java.io.File;

@Route(path = "/module_main/Upgrade")
public class UpgradeAppActivity extends BaseMvvmAc<UpgradeAppBinding, UpgradeAppViewModel> {

    /**
     * Filled in initParams from the intent or from saved state, and null if neither holds it.
     */
    public AppVersionEntity appVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_app;
    }


    @Override
    public void initObservers() {
        observeEvent("upgrade_apk_status", Integer.class)
                .observe(this, this::onUpgradeStatusChanged);
        observeEvent("upgrade_apk_progress", Integer.class)
                .observe(this, this::onUpgradeProgressChanged);
        observeEvent("upgrade_apk_install", File.class)
                .observe(this, this::onApkDownloaded);
    }

    private void onUpgradeProgressChanged(Integer integer) {
        binding.setProgress(integer);
    }

    /**
     * Status 3 shows an error toast, clears the force flag and closes the screen. Status 1 resets
     * progress to 0 and sets forceUpdate to true. Status 2 and any other value leave the screen
     * unchanged.
     */
    private void onUpgradeStatusChanged(Integer status) {
        if (status == 3) {
            showToast(getString(R.string.upgrade_text_err));
            binding.setForceUpdate(false);
            finish();
        } else if (status == 2) {
            // status 2 leaves the view unchanged
        } else if (status == 1) {
            binding.setProgress(0);
            binding.setForceUpdate(true);
        }
    }

    private void onApkDownloaded(File file) {
        installApk(file);
    }

    @Override
    public void initView() {
        // Starts unforced; only status 1 switches it on.
        binding.setForceUpdate(false);
        binding.setVersionName(appVersion.verPackage);
        binding.setDescription(appVersion.remark);
        ((UpgradeAppBinding) this.binding).btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((UpgradeAppBinding) this.binding).btnLift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((UpgradeAppBinding) this.binding).btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing entity or an empty file path shows a toast, and no download starts.
                if (appVersion == null || TextUtils.isEmpty(appVersion.filePath)) {
                    showToast("文件地址错误");
                    return;
                }
                viewModel.downloadApk(appVersion.filePath);
            }
        });
    }

    public final void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer run as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this,
                    "com.galletor.brush.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        startActivity(intent);
        // The prompt closes once the installer has been launched.
        finish();
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();
        // A fresh launch reads the intent extra; after recreation the value written by
        // onSaveInstanceState under the same key is used.
        if (savedInstanceState == null) {
            appVersion = getIntent().getParcelableExtra("Entity");
        } else {
            appVersion = savedInstanceState.getParcelable("Entity");
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must stay "Entity" to match what initParams reads back.
        outState.putParcelable("Entity", appVersion);
    }
}
