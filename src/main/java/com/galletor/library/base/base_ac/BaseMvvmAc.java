/*
 * Base activity that ties a data-binding layout to a BaseViewModel. onCreate fixes the hook order:
 * initParams runs before binding exists, and the three later hooks run only after the view model
 * is bound into the layout and its UI events are observed. Those events drive a shared
 * LoadingDialog, finish, submit and onDelete. Permission checks funnel both outcomes into two
 * overridable callbacks, and a home page can require a second back press to exit.
 */
package com.galletor.library.base.base_ac;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import java.lang.reflect.ParameterizedType;

import app.util.ExitConfirmToast;
import app.util.LoadingDialog;
import app.viewmodel.BaseViewModel;

/**
 * 数据绑定与 ViewModel 的页面基类：参数、绑定、ViewModel、观察、视图、数据，依次初始化
 */
public abstract class BaseMvvmAc<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public B binding;
    public VM viewModel;
    public ExitConfirmToast exitConfirmToast;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    /**
     * 布局中 ViewModel 变量的 BR 编号，0 表示不绑定
     */
    public abstract int getVariableId();

    public void initParams(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initObservers() {
    }

    /**
     * 标题栏右侧的提交
     */
    public void submit() {
    }

    /**
     * 删除当前项（如预览中的图片）
     */
    public void onDelete() {
    }

    /**
     * 已有全部权限时直接 onPermissionGranted，否则向系统申请，结果回到 onPermissionGranted 或 onPermissionDenied
     */
    public void checkPermissions(int requestCode, String[] permissions) {
        // The loop stops at the first permission not yet granted and then requests the whole
        // array, not just the missing ones.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, counts as denied.
        if (grantResults.length == 0) {
            onPermissionDenied(requestCode);
            return;
        }
        // One denied entry denies the whole request: results {granted, denied} call
        // onPermissionDenied once and never onPermissionGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onPermissionDenied(requestCode);
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    /**
     * 首页按两次返回退出
     */
    public boolean isHomePage() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initViewModel();
        // An id of 0 or below skips setVariable, so layouts without a view model variable still
        // work.
        if (getVariableId() > 0) {
            binding.setVariable(getVariableId(), viewModel);
        }
        binding.setLifecycleOwner(this);
        // Events are observed before initObservers, initView and initData, so events the view
        // model emits during those hooks already have an observer.
        observeUiEvents();
        initObservers();
        initView();
        initData();
    }

    /**
     * ViewModel 的类型取自第二个泛型参数
     */
    @SuppressWarnings("unchecked")
    public void initViewModel() {
        // Skipped if a subclass has already assigned viewModel before onCreate reaches here.
        if (viewModel == null) {
            // Reads the type arguments of the direct superclass, with index 1 being VM. A subclass
            // must therefore extend BaseMvvmAc directly with concrete types, or the
            // ParameterizedType cast or the Class cast can fail.
            Class<VM> type = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            // Going through ViewModelProvider keeps the same instance across configuration
            // changes, and AndroidViewModelFactory lets the view model take the Application in its
            // constructor.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(type);
        }
    }

    /**
     * 加载框、关闭加载框、关闭页面、提交、删除
     */
    public void observeUiEvents() {
        BaseViewModel<?>.UiEvents events = viewModel.getUiEvents();
        // The message event both shows the dialog and supplies its text.
        events.getMessageEvent().observe(this, message -> LoadingDialog.getInstance().show(this, message));
        events.getDismissEvent().observe(this, v -> LoadingDialog.getInstance().dismiss());
        events.getDialogEvent().observe(this, v -> LoadingDialog.getInstance().dismiss());
        events.getFinishEvent().observe(this, v -> finish());
        events.getSubmitEvent().observe(this, v -> submit());
        events.getDeleteEvent().observe(this, v -> onDelete());
    }

    /**
     * 本页的加载框随页面关闭，共用的加载框不再算作显示中，下一页的加载框才会显示
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog loading = LoadingDialog.getInstance();
        // Dismisses only when the shared dialog's window token equals this activity's, meaning it
        // was shown over this page; a dialog shown for another page is left open.
        if (loading.dialog != null && loading.dialog.getWindow().getAttributes().token == getWindow().getAttributes().token) {
            loading.dismiss();
        }
    }

    public <T> Observable<T> observeEvent(String key, Class<T> type) {
        return LiveEventBus.get(key, type);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showToast(@StringRes int message) {
        ToastUtils.show(message);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public void setupWindow() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {
        // On a home page, back goes ahead only when isDoubleTap returns true; otherwise the press
        // is swallowed.
        if (isHomePage()) {
            if (exitConfirmToast == null) {
                // Created once and then reused, so it keeps its state between presses.
                exitConfirmToast = new ExitConfirmToast(this);
            }
            if (!exitConfirmToast.isDoubleTap()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
