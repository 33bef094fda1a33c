/*
 * Launches PreviewAc with every entry of the given Bundle copied into the Intent extras.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.galletor.module.mine.ac.preview.PreviewAc;

/**
 * 打开图片预览（"Data" 图片列表，"index" 起始页）；删光图片时结果为 true
 */
public class PreviewContract extends ActivityResultContract<Bundle, Boolean> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Bundle input) {
        return new Intent(context, PreviewAc.class).putExtras(input);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK counts. The returned Intent carries nothing this contract reads.
        return resultCode == Activity.RESULT_OK;
    }
}
