/*
 * Maps the period radio group to the shared view model: the first button stores 21 in period and
 * the second stores 42.
 */
package com.galletor.module.home.fg.smart;

import android.widget.RadioGroup;

import com.galletor.module.home.R;

import home.BR;

import pattern.CustomPatternViewModel;

import base.BaseCalendarFragment;

import app.home.binding.FragmentSmartPeriodBinding;

public class PeriodFragment extends BaseCalendarFragment<FragmentSmartPeriodBinding, CustomPatternViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_period;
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
        binding.periodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectPeriod(checkedId);
            }
        });
        // Applies whichever button the layout has checked at start. If none is checked (-1) or
        // another id is checked, period keeps its current value.
        selectPeriod(binding.periodGroup.getCheckedRadioButtonId());
    }

    public final void selectPeriod(int checkedId) {
        if (checkedId == R.id.rb_period_1) {
            viewModel.period = 21;
        } else if (checkedId == R.id.rb_period_2) {
            viewModel.period = 42;
        }
    }
}
