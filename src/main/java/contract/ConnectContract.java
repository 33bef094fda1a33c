/*
 * Launches ConnectAc with the address to connect in the "address" extra and returns the address
 * that the screen hands back.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.galletor.module.home.ac.connect.ConnectAc;

/**
 * 连接指定地址的设备；连接成功时结果为该地址，否则为 null
 */
public class ConnectContract extends ActivityResultContract<String, String> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String address) {
        return new Intent(context, ConnectAc.class).putExtra("address", address);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // The result comes from the returned Intent's "address" extra, not from the input. Any
        // code other than RESULT_OK, or a missing Intent, gives null.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("address") : null;
    }
}
