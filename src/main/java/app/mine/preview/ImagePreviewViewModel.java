/*
 * View model for the image preview screen whose fields feed the top bar. url holds the page
 * counter text and path holds the delete label loaded from resources. visible, total and count
 * hold color and drawable resource ids. removeImageAt posts the position under DELETE_EVENT, an
 * image click goes through onLeftClick, and onPathClick calls clearAsync on the UI delete event.
 */
package app.mine.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.module.mine.R;

import app.viewmodel.BaseViewModel;
import model.BaseModel;

/**
 * 图片预览：顶栏为返回、页码与删除
 */
public class ImagePreviewViewModel extends BaseViewModel<BaseModel> {
    /**
     * Event key that removeImageAt posts, with the position as the payload.
     */
    public static final String DELETE_EVENT = "delete_preview_image";
    /** 页码，如 "1/3" */
    public final ObservableField<String> url = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<Integer> visible = new ObservableField<>(com.galletor.library.base.R.color.white);
    /** 删除 */
    public final ObservableField<String> path = new ObservableField<>();
    public final ObservableField<Integer> total = new ObservableField<>(com.galletor.library.base.R.color.white);
    public final ObservableField<Integer> count = new ObservableField<>(com.galletor.library.base.R.drawable.title_back);

    public ImagePreviewViewModel(@NonNull Application application) {
        super(application);
        path.set(application.getString(R.string.preview_title_delete_text));
    }

    public void setCounterText(String text) {
        url.set(text);
    }

    public void removeImageAt(int position) {
        model.postEvent(DELETE_EVENT, position);
    }

    public void onImageClick() {
        onLeftClick();
    }

    public void onPathClick() {
        getUiEvents().getDeleteEvent().clearAsync();
    }
}
