/*
 * Fetches image files through Glide, and measures and clears the app's image caches. The directory
 * named by CacheConfig under the app cache dir is sized by recursively summing file lengths,
 * formatted into a unit string, and deleted file by file. Glide's own disk and memory caches are
 * cleared through Glide with thread checks. getInstance lazily creates one shared instance for the
 * instance methods, while the fetch and formatting helpers are static.
 */
package app.image;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    public static CacheManager instance = null;

    public CacheManager() {
    }

    /**
     * Downloads the image at the URL through Glide and blocks until its file is ready; any failure
     * is printed and null is returned.
     */
    public static File getDownloadedFile(Context ctx, String pictureUrl) {
        File imageFile = null;
        try {
            // Integer.MIN_VALUE requests the original size
            imageFile = (File) Glide.with(ctx)
                    .download(pictureUrl)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Same blocking fetch through downloadOnly at Glide's default size, returning the file or null
     * on failure.
     */
    public static File getCachedFile(Context ctx, String pictureUrl) {
        File imageFile = null;
        try {
            imageFile = (File) Glide.with(ctx)
                    .downloadOnly()
                    .load(pictureUrl)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Formats a byte count by dividing by 1024 per step and rounding half up to two places. For
     * example, 1536 gives kiloByte 1.5 and prints "1.50KB", and 5242880 prints "5.00MB". Below
     * 1024 the raw value is printed with a KB suffix, so 500.0 gives "500.0KB".
     */
    public static String formatSize(double value) {
        double kiloByte = value / 1024;
        if (kiloByte < 1) {
            return value + "KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 清除图片缓存
     */
    public boolean clearImageCache(Context context) {
        // Deletes the image cache directory under the app cache dir, including the directory
        // itself once it is emptied.
        String cacheDirPath = context.getApplicationContext().getCacheDir() + "/" + CacheConfig.IMAGE_CACHE_DIR;
        return deleteRecursive(cacheDirPath, true);
    }

    /**
     * 异步清除Glide缓存
     */
    public boolean clearImageCacheAsync(final Context context) {
        try {
            // Glide's clearDiskCache must run off the main thread. On the main thread it is
            // started on a new thread, and true is returned before the clearing finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context.getApplicationContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除内存缓存
     */
    public boolean clearMemoryCache(Context context) {
        // Returns false without clearing when called off the main thread; true only after
        // clearMemory has run on it.
        boolean result = false;

        try {
            //只能在主线程执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context.getApplicationContext()).clearMemory();
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * 清除缓存目录
     *
     * @param fileOrDirPath 文件路径
     * @param isDeleteHome  是否删除当前目录或文件
     */
    public final boolean deleteRecursive(String fileOrDirPath, boolean isDeleteHome) {
        // Children are always deleted with isDeleteHome true, and a directory itself is removed
        // only if it is empty after that. true means no exception was thrown, not that every
        // delete succeeded.
        try {
            File fileOrDirectory = new File(fileOrDirPath);

            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursive(child.getAbsolutePath(), true);
                }
            }
            if (isDeleteHome) {
                if (!fileOrDirectory.isDirectory()) {
                    fileOrDirectory.delete();
                } else {
                    if (fileOrDirectory.listFiles().length == 0) {
                        fileOrDirectory.delete();
                    }
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Context ctx) {
        // Sizes the image cache directory and formats the result; any exception yields "0KB".
        String value = null;
        try {
            value = formatSize(computeDirSize(new File(ctx.getApplicationContext().getCacheDir() + "/" + CacheConfig.IMAGE_CACHE_DIR)));
        } catch (Exception e) {
            e.printStackTrace();
            value = "0KB";
        }
        return value;
    }

    /**
     * 计算目录的总容量<br/>
     */
    public final long computeDirSize(File file) throws Exception {
        // Sums file lengths recursively through subdirectories. A missing or unlistable directory
        // gives 0, and an exception mid-walk returns the sum gathered so far.
        long dirSize = 0;
        try {
            File[] children = file.listFiles();
            if (children != null && children.length > 0) {
                for (File f : children) {
                    if (f.isDirectory()) {
                        dirSize += computeDirSize(f);
                    } else {
                        dirSize += f.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }
}
