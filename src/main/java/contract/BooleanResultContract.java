/*
 * Launches CustomPatternAc with the device address in the "address" extra and reduces the screen's
 * outcome to a Boolean.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.galletor.module.home.ac.custom.CustomPatternAc;

/**
 * 为设备新建自定义模式；创建成功时结果为 true
 */
public class BooleanResultContract extends ActivityResultContract<String, Boolean> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String address) {
        return new Intent(context, CustomPatternAc.class).putExtra("address", address);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK gives true. A cancel or any other code gives false, and the returned
        // Intent is never read.
        return resultCode == Activity.RESULT_OK;
    }
}
