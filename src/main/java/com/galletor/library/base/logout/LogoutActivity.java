/*
 * Shows a message screen with one button, after first asking AppActivityManager to finish other
 * activities; the button opens the login screen and closes this one. The message text comes from
 * the "msg" extra and is kept under the same key when the activity is recreated.
 */
package com.galletor.library.base.logout;

import android.os.Bundle;
import android.view.View;

import com.galletor.library.base.R;
import com.galletor.library.base.base_ac.BaseAc;

import androidx.annotation.NonNull;

import app.binding.ActivityLogoutBinding;

import click.DebouncedClickListener;

import manager.AppActivityManager;

import app.util.RouteNavigator;

public class LogoutActivity extends BaseAc<ActivityLogoutBinding> {

    public String message;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        AppActivityManager.finishAllExcept(getClass());
        // After recreation, a saved bundle takes precedence over the intent; if neither has "msg",
        // message is null.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("msg");
        } else {
            message = getIntent().getStringExtra("msg");
        }

    }

    @Override
    public void initView() {
        binding.tvDialogContent.setText(message);
        binding.btnDialogRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                logout();
            }
        });
    }

    public void logout(){


        // Login navigation is requested first, and this activity finishes afterwards.
        RouteNavigator.navigateToLogin(this);

        finish();


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "msg" key that initParams reads back.
        outState.putString("msg", message);
    }
}
