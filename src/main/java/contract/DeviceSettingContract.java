/*
 * Launches MoreSettingAc for the device in the "address" extra and returns whatever address the
 * screen sends back.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.galletor.module.home.ac.more.MoreSettingAc;

/**
 * 打开设备的更多设置；设备解绑后结果为它的地址，否则为 null
 */
public class DeviceSettingContract extends ActivityResultContract<String, String> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String address) {
        return new Intent(context, MoreSettingAc.class).putExtra("address", address);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // Null unless the code is RESULT_OK and an Intent came back. A non-null value is the
        // returned extra, not the input address.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("address") : null;
    }
}
