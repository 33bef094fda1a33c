/*
 * Multi-step wizard, hosted in a navigation graph, that collects a custom pattern's settings and
 * creates it for the device address passed in. The step values live in the shared view model. The
 * submit action reads the current destination's label, checks that step's field and navigates to
 * the next page. The last page, the name page, calls createPattern instead. A destination listener
 * switches the button text to the completion label on the name page. When the view model posts
 * create_pattern, the screen returns RESULT_OK after a short delay.
 */
package com.galletor.module.home.ac.custom;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.home.R;

import app.home.binding.CustomPatternActivityBinding;
import pattern.CustomPatternViewModel;
import home.BR;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

public class CustomPatternAc extends BaseMvvmAc<CustomPatternActivityBinding, CustomPatternViewModel> {

    public NavController navController;
    public String address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_pattern;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();

        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
        } else {
            address = getIntent().getStringExtra("address");
        }
    }

    @Override
    public void initView() {
        navController = Navigation.findNavController(this, R.id.fragment_smart_scheme);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller,
                          @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // Destinations are told apart only by their label text, so every destination in
                // the graph must carry a label that matches these strings.
                String route = destination.getLabel().toString();
                boolean end = TextUtils.equals(route, "page_name");
                if (end) {
                    viewModel.setNextText(getString(R.string.custom_pattern_complete_text));
                } else {
                    viewModel.setNextText(getString(R.string.custom_pattern_next_text));
                }
            }
        });
    }

    @Override
    public void submit() {
        // Steps run in the order status, habit, mouth, period, name. The mouth and period pages
        // move on without any check, and a label matching none of these does nothing.
        String route = navController.getCurrentDestination().getLabel().toString();
        if (TextUtils.equals(route, "page_status")) {
            validateStatusPage();
        } else if (TextUtils.equals(route, "page_habit")) {
            validateHabitPage();
        } else if (TextUtils.equals(route, "page_mouth")) {
            navigateToMouthPage();
        } else if (TextUtils.equals(route, "page_period")) {
            navigateToPeriodPage();
        } else if (TextUtils.equals(route, "page_name")) {
            submitPatternName();
        }
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getVariableId() {
        return BR.variable;
    }

    @Override
    public void initObservers() {
        // Any create_pattern event finishes the screen, whatever Boolean value it carries.
        observeEvent("create_pattern", Boolean.class).observe(this, this::onCreateSuccess);
    }

    private void onCreateSuccess(Boolean aBoolean) {
        finishDelayed();
    }

    public final void finishDelayed() {

        // After 800 ms the activity returns RESULT_OK with no data intent, so the caller learns
        // only that a pattern was created.
        handler.postDelayed(this::finishWithResult, 800L);
    }

    public final void validateStatusPage() {
        // mouthType is filled in by the status page. A null or empty value keeps the user on that
        // page and shows a toast.
        if (TextUtils.isEmpty(viewModel.mouthType)) {
            showToast(getString(R.string.custom_tooth_info_no_checked_text));
        } else {
            navController.navigate(R.id.status_to_habit);
        }
    }

    public final void validateHabitPage() {
        // The same rule applies to mouthHabit on the habit page before moving to the mouth page.
        if (TextUtils.isEmpty(viewModel.mouthHabit)) {
            showToast(getString(R.string.custom_habit_info_no_checked_text));
        } else {
            navController.navigate(R.id.habit_to_mouth);
        }
    }

    public final void navigateToMouthPage() {
        navController.navigate(R.id.mouth_to_period);
    }

    public final void navigateToPeriodPage() {
        navController.navigate(R.id.period_to_name);
    }

    public final void submitPatternName() {
        if (TextUtils.isEmpty(viewModel.patternName)) {
            showToast(getString(R.string.custom_project_name_no_checked_text));
        } else {
            // The outcome comes back through the create_pattern event observed in initObservers,
            // not as a return value.
            viewModel.createPattern(address);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // initParams restores this value after recreation instead of reading the intent again.
        outState.putString("address", address);
    }
}
