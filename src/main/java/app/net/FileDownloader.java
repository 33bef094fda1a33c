/*
 * Downloads a URL to a local file and reports progress through DownloadCallback. download queues
 * the request on OkHttp; the response is handled on a worker thread. The handler gets the target
 * folder from ensureDirectory and takes a name from fileNameFromUrl when none is given. It then
 * copies the body to disk in 2048-byte chunks, reporting a percentage after each chunk. It ends
 * with onSaved after a full copy or onFinish on a failure path. getInstance lazily creates one
 * shared instance whose OkHttpClient serves its calls.
 */
package app.net;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件下载工具
 */
public class FileDownloader {

    public static FileDownloader instance;

    public final OkHttpClient client;

    public final String tag;

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public FileDownloader() {
        this.client = new OkHttpClient();
        tag = getClass().getSimpleName();
    }

    /**
     * @param url      文件地址
     * @param dirPath  下载的文件保存的目录路径
     * @param fileName 保存文件名
     */
    public void download(String url, String dirPath, String fileName, DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        // onStart runs on the calling thread before the request is queued; the later callbacks run
        // on OkHttp's worker threads, not on the caller's thread.
        callback.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error or cancelled call reports only onFinish; the exception is not
                // passed to the callback.
                callback.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A status outside 200–299 writes nothing and reports only onFinish.
                if (!response.isSuccessful()) {
                    callback.onFinish();
                    return;
                }
                InputStream is = null; // 得到输入流
                byte[] buf = new byte[2048]; // 用来存储每次读取到的字节数组
                int len = 0; // 从输入流中读取的字节长度
                FileOutputStream fos = null; // 文件输出流
                try {
                    String saveDir = ensureDirectory(dirPath); // 保存文件的路径
                    // A null or empty fileName falls back to the last path segment of the URL.
                    String saveName = TextUtils.isEmpty(fileName) ? fileNameFromUrl(url) : fileName;
                    is = response.body().byteStream(); //获取文件的字节流
                    long total = response.body().contentLength(); //获取文件的总长度
                    File file = new File(saveDir, saveName); //构建一个文件实例
                    //创建输出流
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    //不断读取输入流中的数据，并写入到FileOutputStream中
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Integer percentage of bytes written against Content-Length, e.g. 1024 of
                        // 4096 bytes gives 1024*1.0f/4096*100 = 25.0, cast to 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        callback.onProgress(progress);
                    }
                    fos.flush();//输出流缓冲区的数据全部写出到输出流中
                    // Reached only after the whole stream was copied and flushed.
                    callback.onSaved(file);// 一切文件储存完成之后回调给调用者
                } catch (Exception e) {
                    // Any exception while preparing the folder, opening the file or copying is
                    // logged at info level and reported as onFinish.
                    Log.i(tag, "onResponse: ");
                    callback.onFinish();
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output close; close errors are ignored.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {

                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {

                    }
                }
            }
        });
    }

    @NonNull
    public final String fileNameFromUrl(String url) {
        // Keeps everything after the last slash, e.g. a/b/c.zip gives c.zip; with no slash
        // lastIndexOf is -1, so the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * mkdirs creates the folder and any missing parents, returning false if it already exists or
     * cannot be made; the absolute path is returned either way.
     */
    public final String ensureDirectory(String dirPath) throws IOException {
        File dir = new File(dirPath);
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Call order for download: onStart once, then onProgress per chunk, ending with onSaved or
     * onFinish.
     */
    public interface DownloadCallback {
        void onStart();
        void onProgress(int progress);
        void onSaved(File file);
        void onFinish();
    }
}
