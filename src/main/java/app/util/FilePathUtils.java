/*
 * Turns a URL into a file name with a swapped extension, and resolves the app-specific external
 * Documents and Downloads directories. The two name helpers and downloadPath trim the same way:
 * keep everything from the last slash, cut after the last dot, then append the new suffix.
 */
package app.util;

import android.content.Context;
import android.os.Environment;


import java.io.File;

public class FilePathUtils {

    public static String buildFileName(String url, String newSuffix) {
        String fileName = url.substring(url.lastIndexOf("/"));
        // With no dot, endIndex is -1, so only the suffix is returned: "/report" becomes "txt".
        int endIndex = fileName.lastIndexOf(".");
        return fileName.substring(0, endIndex + 1) + newSuffix;
    }

    public static String buildFileNameWithSuffix(String url, String newSuffix) {
        String fileName = url.substring(url.lastIndexOf("/"));
        int endIndex = fileName.lastIndexOf(".");

        return fileName.substring(0, endIndex + 1) + newSuffix;
    }

    public static String getDocumentsDir(Context context) {
       return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
    }

    public static String getDownloadDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }


    public static String downloadPath(Context context, String URL, String suffix) {
        String fileName = URL.substring(URL.lastIndexOf("/"));
        int endIndex = fileName.lastIndexOf(".");
        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName.substring(0, endIndex + 1) + suffix;
        return filePath;

    }
}
