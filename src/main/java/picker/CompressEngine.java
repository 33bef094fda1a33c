/*
 * Compresses the picked images with Luban into the app's external Pictures directory. Luban calls
 * the listener once per image, and each call is forwarded to the picker's callback keyed by that
 * image's source, with either the compressed file's absolute path or null.
 */
package picker;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 图片压缩（Luban）：压缩失败时沿用原图
 */
public class CompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // 压缩图放在应用自己的图片目录（选择器只认应用沙盒内的压缩图）
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // ignoreBy(0) sets no minimum size, so every image goes through compression.
        Luban.with(context).load(source).ignoreBy(0).setTargetDir(dir.getAbsolutePath()).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                // Here source is the single image's path string, which hides the list parameter of
                // the same name.
                call.onCallback(source, compressFile.getAbsolutePath());
            }

            @Override
            public void onError(String source, Throwable e) {
                call.onCallback(source, null);
            }
        }).launch();
    }
}
