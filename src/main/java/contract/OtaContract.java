/*
 * Launches OtaInfoAc with every entry of the given Bundle copied into the Intent extras, so the
 * caller chooses the keys the screen reads.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.galletor.module.home.ac.ota_info.OtaInfoAc;

/**
 * 固件升级（"address" 设备地址，"Data" 固件）；升级成功时结果为 true
 */
public class OtaContract extends ActivityResultContract<Bundle, Boolean> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Bundle input) {
        return new Intent(context, OtaInfoAc.class).putExtras(input);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // True only for RESULT_OK. Cancelling or leaving the screen any other way gives false.
        return resultCode == Activity.RESULT_OK;
    }
}
