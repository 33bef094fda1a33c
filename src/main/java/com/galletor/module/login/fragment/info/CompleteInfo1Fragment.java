/*
 * Collects a nickname and an avatar as the first profile step and writes both into the
 * InfoViewModel. Tapping the avatar opens a dialog that leads to the camera or to the gallery.
 * Both pickers crop the image and report back to this fragment's onResult, which stores the
 * cropped path. Each edit of the name field pushes the text to the view model and updates the next
 * button, which moves to step two only while the graph is on info_1.
 */
package com.galletor.module.login.fragment.info;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galletor.module.login.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.login.databinding.FragmentInfo1Binding;

import binding.BR;

import dialog.SelectImageDialog;

import login.InfoViewModel;

import engine.ImageCropEngine;
import picker.GlideEngine;

import base.BaseCalendarFragment;

import java.util.ArrayList;

public class CompleteInfo1Fragment extends BaseCalendarFragment<FragmentInfo1Binding, InfoViewModel> implements OnResultCallbackListener<LocalMedia> {

    @Override
    public boolean isShareViewModel() {
        return true;
    }

    private void onNextClicked(View view){
        navigateToNext(view);
    }

    @Override
    public void initView() {
        binding.ivChangeHead.setOnClickListener(v->showPickerDialog());
        binding.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three characters is the threshold: "ab" keeps the button disabled and "abc"
                // enables it.
                binding.btnNext.setEnabled(s.length() >= 3);
                // The nickname is stored on every keystroke, even when the field is cleared to an
                // empty string, so the view model holds the latest text.
                viewModel.setNickname(s.toString());
            }
        });
        binding.btnNext.setOnClickListener(v->this.onNextClicked(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_1;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    //获取系统头像
    public final void openGallery() {
        // The camera tile is hidden in the grid, so this path picks only stored images, and the
        // crop engine runs before the result reaches onResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.InstanceHolder.INSTANCE)
                .setLanguage(0)
                .isDisplayCamera(false)
                .setCropEngine(new ImageCropEngine())
                .setSelectionMode(1)
                .forResult(this);
    }

    //调用摄像头
    public final void openCamera() {
        // Uses the same crop engine and result listener as openGallery, so a photo reaches
        // onResult as a cropped file, just like a picked image.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(0)
                .setCropEngine(new ImageCropEngine())
                .forResult(this);
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first item is read, and its cut path is used rather than the original, because
        // both pickers run the crop engine before returning.
        viewModel.setAvatarPath(result.get(0).getCutPath());
    }

    @Override
    public void onCancel() {
        showToast("已取消");
    }

    //导航到下一步
    public final void navigateToNext(View view) {
        NavController navController = Navigation.findNavController(view);
        String label = navController.getCurrentDestination().getLabel().toString();
        // The label check keeps a repeated tap from firing one_to_two again once the graph has
        // already left info_1.
        if (TextUtils.equals(label, "info_1")) {
            navController.navigate(R.id.one_to_two);
        }
    }


    //调出头像选择弹窗
    public final void showPickerDialog() {
        SelectImageDialog pickerDialog = new SelectImageDialog(getContext());
        pickerDialog.setOnSelectListener(new SelectImageDialog.OnSelectListener() {
            @Override
            public void onCameraSelected(Dialog dialog) {
                // Each option closes the dialog before it opens a picker, so the dialog is not
                // left showing behind the picker screen.
                dialog.dismiss();
                //打开摄像头
                openCamera();
            }

            @Override
            public void onAlbumSelected(Dialog dialog) {
                dialog.dismiss();
                //从相册选择
                openGallery();
            }

            @Override
            public void onCancelSelected(Dialog dialog) {
                dialog.dismiss();
            }
        });
        pickerDialog.show();
    }
}
