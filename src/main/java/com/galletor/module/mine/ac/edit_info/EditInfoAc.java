/*
 * Edits the profile's avatar, nickname, sex and birthday, with each widget pushing its change
 * straight into PersonalInfoViewModel. Saving goes through viewModel.save, from submit or from the
 * exit dialog. The screen closes only when an "edit_success" event arrives. Avatars come from
 * PictureSelector through camera or gallery with cropping, and this class is the result listener
 * that hands the cropped path to updateAvatar. Back press checks isChanged, so unsaved edits
 * prompt a save-or-discard dialog instead of leaving at once.
 */
package com.galletor.module.mine.ac.edit_info;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import app.mine.databinding.EditInfoBinding;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import dialog.SelectImageDialog;
import dialog.CommonDialog;
import formatter.WheelDateFormatter;
import picker.CompressEngine;
import engine.ImageCropEngine;
import picker.GlideEngine;
import app.info.PersonalInfoViewModel;
import app.util.DateUtils;
import app.mine.BR;

import com.galletor.library.base.R;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class EditInfoAc extends BaseMvvmAc<EditInfoBinding, PersonalInfoViewModel> implements OnResultCallbackListener<LocalMedia> {

    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();


    /**
     * The Boolean payload is ignored: any edit_success event sets RESULT_OK and closes, letting
     * the caller know the profile changed.
     */
    private void onEditSuccess(Boolean ok) { // 编辑成功
        setResult(RESULT_OK);
        finish();
    }


    // 选择头像图片
    private void onAvatarClick(View v) {
        showAvatarSelectDialog();
    }

    // 清空昵称
    private void onClearNickname(View view) {
        // Focus is requested before clearing so typing continues in the emptied field; setText("")
        // also fires the TextWatcher, which pushes an empty nickname to the view model.
        binding.nickNameEdit.requestFocus();
        binding.nickNameEdit.setText("");
    }

    // 修改性别
    private void onSexChanged(int pos) {
        viewModel.selectSex(pos);
    }

    // 修改生日
    private void onDatePicked(int year, int month, int day) {
        // Zero-pads into year-month-day, e.g. 1990, 3, 7 becomes "1990-03-07";
        // EditInfoModel.updateUserInfo strips dashes from such a string, giving "19900307".
        String birthDay = String.format("%1$04d-%2$02d-%3$02d",
                year, month, day);
        viewModel.selectBirthday(birthDay);
    }

    @Override
    public void submit() {
        viewModel.save();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initObservers() {
        observeEvent("edit_success", Boolean.class)
                .observe(this, this::onEditSuccess);
    }

    @Override
    public void initView() {
        // initSex runs before the listeners are attached, so the segment control already shows the
        // loaded sex.
        initSex();
        binding.arrowImage.setOnClickListener((v) -> showAvatarSelectDialog());
        binding.deleteNameButton.setOnClickListener((v) -> onClearNickname(v));
        binding.nickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every edit the view model's nickname is replaced with the whole current text,
                // not a diff.
                viewModel.setNickname(s.toString());
            }
        });
        binding.segmentControl.setOnSegmentControlClickListener((pos) -> onSexChanged(pos));
    }


    public final void openCamera() {
        // The camera path crops but, unlike the gallery paths, sets no compress engine or image
        // engine.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(0)
                .setCropEngine(new ImageCropEngine())
                .forResult(this);
    }

    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.InstanceHolder.INSTANCE)
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new CompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE) // 单选多选模式
                .setLanguage(0)
                .isDisplayCamera(false) // 是否显示拍照按钮
                .forResult(this);
    }

    public final void openSystemGallery() {
        PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new CompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE) // 单选多选模式
                .forSystemResult(this);
    }

    /**
     * Opens the picker on today when no birthday is stored; otherwise it parses the stored string,
     * e.g. "1990-03-07".
     */
    public final DateEntity getSelectedBirthday() {
        String birthday = viewModel.getBirthday();
        if (TextUtils.isEmpty(birthday)) {
            return DateEntity.today();
        }
        return DateEntity.target(DateUtils.parseDate(birthday));
    }

    public final void initSex() {
        viewModel.loadSex();
        int sex = viewModel.getSex();
        // The loaded sex value is used directly as the segment index.
        binding.segmentControl.setSelectedIndex(sex);
    }

    @Override
    public void onBackPressed() {
        // When nothing changed, the default back behaviour runs and no dialog appears.
        if (viewModel.isChanged()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    // 取消头像选择
    @Override
    public void onCancel() {
        showToast("已取消");
    }

    // 选择生日
    public void onChangeBirthday(View v) {
        showBirthdayPicker();
    }

    // 获得选择到的 本地头像图片资源
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result leaves the avatar unchanged.
        if (result == null || result.size() == 0) {
            return;
        }
        // getCutPath is the cropped file's path; the camera and gallery paths both set a crop
        // engine, so the cut path is what is sent.
        String path = result.get(0).getCutPath();
        viewModel.updateAvatar(path);
    }

    public final void showBirthdayPicker() {
        DatePicker dialog = new DatePicker(this);
        dialog.setBodyHeight(280);
        DateWheelLayout wheelLayout = dialog.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new WheelDateFormatter());
        // 设置可选择的日期范围
        DateEntity minDate = DateEntity.target(1949, 1, 1);
        DateEntity maxDate = DateEntity.today();
        DateEntity selected = getSelectedBirthday();
        wheelLayout.setRange(minDate, maxDate, selected);

        wheelLayout.setAtmosphericEnabled(true);
        wheelLayout.setItemSpace(100);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(getResources().getColor(com.galletor.library.base.R.color.text_content_enabled_color));
        wheelLayout.setVisibleItemCount(5);

        wheelLayout.setTextColor(getResources().getColor(R.color.text_subtitle_color));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.text_content_color));

        dialog.getWheelLayout().setResetWhenLinkage(false);

        // The picked date is applied only to the view model; nothing is saved until save is
        // called.
        dialog.setOnDatePickedListener((year, month, day) -> {
            onDatePicked(year, month, day);
        });
        dialog.show();
    }

    // 显示 是否退出编辑 谈卡
    public final void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this);
        String message = getString(com.galletor.module.mine.R.string.mine_edit_dialog_change_text);
        String negativeText = getString(com.galletor.module.mine.R.string.mine_edit_dialog_cancel_text);
        String positiveText = getString(com.galletor.module.mine.R.string.mine_edit_dialog_save_text);
        // The left button discards edits and finishes. The right one saves, and the screen then
        // stays open until edit_success arrives.
        dialog.configureDoubleButton(message, negativeText, positiveText, new CommonDialog.DialogListener() {
            @Override
            public void onLeftClick(Dialog dialog2) {
                dialog2.dismiss();
                finish();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                dialog.dismiss();
                viewModel.save();
            }
        });
        dialog.show();
    }

    // 显示选择头像图片的途径（通过系统相册、相机）的弹窗
    public final void showAvatarSelectDialog() {
        SelectImageDialog dialog = new SelectImageDialog(this);
        dialog.setOnSelectListener(new SelectImageDialog.OnSelectListener() {
            @Override
            public void onCameraSelected(Dialog dialog) {
                // Each option dismisses the dialog before opening the picker, so the dialog is not
                // left behind the picker.
                dialog.dismiss();
                openCamera();
            }

            @Override
            public void onAlbumSelected(Dialog dialog) {
                dialog.dismiss();
                openGallery();
            }

            @Override
            public void onCancelSelected(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return com.galletor.module.mine.R.layout.activity_edit_info;
    }
}
