/*
 * On any broadcast it receives, starts LogoutActivity and passes along the broadcast's msg extra.
 */
package com.galletor.library.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galletor.library.base.logout.LogoutActivity;

/**
 * 账号在别处登录（14007）时打开强制下线页
 */
public class LogoutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent logout = new Intent(context, LogoutActivity.class);
        logout.putExtra("msg", intent.getStringExtra("msg"));
        // Needed because a receiver's context is not an activity, and starting an activity from a
        // non-activity context requires a new task.
        logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(logout);
    }
}
