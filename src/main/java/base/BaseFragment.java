/*
 * Base fragment for pages that have a data-binding layout but no view model. It inflates the
 * layout from getLayoutRes and ties the binding to the view lifecycle.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * 只有数据绑定、没有 ViewModel 的页面片段基类：先 loadData 再 initView
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;

    public abstract int getLayoutRes();

    public abstract void loadData(Bundle savedInstanceState);

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        // Using the view lifecycle owner stops LiveData updates to the binding once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData runs first so initView can rely on the fields it fills. savedInstanceState is
        // null on a first creation.
        loadData(savedInstanceState);
        initView();
    }
}
