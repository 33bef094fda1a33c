/*
 * Lets the user pick one of seven mouth options in a radio group. The choice sets the image level
 * and stores the matching entry of custom_mouth_value in the shared view model's mouth field.
 */
package com.galletor.module.home.fg.smart;

import android.widget.RadioGroup;

import com.galletor.module.home.R;

import home.BR;

import pattern.CustomPatternViewModel;

import base.BaseCalendarFragment;

import app.home.binding.FragmentSmartToothBinding;

public class MouthFragment extends BaseCalendarFragment<FragmentSmartToothBinding, CustomPatternViewModel> {
    public MouthFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_tooth;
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
        binding.rgChecked.setOnCheckedChangeListener(this::onMouthChecked);
        // Sets index 0 at start so mouth has a value before any click; this does not change which
        // radio button is checked.
        selectMouth(0);
    }

    private void onMouthChecked(RadioGroup radioGroup, int i) {
        // An id outside the seven buttons leaves mouth unchanged.
        if (i == R.id.rb_mouth_1) {
            selectMouth(0);
        } else if (i == R.id.rb_mouth_2) {
            selectMouth(1);
        } else if (i == R.id.rb_mouth_3) {
            selectMouth(2);
        } else if (i == R.id.rb_mouth_4) {
            selectMouth(3);
        } else if (i == R.id.rb_mouth_5) {
            selectMouth(4);
        } else if (i == R.id.rb_mouth_6) {
            selectMouth(5);
        } else if (i == R.id.rb_mouth_7) {
            selectMouth(6);
        }
    }

    public final void selectMouth(int index) {
        // The level equals the index, so the third button gives level 2, and the image's levels
        // must line up with the order of the buttons.
        binding.ivImage.setImageLevel(index);
        String[] mouthValues = getResources().getStringArray(R.array.custom_mouth_value);
        viewModel.mouth = mouthValues[index];
    }
}
