/*
 * Holds the state of a two-step profile completion screen (nickname, avatar, gender, birthday,
 * step) and runs its two network calls through the model. uploadAvatar passes fileUrl to the model
 * and, on success, writes the returned url into avatarUrl so observers react. submitInfo sends the
 * collected fields, saves the returned user and posts EVENT_UPLOAD_SUCCESS. Both show a loading
 * dialog first and dismiss it in every failure or success callback. Pressing the title's right
 * button posts EVENT_CLICK_RIGHT for the view to handle.
 */
package login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.other.UploadImages;
import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.galletor.module.login.R;
import com.galletor.module.login.activity.info.CompleteInfoModel;

import app.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class InfoViewModel extends BaseViewModel<CompleteInfoModel> {

    /**
     * Event keys the view listens for through model.postEvent; the value posted with each is
     * always true.
     */
    public static String EVENT_CLICK_RIGHT="click_right";
    public static String EVENT_UPLOAD_SUCCESS="upload_success";

    public InfoViewModel(@NonNull Application application) {
        super(application);
    }

    public String nickname = "";
    public String avatarPath = "";
    /**
     * Starts at 1; updateStepTexts handles only 1 and 2.
     */
    public int step = 1;
    //存放头像url，可监听其改变
    public ObservableField<String> avatarUrl = new ObservableField<>("");

    public String getAvatarPath() {
        return avatarPath;
    }

    public int getStep() {
        return step;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public void onRightClick() {
        // beforeRightClick runs before the event is posted, so any state it changes is in place
        // when listeners see the click.
        beforeRightClick();
        model.postEvent(EVENT_CLICK_RIGHT,true);
    }

    /**
     * 更新标题文本显示
     *
     * @param step 步骤 1-Next  2-Complete
     */
    public void updateStepTexts(int step) {
        // Example: step 1 shows the next text in the title colour and step 2 the complete text in
        // the read colour; any other value leaves the right text and colour as they were.
        if (step == 1) {
            setRightText(getApplication().getString(R.string.login_next_say_text));
            setRightTextColor(com.galletor.library.base.R.color.text_title_color);
        } else if (step == 2) {
            setRightText(getApplication().getString(R.string.login_complete_info_complete_text));
            setRightTextColor(com.galletor.library.base.R.color.text_read_color);
        }
    }


    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * gender stays 0 until setGender is called.
     */
    public int gender;
    public String birthday = "";

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    // 上传头像图片
    public void uploadAvatar(String fileUrl) {
        showLoadingDialog();
        model.uploadPortrait(fileUrl, new ResponseCallback<UploadImages>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFailure(String msg, @NonNull Throwable tr) {
                hideLoadingOnUploadError(InfoViewModel.this);
                showAvatarMessage(InfoViewModel.this, msg);
            }

            @Override
            public void onErrorResponse(String msg, int code, UploadImages baseResponse) {
                hideLoadingOnUploadProgress(InfoViewModel.this);
                // The code is added in brackets, so msg "failed" with code 500 shows
                // "failed[500]".
                showAvatarMessage(InfoViewModel.this, msg + "[" + code + "]");
            }

            @Override
            public void onSuccess(String msg, UploadImages uploadImages) {
                hideLoadingOnUploadSuccess(InfoViewModel.this);
                //赋值就能监听到了
                avatarUrl.set(uploadImages.fileUrl);
            }

            @Override
            public void onBusinessError(String msg, int code) {
                // A business error only hides the loading dialog and shows no message, unlike the
                // other failure paths.
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Each helper below only dismisses loading or shows a message; upload and submit use separate
     * sets with the same bodies.
     */
    private static void hideLoadingOnUploadError(InfoViewModel viewModel) {
        viewModel.dismissLoading();
    }

    private static void showAvatarMessage(InfoViewModel viewModel, String msg) {
        viewModel.showMessage(msg);
    }

    private static void hideLoadingOnUploadProgress(InfoViewModel viewModel) {
        viewModel.dismissLoading();
    }

    private static void hideLoadingOnUploadSuccess(InfoViewModel viewModel) {
        viewModel.dismissLoading();
    }

    // 提交信息
    public void submitInfo(String headImageUrl, String nickname, int sex, String birthday) {
        showLoadingDialog();
        // The argument order differs from this method's own: nickname comes before headImageUrl in
        // the model call.
        model.updateUserInfo(nickname,
                headImageUrl, sex, birthday, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFailure(String msg, @NonNull Throwable tr) {
                        hideLoadingOnSubmitError(InfoViewModel.this);
                        showSubmitMessage(InfoViewModel.this, msg);
                    }

                    @Override
                    public void onErrorResponse(String msg, int code, UserInfo baseResponse) {
                        hideLoadingOnSubmitProgress(InfoViewModel.this);
                        showSubmitMessage(InfoViewModel.this, msg + "[" + code + "]");
                    }

                    @Override
                    public void onSuccess(String msg, UserInfo userInfo) {
                        // On success the message is shown, the returned user is saved through the
                        // model, and only after that is EVENT_UPLOAD_SUCCESS posted.
                        hideLoadingOnSubmitSuccess(InfoViewModel.this);
                        showSubmitMessage(InfoViewModel.this, msg);
                        model.saveUserInfo(userInfo);
                        model.postEvent(EVENT_UPLOAD_SUCCESS,true);
                    }

                    @Override
                    public void onBusinessError(String msg, int code) {
                        // As with the upload, a business error shows no message.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void hideLoadingOnSubmitError(InfoViewModel viewModel) {
        viewModel.dismissLoading();
    }

    private static void showSubmitMessage(InfoViewModel viewModel, String msg) {
        viewModel.showMessage(msg);
    }

    private static void hideLoadingOnSubmitProgress(InfoViewModel viewModel) {
        viewModel.dismissLoading();
    }

    private static void hideLoadingOnSubmitSuccess(InfoViewModel viewModel) {
        viewModel.dismissLoading();
    }
}
