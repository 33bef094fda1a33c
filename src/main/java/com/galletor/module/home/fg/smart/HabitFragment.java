/*
 * One of several fragments that share a CustomPatternViewModel; here the user ticks any of eight
 * habit checkboxes. The ticks live in selected. After each click the fragment rebuilds mouthHabit
 * in the shared view model as a comma-separated list of the matching custom_habit_value entries,
 * then pushes selected to the binding so the boxes show their states.
 */
package com.galletor.module.home.fg.smart;

import android.view.View;

import com.galletor.module.home.R;

import home.BR;

import pattern.CustomPatternViewModel;

import base.BaseCalendarFragment;

import app.home.binding.FragmentSmartHabitBinding;

public class HabitFragment extends BaseCalendarFragment<FragmentSmartHabitBinding, CustomPatternViewModel> {
    /**
     * One flag per checkbox: index i belongs to checkBoxHabit(i+1) and to entry i of
     * custom_habit_value, so that array needs at least eight entries.
     */
    public Boolean[] selected = new Boolean[]{false, false, false, false, false, false, false, false};

    public HabitFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_habit;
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
        // Called before any click so mouthHabit starts as the empty string rather than its
        // previous value.
        updateHabitValue();
        binding.checkBoxHabit1.setOnClickListener(this::onHabitOption0Click);
        binding.checkBoxHabit2.setOnClickListener(this::onHabitOption1Click);
        binding.checkBoxHabit3.setOnClickListener(this::onHabitOption2Click);
        binding.checkBoxHabit4.setOnClickListener(this::onHabitOption3Click);
        binding.checkBoxHabit5.setOnClickListener(this::onHabitOption4Click);
        binding.checkBoxHabit6.setOnClickListener(this::onHabitOption5Click);
        binding.checkBoxHabit7.setOnClickListener(this::onHabitOption6Click);
        binding.checkBoxHabit8.setOnClickListener(this::onHabitOption7Click);
    }

    private void onHabitOption0Click(View view){
        toggleHabit(0);
    }
    private void onHabitOption1Click(View view){
        toggleHabit(1);
    }
    private void onHabitOption2Click(View view){
        toggleHabit(2);
    }
    private void onHabitOption3Click(View view){
        toggleHabit(3);
    }
    private void onHabitOption4Click(View view){
        toggleHabit(4);
    }
    private void onHabitOption5Click(View view){
        toggleHabit(5);
    }
    private void onHabitOption6Click(View view){
        toggleHabit(6);
    }
    private void onHabitOption7Click(View view){
        toggleHabit(7);
    }

    public final void toggleHabit(int index) {
        // Flips one flag; indexes outside 0 to 7 would throw.
        selected[index] = !selected[index];
        updateHabitValue();
    }

    public void updateHabitValue() {
        // With entries e0 to e7 and only indices 1 and 3 ticked, the loop builds "e1,e3," and the
        // cut below gives "e1,e3". With nothing ticked, the result stays "".
        String result = "";
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                String[] datas = getResources().getStringArray(R.array.custom_habit_value);
                String prefix = result;
                StringBuilder builder = new StringBuilder(prefix);
                builder.append(datas[i]).append(",");
                result = builder.toString();
            }
        }

        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        viewModel.mouthHabit = result;
        binding.setHabitStates(selected);
    }
}
