/*
 * Runs WeChat authorization and then binds the result on the server for the mine model.
 * authorizeWithWechat shows a loading dialog and asks the model to authorize. On success it passes
 * the openid and phone to loginWithWechat. That method binds them, refreshes the model, stores
 * true under the shared bind key and shows a toast. Every error or cancel path dismisses the
 * dialog and shows a toast.
 */
package app.wechat;

import android.app.Activity;
import android.app.Application;

import app.network.call.ResponseCallback;

import com.galletor.library.umeng.callback.OnOtherCallback;
import com.galletor.module.mine.fg.MineModel;

import androidx.annotation.NonNull;

import app.storage.UserPrefs;
import app.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class WechatAuthViewModel  extends BaseViewModel<MineModel> {

    /**
     * Same key as UserPrefs.WECHAT_BIND_KEY, so other readers of that key see the stored bind
     * flag.
     */
    public static final String KEY_WECHAT_STATE = UserPrefs.WECHAT_BIND_KEY;

    public WechatAuthViewModel(@NonNull Application application) {
        super(application);
    }

    public final void loginWithWechat(String token, String phoneNumber) {
        model.bindWechat(token, phoneNumber, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(String tag, Object data) {
                // Every outcome closes the loading dialog that authorizeWithWechat showed.
                dismissLoading();
                model.refresh();
                model.putValue(KEY_WECHAT_STATE, true);
                showToast("授权成功");
            }

            @Override
            public void onFailure(String tag, @NonNull Throwable e) {
                dismissLoading();
                showToast("授权失败");
            }

            @Override
            public void onErrorResponse(String tag, int code, Object data) {
                dismissLoading();
                showToast("授权失败");
            }

            @Override
            public void onBusinessError(String tag, int code) {
                dismissLoading();
                showToast("授权失败");
            }

            // Subscription and completion events are left empty; the dialog and toast are handled
            // in the result callbacks above.
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void authorizeWithWechat(Activity activity) {
        showLoadingDialog();
        model.authorizeWechat(activity, new OnOtherCallback() {
            @Override
            public void onSuccess(String openid, String phone) {
                // The openid goes in as the token argument, and the loading dialog stays up until
                // the bind call answers.
                loginWithWechat(openid, phone);
            }

            @Override
            public void onErr(String error) {
                dismissLoading();
                showToast("授权失败");
            }

            @Override
            public void onCancel() {
                // Cancellation gets its own message, separate from the failure toast.
                dismissLoading();
                showToast("取消授权");
            }
        });

    }
}
