/*
 * Crops the picked image to its centred square and writes it as JPEG to the destination. It then
 * reports to the fragment through onActivityResult as a crop screen would. On success it sends the
 * output Uri, the side length and a 1:1 ratio; on any exception it sends an error result carrying
 * the exception.
 */
package engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 头像裁剪：取图片中间的正方形写入目标文件，结果按裁剪页的方式交回选择器
 * （裁剪库 uCrop 不在依赖仓库中，故在此直接裁剪）
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        Intent data = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(srcUri);
             OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
            // If decoding fails, decodeStream returns null and the next line throws, which ends in
            // the error result.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // The square side is the shorter edge: a 4000x3000 image gives 3000, with x offset
            // (4000-3000)/2 = 500 and y offset 0.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            // JPEG quality 90 on the 0 to 100 scale.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            data.putExtra(Crop.EXTRA_ERROR, e);
            // The error branch sends the exception under Crop.EXTRA_ERROR with the crop error
            // result code.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }
}
