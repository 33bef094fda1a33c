/*
 * Collects the choices from the custom-mode steps in plain fields, then sends them in one upload.
 * On success it saves the returned model locally, shows a success toast and posts true on
 * "create_pattern".
 */
package pattern;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galletor.library.base.base_api.res_data.device.CustomModel;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.custom.CustomPatternModel;

import app.viewmodel.BaseViewModel;

/**
 * 新建自定义模式的五步（状态、习惯、口腔、周期、名称）共用的选择；完成时在服务器与本地创建
 */
public class CustomPatternViewModel extends BaseViewModel<CustomPatternModel> {

    /**
     * 标题栏的 ViewModel
     */
    public final BaseViewModel<CustomPatternModel> viewModel = this;

    public String mouthType = "";
    public String mouthHabit = "";
    public String mouth = "";
    public String patternName = "";
    /**
     * Starts at 21 until a step sets another period.
     */
    public int period = 21;

    public CustomPatternViewModel(@NonNull Application application) {
        super(application);
        setTitle(application.getString(R.string.custom_pattern_title_text));
    }

    public void setNextText(String text) {
        // The step label is shown as the title bar's right-hand text.
        setRightText(text);
    }

    public void createPattern(String address) {
        showLoadingMessage(R.string.custom_project_create_ing_text);
        // The string fields default to "" and are sent as they are if a step never sets them.
        model.uploadCustomPattern(address, patternName, mouthType, mouthHabit, mouth, period, new ServerCallback<CustomModel>() {
            @Override
            public void onSuccess(String msg, CustomModel data) {
                dismissLoading();
                model.saveCustomModel(data);
                showToastRes(R.string.custom_project_create_success_text);
                model.postEvent("create_pattern", true);
            }
        });
    }
}
