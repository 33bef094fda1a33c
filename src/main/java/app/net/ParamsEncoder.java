package app.net;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

/**
 * 参数封装工具，提供JSON序列化以及文件上传相关功能，数据序列化使用Gson实现
 */
public class ParamsEncoder {

    /**
     * json提交
     * @param map encoded params
     * @return body request body
     */
    public static RequestBody createJsonBody(Map<String, ?> map) {
        // The map is serialized to JSON and sent as UTF-8 application/json.
        return RequestBody.create(new Gson().toJson(map), MediaType.get("application/json; charset=utf-8"));
    }

    /**
     * 上传文件及json参数
     * @param map encoded params
     * @param file absolute path of file
     * @return body request body
     */
    public static RequestBody buildMultipartRequest(Map<String, ?> map, String file) {
        File localFile = new File(file);
        RequestBody body = RequestBody.create(localFile, MediaType.get("multipart/form-data"));

        // The first part is the JSON body, followed by the file part named "file" that carries the
        // local file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addPart(createJsonBody(map))
            .addFormDataPart("file", localFile.getName(), body);
        return builder.build();
    }

    /**
     * 给文件拼装成part的方式
     * @param path file
     * @return part 每个文件的部分
     */
    public static MultipartBody.Part createFilePart(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(file,
            MediaType.get("multipart/form-data")); //将File封装为请求体
        // The part name is always "file", so several parts made here share the same field name.
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }
}
