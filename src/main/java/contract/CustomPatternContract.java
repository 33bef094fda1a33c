/*
 * Launches CustomListAc for the device whose address is in the "address" extra and reduces the
 * screen's outcome to a Boolean.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.galletor.module.home.ac.custom_list.CustomListAc;

/**
 * 打开设备的自定义模式列表
 */
public class CustomPatternContract extends ActivityResultContract<String, Boolean> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String address) {
        return new Intent(context, CustomListAc.class).putExtra("address", address);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // True only for RESULT_OK. Any returned Intent is ignored.
        return resultCode == Activity.RESULT_OK;
    }
}
