/*
 * Four status checkboxes where option 0 excludes options 1 to 3. The rules in toggleStatus keep
 * the selection from ever being empty and keep option 0 from being on together with another
 * option. Each change rebuilds mouthType in the shared view model as a comma-separated list of the
 * matching custom_type_value entries and pushes the flags to the binding.
 */
package com.galletor.module.home.fg.smart;

import android.view.View;

import com.galletor.module.home.R;

import home.BR;

import pattern.CustomPatternViewModel;

import base.BaseCalendarFragment;

import app.home.binding.FragmentSmartStatusBinding;

public class StatusFragment extends BaseCalendarFragment<FragmentSmartStatusBinding, CustomPatternViewModel> {
    /**
     * Starts with only option 0 on, which already meets the rules toggleStatus keeps.
     */
    public Boolean[] selected = new Boolean[]{true, false, false, false};

    public StatusFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_status;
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
        updateStatusValue();
        binding.checkBoxOne.setOnClickListener(this::onStatus0Click);
        binding.checkBoxTwo.setOnClickListener(this::onStatus1Click);
        binding.checkBoxThree.setOnClickListener(this::onStatus2Click);
        binding.checkBoxFour.setOnClickListener(this::onStatus3Click);
    }

    private void onStatus0Click(View view){
        toggleStatus(0);
    }
    private void onStatus1Click(View view){
        toggleStatus(1);
    }
    private void onStatus2Click(View view){
        toggleStatus(2);
    }
    private void onStatus3Click(View view){
        toggleStatus(3);
    }

    public final void toggleStatus(int position) {
        boolean old = selected[position];
        // Clicking option 0 while it is on does nothing, so it cannot be cleared directly.
        if (position == 0) {
            if (!old) {
                selected[0] = true;
                selected[1] = false;
                selected[2] = false;
                selected[3] = false;
            }
        } else {
            if (old) {
                // Unticking the last of options 1 to 3 falls back to option 0. For example, with
                // only option 2 on, clicking it turns 2 off and 0 on.
                boolean checked = false;
                for (int i = 1; i < selected.length; i++) {
                    if (i != position && selected[i]) {
                        checked = true;
                    }
                }
                if (!checked) {
                    selected[0] = true;
                }
                selected[position] = false;
            } else {
                // Ticking any of options 1 to 3 turns option 0 off.
                selected[0] = false;
                selected[position] = true;
            }
        }

        updateStatusValue();
    }

    public void updateStatusValue() {
        // Same join as in the habit step. With entries t0 to t3, only option 0 on gives "t0", and
        // options 1 and 3 on give "t1,t3".
        String result = "";
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                String[] datas = getResources().getStringArray(R.array.custom_type_value);
                String prefix = result;
                StringBuilder builder = new StringBuilder(prefix);
                builder.append(datas[i]).append(",");
                result = builder.toString();
            }
        }

        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        viewModel.mouthType = result;
        binding.setCheckStates(selected);
    }
}
