/*
 * Backs a profile edit screen. It loads the stored user into its fields, records edits through the
 * select and set methods while tracking whether anything differs, and on save uploads a newly
 * picked avatar first, then sends all fields and stores the user that comes back. The observable
 * fields feed the views, and the plain fields hold what submit sends.
 */
package app.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.library.base.base_api.res_data.other.UploadImages;
import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.edit_info.EditInfoModel;

import app.viewmodel.BaseViewModel;

/**
 * 编辑资料：头像、昵称、性别、生日，保存到后台
 */
public class PersonalInfoViewModel extends BaseViewModel<EditInfoModel> {
    public static final String EDIT_SUCCESS_EVENT = "edit_success";
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> nameText = new ObservableField<>();
    public final ObservableField<String> inputText = new ObservableField<>();
    /**
     * 新选的头像（本地裁剪后的文件），保存时先上传
     */
    public String avatarPath;
    public String nickname;
    /**
     * 0 男，1 女
     */
    public int sex;
    public String birthday;
    /**
     * Becomes true once any edit differs from the previous value, and stays true until a
     * successful submit clears it.
     */
    public boolean changed;

    public PersonalInfoViewModel(@NonNull Application application) {
        super(application);
        setTitle(application.getString(R.string.mine_edit_info_title_text));
        setRightText(application.getString(R.string.mine_edit_info_save_text));
        // With no stored user every field stays null and sex stays 0.
        UserInfo user = model.getUserInfo();
        if (user != null) {
            nickname = user.nickName;
            // 后台存的是 yyyyMMdd，页面用 yyyy-MM-dd
            birthday = user.birthday == null ? null : user.birthday.replaceFirst("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3");
            avatarUrl.set(user.avatarImage);
            inputText.set(user.nickName);
            nameText.set(birthday);
        }
    }

    public ObservableField<String> getAvatarUrl() {
        return avatarUrl;
    }

    public ObservableField<String> getNameText() {
        return nameText;
    }

    public ObservableField<String> getInputText() {
        return inputText;
    }

    public void loadSex() {
        UserInfo user = model.getUserInfo();
        // Stored value 2 becomes 1 and anything else becomes 0, so sex 2 gives 1 and sex 1 gives
        // 0. The constructor does not do this, so call it before reading getSex.
        sex = user != null && user.sex == 2 ? 1 : 0;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isChanged() {
        return changed;
    }

    public void selectSex(int index) {
        // Compares before assigning, so picking the current value leaves changed as it was.
        changed |= sex != index;
        sex = index;
    }

    public void selectBirthday(String date) {
        changed |= !TextUtils.equals(birthday, date);
        birthday = date;
        // nameText is the observable the page shows the birthday in.
        nameText.set(date);
    }

    public void setNickname(String name) {
        changed |= !TextUtils.equals(nickname, name);
        nickname = name;
    }

    public void updateAvatar(String path) {
        avatarPath = path;
        changed = true;
        avatarUrl.set(path);
    }

    /**
     * 有新头像时先上传，再提交资料
     */
    public void save() {
        showLoadingDialog();
        // A null or empty path means no new avatar, so the profile is sent with a null picture.
        if (TextUtils.isEmpty(avatarPath)) {
            submit(null);
            return;
        }
        model.uploadAvatar(avatarPath, new ServerCallback<UploadImages>() {
            @Override
            public void onSuccess(String msg, UploadImages data) {
                // Cleared so that a second save does not upload the same file again.
                avatarPath = null;
                submit(data.fileUrl);
            }
        });
    }

    public final void submit(String picture) {
        model.updateUserInfo(picture, nickname, sex, birthday == null ? null : birthday, new ServerCallback<UserInfo>() {
            @Override
            public void onSuccess(String msg, UserInfo data) {
                dismissLoading();
                showToast(msg);
                model.saveUserInfo(data);
                // Reset only on success; the event then tells listeners that the edit went
                // through.
                changed = false;
                model.postEvent(EDIT_SUCCESS_EVENT, true);
            }
        });
    }
}
