/*
 * Holds the state of a feedback form: a selected type number, the comment text and a list of
 * uploaded image addresses. The types come from the model once, at construction; a type is
 * selected by its display name and stored as its number. Images are uploaded one at a time and
 * only their returned addresses are kept; on submit the addresses are joined with commas. If the
 * screen goes away without a successful submit and anything was entered, onCleared saves a draft
 * that loadCachedFeedback reads back later.
 */
package app.feedback;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galletor.library.base.base_api.res_data.device.FeedbackInfo;
import com.galletor.library.base.base_api.res_data.other.UploadImages;
import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.feedback.FeedbackModel;
import com.galletor.module.mine.entity.FeedBackType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.viewmodel.BaseViewModel;

/**
 * 意见反馈：类型、内容与图片（上传后的地址），提交；未提交离开时保存草稿
 */
public class FeedbackViewModel extends BaseViewModel<FeedbackModel> {
    /**
     * Event keys for model.postEvent: one for the restored draft and one for each newly uploaded
     * image address.
     */
    public static final String DRAFT_EVENT = "feed_back_data";
    public static final String IMAGE_EVENT = "image_url";
    public final List<FeedBackType> types;
    /**
     * 选中的类型编号 1-5，0 为未选
     */
    public int selectedType;
    public String comment = "";
    public final List<String> pictures = new ArrayList<>();
    public boolean submitted;

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        setTitle(application.getString(R.string.mine_item_feedback_text));
        setRightText(application.getString(R.string.feedback_title_submit_text));
        types = model.getFeedbackTypes();
    }

    public int getSelectedTypeIndex() {
        return selectedType;
    }

    public List<String> getFeedbackTypes() {
        List<String> names = new ArrayList<>();
        for (FeedBackType type : types) {
            names.add(type.getContent());
        }
        return names;
    }

    /**
     * The scan never stops early, so if two types share a name the last one wins, and an unknown
     * name leaves selectedType unchanged. A type string that is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void selectType(String name) {
        for (FeedBackType type : types) {
            if (TextUtils.equals(type.getContent(), name)) {
                selectedType = Integer.parseInt(type.getType());
            }
        }
    }

    /**
     * 类型编号对应选项的位置，如 "3" 为 {2}
     */
    public int[] parseTypes(String fbtype) {
        // Empty or null input returns an empty array and leaves selectedType as it was; any other
        // input also becomes the current selection.
        if (TextUtils.isEmpty(fbtype)) {
            return new int[0];
        }
        selectedType = Integer.parseInt(fbtype);
        return new int[]{selectedType - 1};
    }

    public List<String> parsePictures(String picture) {
        pictures.clear();
        if (!TextUtils.isEmpty(picture)) {
            pictures.addAll(Arrays.asList(picture.split(",")));
        }
        // Returns a copy, so callers cannot change the stored list; e.g. "a,b" gives [a, b] and
        // null gives [].
        return new ArrayList<>(pictures);
    }

    public void loadCachedFeedback() {
        FeedbackInfo draft = model.getCachedFeedback();
        if (draft != null) {
            // Only the comment is restored here; the type and picture strings travel in the draft
            // posted under DRAFT_EVENT.
            comment = draft.comment;
            model.postEvent(DRAFT_EVENT, draft);
        }
    }

    public void removeImage(int position) {
        // Removes by position; a position outside the list throws IndexOutOfBoundsException.
        pictures.remove(position);
    }

    /**
     * 选中的图片（有压缩图用压缩图）逐张上传，上传好的地址加入列表
     */
    public void addPictures(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            showLoadingDialog();
            model.uploadImage(path, new ServerCallback<UploadImages>() {
                @Override
                public void onSuccess(String msg, UploadImages data) {
                    dismissLoading();
                    // Addresses are added in the order the uploads succeed, and each one is also
                    // posted under IMAGE_EVENT.
                    pictures.add(data.fileUrl);
                    model.postEvent(IMAGE_EVENT, data.fileUrl);
                }
            });
        }
    }

    public void submitFeedback(String comment) {
        this.comment = comment;
        showLoadingDialog();
        // An unselected type is sent as "0". Pictures go as one string, e.g. [u1, u2] becomes
        // "u1,u2", and an empty list gives an empty string.
        model.submitFeedback(String.valueOf(selectedType), comment, TextUtils.join(",", pictures), new ServerCallback<Object>() {
            @Override
            public void onSuccess(String msg, Object data) {
                dismissLoading();
                showToast(msg);
                // Setting submitted before leaving stops onCleared from saving a draft, and the
                // empty FeedbackInfo replaces any draft already stored.
                submitted = true;
                model.cacheFeedback(new FeedbackInfo());
                onLeftClick();
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // A draft is saved only when something was entered: selectedType 0, an empty comment and
        // no pictures save nothing. A missing type is stored as null, not "0".
        if (!submitted && (selectedType > 0 || !TextUtils.isEmpty(comment) || !pictures.isEmpty())) {
            FeedbackInfo draft = new FeedbackInfo();
            draft.fbtype = selectedType > 0 ? String.valueOf(selectedType) : null;
            draft.comment = comment;
            draft.picture = TextUtils.join(",", pictures);
            model.cacheFeedback(draft);
        }
    }
}
