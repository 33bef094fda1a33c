/*
 * Base for the app's view models. It builds the model named by the subclass's type argument
 * through reflection, holds title-bar fields for data binding, and sends one-off UI signals
 * through SingleLiveEvent channels that are created lazily. Disposables passed to accept are
 * collected in a CompositeDisposable, which onCleared disposes before it clears the model. Loading
 * is shown by posting text to the message event and hidden through the dismiss event.
 * ServerCallback gives request callbacks shared failure handling, so a subclass writes only
 * onSuccess.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galletor.library.base.R;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.livedata.SingleLiveEvent;
import app.network.call.ResponseCallback;

import com.hjq.toast.ToastUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import model.BaseModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.databinding.ObservableField;

/**
 * Acting as a Consumer<Disposable> lets it be handed to RxJava wherever a disposable is delivered,
 * and each one goes into addDisposable.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements Consumer<Disposable> {

    /**
     * Created on the first addDisposable and null until then, which is why onCleared checks it.
     */
    public CompositeDisposable disposables;

    /**
     * Set once by createModel in the constructor; it is null if reflection fails.
     */
    public M model;

    public UiEvents uiEvents;

    /**
     * 标题栏：标题、左右文字及颜色（include_layout_back_title 绑定）
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> leftText = new ObservableField<>();
    public final ObservableField<String> rightText = new ObservableField<>();
    /**
     * Title-bar colours default to black; subclasses such as the settings page replace them in
     * their constructor.
     */
    public final ObservableField<Integer> titleColor = new ObservableField<>(R.color.black);
    public final ObservableField<Integer> leftColor = new ObservableField<>(R.color.black);
    public final ObservableField<Integer> rightColor = new ObservableField<>(R.color.black);


    public BaseViewModel(@NonNull Application application) {
        super(application);
        model = createModel(application);
    }



    public void showMessage(String msg) {
        getUiEvents().getMessageEvent().postValue(msg);
    }

    /**
     * Toasts go straight to ToastUtils rather than through uiEvents, so no observer on the page is
     * needed.
     */
    public void showToastRes(@StringRes int msgRes) {
        ToastUtils.show(msgRes);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }



    public void runModelAction(String action){
        model.runAction(action);
    }

    /**
     * Creates the holder on the first call and returns the same one afterwards.
     */
    public UiEvents getUiEvents() {
        if (uiEvents != null){
            return uiEvents;
        }else {
            uiEvents = new UiEvents();
            return uiEvents;
        }
    }

    /**
     * Inner class, so each holder belongs to one view model. Each getter creates its event on
     * first call and stores it for reuse.
     */
    public final class UiEvents extends SingleLiveEvent {

        public SingleLiveEvent<Void> dialogEvent;

        public SingleLiveEvent<Void> dismissEvent;

        public SingleLiveEvent<String> messageEvent;

        public SingleLiveEvent<Void> finishEvent;

        public SingleLiveEvent<Void> submitEvent;

        public SingleLiveEvent<Void> deleteEvent;


        /**
         * Returns the event unchanged when present, otherwise a fresh one. The getters assign the
         * result back to their field, and that is what makes the creation stick.
         */
        public final <T> SingleLiveEvent<T> ensureEvent(SingleLiveEvent<T> event){
            if (event == null){
                return new SingleLiveEvent<>();
            }
            return event;
        }

        public SingleLiveEvent<Void> getDialogEvent() {
            dialogEvent = ensureEvent(dialogEvent);
            return dialogEvent;
        }



        public SingleLiveEvent<Void> getDismissEvent() {
            dismissEvent =  ensureEvent(dismissEvent);
            return dismissEvent;
        }




        public SingleLiveEvent<Void> getFinishEvent() {
            finishEvent =  ensureEvent(finishEvent);
            return finishEvent;
        }



        public SingleLiveEvent<Void> getSubmitEvent() {
            submitEvent = ensureEvent(submitEvent);
            return submitEvent;
        }

        public SingleLiveEvent<Void> getDeleteEvent() {
            deleteEvent = ensureEvent(deleteEvent);
            return deleteEvent;
        }

        public SingleLiveEvent<String> getMessageEvent() {
            messageEvent =  ensureEvent(messageEvent);
            return messageEvent;
        }

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Skips disposal when nothing was ever added or everything was already disposed, then lets
        // the model release its own resources.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (model != null) {
            model.onCleared();
        }
    }



    @Override
    public void accept(Disposable disposable) {
        addDisposable(disposable);
    }
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Reads the first type argument of the direct generic superclass and calls its Application
     * constructor; for example, MallViewModel extends BaseViewModel<MallModel> gives new
     * MallModel(application). For a subclass of a subclass, the superclass is not parameterized
     * and the cast fails. A type variable resolves to Object, which has no such constructor. Both
     * cases are caught and return null.
     */
    public final M createModel(Application application) {

        try {
            Constructor<?> declaredConstructor = getRawClass(((ParameterizedType) this.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0]).getDeclaredConstructor(Application.class);
            // setAccessible allows a non-public constructor to be used.
            declaredConstructor.setAccessible(true);
            return (M) declaredConstructor.newInstance(application);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    public void dismissLoading() {
        getUiEvents().getDismissEvent().clearAsync();
    }

    /**
     * Reduces a reflective Type to a Class. List<String> gives List; a generic array such as
     * List<String>[] gives List[] by building a zero-length array; ? extends Number gives its
     * first upper bound, Number; a type variable gives Object. Any other kind, or null, throws
     * IllegalArgumentException.
     */
    public final Class<?> getRawClass(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof TypeVariable) {
            return Object.class;
        } else if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else {
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but " + "<" + type + "> is of type " + className);
        }
    }

    public void loadData(String modelAction) {
        model.loadData(modelAction);
    }

    public void showLoadingDialog() {
        // Shares the message channel with showMessage and showLoadingMessage and differs only in
        // where the text comes from.
        getUiEvents().getMessageEvent().postValue(getApplication().getString(R.string.dialog_loading));
    }
    public void showLoadingMessage(@StringRes int msgRes) {
        getUiEvents().getMessageEvent().postValue(getApplication().getString(msgRes));
    }

    /**
     * dismissProgress, dismissError and dismissLoading each act on a different event: dialog,
     * finish and dismiss.
     */
    public void dismissProgress() {
        getUiEvents().getDialogEvent().clearAsync();
    }

    /**
     * Uses the finish event, the same one onLeftClick uses to close the page.
     */
    public void dismissError() {
        getUiEvents().getFinishEvent().clearAsync();
    }


    public void runModelCommand(String command) {
        model.runCommand(command);
    }

    public void setTitle(String text) {
        title.set(text);
    }

    public void setTitleColor(@ColorRes int color) {
        titleColor.set(color);
    }

    public void setRightText(String text) {
        rightText.set(text);
    }

    public void setRightTextColor(@ColorRes int color) {
        rightColor.set(color);
    }

    /**
     * 标题栏右侧点击前的准备，由页面的 ViewModel 按需处理
     */
    public void beforeRightClick() {
    }

    /**
     * 标题栏返回：关闭页面
     */
    public void onLeftClick() {
        getUiEvents().getFinishEvent().clearAsync();
    }

    /**
     * 标题栏右侧：页面提交
     */
    public void onRightClick() {
        getUiEvents().getSubmitEvent().clearAsync();
    }

    /**
     * 请求回调：失败时关闭加载框并提示服务器的信息；成功由页面的 ViewModel 处理
     */
    public abstract class ServerCallback<T> implements ResponseCallback<T> {
        /**
         * Inner class, so these handlers reach this view model's dismissLoading and showToast. A
         * server error hides loading and toasts the message with its code in brackets; for
         * example, msg "Busy" and code 503 give "Busy[503]".
         */
        @Override
        public void onErrorResponse(String msg, int code, T data) {
            dismissLoading();
            showToast(msg + "[" + code + "]");
        }

        @Override
        public void onFailure(String msg, @NonNull Throwable e) {
            dismissLoading();
            showToast(msg);
        }

        /**
         * Business errors only hide loading and show no toast.
         */
        @Override
        public void onBusinessError(String msg, int code) {
            dismissLoading();
        }

        /**
         * onSubscribe and onComplete do nothing here; a subclass overrides them when it needs to.
         */
        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onComplete() {
        }
    }
}
