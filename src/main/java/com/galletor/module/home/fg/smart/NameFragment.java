/*
 * Copies every edit of nameInput into the shared view model's patternName, so the field always
 * holds the current text.
 */
package com.galletor.module.home.fg.smart;

import android.text.Editable;
import android.text.TextWatcher;

import com.galletor.module.home.R;

import home.BR;

import base.BaseCalendarFragment;

import pattern.CustomPatternViewModel;

import app.home.binding.FragmentSmartNameBinding;

public class NameFragment extends BaseCalendarFragment<FragmentSmartNameBinding, CustomPatternViewModel> {
    public NameFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_name;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean isShareViewModel() {
        return true;
    }

    @Override
    public void initView() {
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.patternName = s.toString();
            }
        });
        // Setting the text after adding the watcher runs afterTextChanged once, so patternName
        // starts as the default text without any typing.
        binding.nameInput.setText(R.string.custom_project_name_default_text);
    }
}
