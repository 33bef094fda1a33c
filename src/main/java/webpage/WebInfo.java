/*
 * A ViewModel with no members of its own; BaseViewModel supplies the web page's title bar.
 */
package webpage;

import android.app.Application;

import androidx.annotation.NonNull;

import app.viewmodel.BaseViewModel;
import model.BaseModel;

/**
 * 网页页面：标题栏
 */
public class WebInfo extends BaseViewModel<BaseModel> {
    public WebInfo(@NonNull Application application) {
        super(application);
    }
}
