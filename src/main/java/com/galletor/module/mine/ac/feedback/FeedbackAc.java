/*
 * Collects a feedback report: one type chosen in a flow layout, a comment of at most maxLength
 * characters, and images from camera or gallery. Picker results go to viewModel.addPictures.
 * "image_url" events append URLs to the grid. "delete_preview_image" events remove an image from
 * both the adapter and the view model. A "feed_back_data" event restores a cached draft through
 * fillForm. submit checks type and comment before calling submitFeedback.
 */
package com.galletor.module.mine.ac.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import adapter.FeedbackTypeAdapter;
import adapter.ImageGridAdapter;
import contract.PreviewContract;
import dialog.SelectImageDialog;
import app.feedback.FeedbackViewModel;
import picker.CompressEngine;
import picker.GlideEngine;
import app.mine.BR;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.base.base_api.res_data.device.FeedbackInfo;
import com.galletor.library.widget.autoflow.AutoFlowLayout;
import com.galletor.module.mine.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.mine.databinding.FeedbackBinding;

import java.util.ArrayList;

public class FeedbackAc extends BaseMvvmAc<FeedbackBinding, FeedbackViewModel> implements OnResultCallbackListener<LocalMedia> {
    /**
     * One limit shared by the input filter and the counter's first value.
     */
    public static int maxLength = 300;
    /**
     * Holds the image URLs that are shown and passed to the preview screen.
     */
    public ImageGridAdapter imageAdapter;
    public ActivityResultLauncher<Bundle> previewLauncher;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackAc.class);
        context.startActivity(intent);
    }

    @Override
    public void submit() {
        // Index 0 counts as no type chosen, so the toast appears until the user picks one.
        int REQ_TYPE_NONE = 0;
        if (viewModel.getSelectedTypeIndex() == REQ_TYPE_NONE) {
            showToast("请选择反馈类型");
            return;
        }
        // Read from the EditText; the TextWatcher keeps viewModel.comment equal to this same text.
        String comment = binding.feedbackInput.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            showToast("请输入您的建议");
            return;
        }

        viewModel.submitFeedback(comment);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initObservers() {
        observeEvent("feed_back_data", FeedbackInfo.class).observe(this, this::fillForm);
        observeEvent("image_url", String.class).observe(this, this::addImage);
        observeEvent("delete_preview_image", Integer.class).observe(this, this::removeImage);
    }

    @Override
    public void initView() {
        FeedbackTypeAdapter typeAdapter = new FeedbackTypeAdapter(this, viewModel.getFeedbackTypes());
        binding.optionsFlow.setAdapter(typeAdapter);
        binding.optionsFlow.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                String type = typeAdapter.getItem(index);
                viewModel.selectType(type);
            }
        });
        binding.feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 300: typing 120 characters shows 180.
                binding.infoCountView.setText(String.valueOf(300 - s.length()));
                viewModel.comment = s.toString();
            }
        });
        imageAdapter = new ImageGridAdapter(this);
        binding.galleryRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openPreview(position);
            }

            @Override
            public void onAddClick() {
                showPickerDialog();
            }
        });
        // The filter stops input at maxLength characters, so the counter above does not go below
        // zero while maxLength is 300.
        binding.feedbackInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.infoCountView.setText(String.valueOf(maxLength));
        // Called last, after imageAdapter exists, because fillForm and addImage both write to it.
        viewModel.loadCachedFeedback();
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();
        // Registered in initParams because AndroidX requires registerForActivityResult before the
        // activity starts; the returned Boolean is not used here.
        previewLauncher = registerForActivityResult(new PreviewContract(), (result) -> result.booleanValue());
    }

    public final void openCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressEngine())
                .setLanguage(0)
                .forResult(this);
    }

    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.InstanceHolder.INSTANCE)
                .setCompressEngine(new CompressEngine())
                .setLanguage(0)
                .setMaxSelectNum(imageAdapter.getMaxCount())
                .isDisplayCamera(false) // 是否显示拍照按钮
                .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选模式
                .forResult(this);
    }

    public final void fillForm(FeedbackInfo form) {
        if (form == null) {
            return;
        }
        // The stored fbtype string is turned into selected indexes, so cached types are
        // highlighted again.
        int[] selected = viewModel.parseTypes(form.fbtype);
        binding.optionsFlow.setSelected(selected);
        imageAdapter.setData(viewModel.parsePictures(form.picture));
        binding.feedbackInput.setText(form.comment);
    }

    private void addImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            imageAdapter.addItem(url);
        }
    }

    private void removeImage(Integer pos) {
        // A null position or one past the end is ignored. The adapter removes the item first, then
        // the view model removes the same index, which keeps both lists aligned.
        if (pos == null || pos >= imageAdapter.getItemCount()) {
            return;
        }
        imageAdapter.removeItem(pos);
        viewModel.removeImage(pos);
    }

    public final void openPreview(int pos) {
        Bundle bundle = new Bundle();
        ArrayList<String> data = imageAdapter.getData();
        // The full URL list and the tapped index are handed to PreviewContract.
        bundle.putStringArrayList("Data", data);
        bundle.putInt("index", pos);
        previewLauncher.launch(bundle);
    }

    @Override
    public void onCancel() {
        showToast("已取消");
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Results go to the view model unfiltered: one image from the camera, up to the cap from
        // the gallery.
        viewModel.addPictures(result);
    }

    public final void showPickerDialog() {
        SelectImageDialog dialog = new SelectImageDialog(this);
        dialog.setOnSelectListener(new SelectImageDialog.OnSelectListener() {
            @Override
            public void onCameraSelected(Dialog dialog) {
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
        return R.layout.activity_feedback;
    }
}
