package app.net;

import placeholder.f0_2;
import placeholder.y_2;
import placeholder.z_2;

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
    public static f0_2 createJsonBody(Map<String, Object> map) {
        // The map is serialized to JSON and sent as UTF-8 application/json.
        return f0_2.j(new Gson().toJson(map), y_2.j("application/json; charset=utf-8"));
    }

    /**
     * 上传文件及json参数
     * @param map encoded params
     * @param file absolute path of file
     * @return body request body
     */
    public static f0_2 buildMultipartRequest(Map<String, Object> map, String file) {
        File localFile = new File(file);
        f0_2 body = f0_2.i(localFile, y_2.j("multipart/form-data"));

        // The first part is the JSON body, followed by the file part named "file" that carries the
        // local file name.
        z_2.a_2 builder = new z_2.a_2().e(createJsonBody(map))
            .b("file", localFile.getName(), body);
        return builder.f();
    }

    /**
     * 给文件拼装成part的方式
     * @param path file
     * @return part 每个文件的部分
     */
    public static z_2.c_2 createFilePart(String path) {
        File file = new File(path);
        f0_2 requestFile = f0_2.i(file,
            y_2.j("multipart/form-data")); //将File封装为请求体
        // The part name is always "file", so several parts made here share the same field name.
        return z_2.c_2.g("file", file.getName(), requestFile);
    }
}
