/*
 * Base fragment that inflates a data-binding layout and obtains a view model of the class named by
 * its second type argument. It can bind that view model to a layout variable, then runs the init
 * hooks in a fixed order. When isShareViewModel is true, the view model comes from the activity's
 * store, so the activity and its other sharing fragments get the same instance. Events are
 * observed through LiveEventBus, keyed by name.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import java.lang.reflect.ParameterizedType;

import app.viewmodel.BaseViewModel;

/**
 * 数据绑定与 ViewModel 的页面片段基类；可与所在页面共用 ViewModel。
 */
public abstract class BaseCalendarFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public B binding;
    public VM viewModel;

    public abstract int getLayoutId();

    /**
     * 布局中 ViewModel 变量的 BR 编号，0 表示不绑定
     */
    public int getVariableId() {
        return 0;
    }

    /**
     * true 时与所在页面共用 ViewModel
     */
    public boolean isShareViewModel() {
        return false;
    }

    public void initArguments(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void observeViewModel() {
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Reads the second type argument of the direct superclass, so a subclass must extend this
        // class directly with concrete types. With deeper subclassing there is no parameterized
        // superclass here, and the cast throws.
        Class<VM> type = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        ViewModelStoreOwner owner = isShareViewModel() ? requireActivity() : this;
        viewModel = new ViewModelProvider(owner, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(type);
        // The default id of 0 skips setVariable.
        if (getVariableId() > 0) {
            binding.setVariable(getVariableId(), viewModel);
        }
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments(savedInstanceState);
        initView();
        initListeners();
        // Observers are registered before initData, so events raised by the first load are already
        // being watched.
        observeViewModel();
        initData();
    }

    public <T> Observable<T> observeEvent(String key, Class<T> type) {
        // The same key and type give the same channel, which is how posters and observers meet.
        return LiveEventBus.get(key, type);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showToast(@StringRes int message) {
        ToastUtils.show(message);
    }
}
