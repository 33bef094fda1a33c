/*
 * Runs a two-step profile form hosted in a navigation fragment, then submits it. The right-hand
 * action moves from step 1 to step 2 once the nickname has at least three characters; on step 2 it
 * either submits at once or uploads the avatar first, and any change to the view model's avatar
 * URL triggers the submit. An upload-success event opens a success dialog, and dismissing it
 * finishes the activity, which routes to the main screen.
 */
package com.galletor.module.login.activity.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.login.R;

import app.login.databinding.ActivityCompleteInfoBinding;
import app.util.LoadingDialog;
import app.util.RouteNavigator;
import binding.BR;
import login.InfoViewModel;

/**
 * 完善资料：第一步头像与昵称，第二步性别与生日，完成后上传头像并提交资料；跳过直接进入首页
 */
public class CompleteInfoActivity extends BaseMvvmAc<ActivityCompleteInfoBinding, InfoViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompleteInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    public NavController getNavController() {
        // Requires the layout to hold a NavHostFragment with id fragment_user_info; otherwise the
        // cast or the call fails.
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_user_info)).getNavController();
    }

    @Override
    public void initView() {
        viewModel.setTitle(getString(R.string.login_complete_info_text));
        viewModel.leftText.set(getString(R.string.login_jump_over_text));
        viewModel.updateStepTexts(1);
    }

    @Override
    public void initObservers() {
        getNavController().addOnDestinationChangedListener((controller, destination, arguments) -> {
            // Any destination other than user_info_2 counts as step 1, including going back from
            // step 2.
            viewModel.setStep(destination.getId() == R.id.user_info_2 ? 2 : 1);
            viewModel.updateStepTexts(viewModel.getStep());
        });
        observeEvent(InfoViewModel.EVENT_CLICK_RIGHT, Boolean.class).observe(this, click -> onRightClicked());
        // Every change to avatarUrl submits the profile, so setting it from anywhere, not only
        // after an upload, sends a request.
        viewModel.avatarUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                saveInfo();
            }
        });
        // 在下一轮消息里显示：保存成功的提示框先出来，再由成功框关掉
        observeEvent(InfoViewModel.EVENT_UPLOAD_SUCCESS, Boolean.class).observe(this, success -> handler.post(this::showSuccessDialog));
    }

    public void onRightClicked() {
        if (viewModel.getStep() == 1) {
            // A nickname shorter than three characters leaves the page where it is, with no
            // message.
            if (viewModel.getNickname().length() >= 3) {
                getNavController().navigate(R.id.one_to_two);
            }
        } else if (TextUtils.isEmpty(viewModel.getAvatarPath())) {
            saveInfo();
        } else {
            viewModel.uploadAvatar(viewModel.getAvatarPath());
        }
    }

    public void saveInfo() {
        // Sends the avatar URL as it currently stands together with the nickname, gender and
        // birthday held by the view model.
        viewModel.submitInfo(viewModel.avatarUrl.get(), viewModel.getNickname(), viewModel.gender, viewModel.birthday);
    }

    /**
     * 完成、跳过或返回，离开本页都进入首页
     */
    @Override
    public void finish() {
        RouteNavigator.navigateToMain(this);
        super.finish();
    }

    public void showSuccessDialog() {
        // Closes the shared loading dialog before the success dialog appears.
        LoadingDialog.getInstance().dismiss();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_success_create);
        dialog.findViewById(android.R.id.content).setOnClickListener(v -> dialog.dismiss());
        // Tapping the content or dismissing the dialog any other way finishes the activity.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
