/*
 * Second profile step: takes gender from a radio group and a birthday from a wheel date picker,
 * and writes both into the InfoViewModel. initListeners wires the radio group to a numeric gender
 * code and the birthday text to the picker. The picked date is formatted once and used both for
 * the view model and for the visible label.
 */
package com.galletor.module.login.fragment.info;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.ColorRes;

import com.galletor.module.login.R;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import app.login.databinding.FragmentInfo2Binding;

import binding.BR;

import login.InfoViewModel;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

import base.BaseCalendarFragment;

import formatter.WheelDateFormatter;

public class CompleteInfo2Fragment extends BaseCalendarFragment<FragmentInfo2Binding, InfoViewModel> {

    @Override
    public boolean isShareViewModel() {
        return true;
    }

    //对性别选择进行绑定
    private void onGenderChanged(RadioGroup group, int checkedId) {
        // Checking rb_man stores 1 and rb_woman stores 2; any other id leaves the stored gender
        // unchanged.
        if (checkedId == R.id.rb_man) {
            viewModel.setGender(1);
        } else if (checkedId == R.id.rb_woman) {
            viewModel.setGender(2);
        }
    }
    private void onDateClicked(View view){
        showDatePicker();
    }

    public final int resolveColor(@ColorRes int colorRes) {
        return getResources().getColor(colorRes);
    }

    public final void showDatePicker() {
        DatePicker picker = new DatePicker(getActivity());
        picker.setBodyHeight(280);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new WheelDateFormatter());
        // Selectable dates run from 1949-01-01 up to the current day, with the wheel starting on
        // today, so a future birthday cannot be chosen.
        DateEntity start = DateEntity.target(1949, 1, 1);
        DateEntity end = DateEntity.today();
        DateEntity today = DateEntity.today();
        wheelLayout.setRange(start, end, today);
        wheelLayout.setAtmosphericEnabled(true);
        wheelLayout.setItemSpace(100);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(resolveColor(com.galletor.library.base.R.color.text_content_enabled_color));
        wheelLayout.setVisibleItemCount(5);
        wheelLayout.setTextColor(resolveColor(com.galletor.library.base.R.color.text_subtitle_color));
        wheelLayout.setSelectedTextColor(resolveColor(com.galletor.library.base.R.color.text_content_color));
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.setOnDatePickedListener((year, month, day) -> {
            onDatePicked(year,month,day);
        });
        picker.show();
    }

    private void onDatePicked(int year, int month, int day){
        // The date is zero-padded to a fixed yyyy-MM-dd shape: year 1990, month 3, day 7 becomes
        // "1990-03-07".
        String date = String.format("%1$04d-%2$02d-%3$02d", year, month, day);
        viewModel.setBirthday(date);
        // The same string is shown in the birthday field, so the view matches what was stored.
        binding.tvUserBirthday.setText(date);
    }

    @Override
    public void initListeners() {
        binding.rgSex.setOnCheckedChangeListener((group, checkedId) ->  onGenderChanged(group,checkedId));
        binding.tvUserBirthday.setOnClickListener(v->onDateClicked(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_2;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
