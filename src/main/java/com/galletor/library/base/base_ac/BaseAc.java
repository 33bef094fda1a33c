/*
 * Base activity that inflates a data-binding layout into binding, with one hook on each side of
 * that step. initParams runs before the layout is set, so it must not touch binding. initView runs
 * after binding exists and has this activity as its lifecycle owner.
 */
package com.galletor.library.base.base_ac;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Activity on a data-binding layout: reads its parameters, binds the layout, then sets up views.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends AppCompatActivity {

    public B binding;

    public abstract int getLayoutId();

    public void initParams(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        initView();
    }
}
