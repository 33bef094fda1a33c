/*
 * Image cache subdirectory name and a 50 MiB size limit, which is 52,428,800 bytes.
 */
package app.image;

public class CacheConfig {

    public static final String IMAGE_CACHE_DIR = "image_catch";
    public static final int CACHE_LIMIT_BYTES = 50 * 1024 * 1024;
}
