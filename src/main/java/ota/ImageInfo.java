/*
 * Plain holder for the image type, version, start offset and erase block size.
 */
package ota;

/**
 * 设备当前的镜像信息：类型、版本、偏移与擦除块大小
 */
public class ImageInfo {
    public int type;
    public String version;
    public int value;
    public int blockSize;

    @Override
    public String toString() {
        // value is written under the key "offset"; version is quoted but not escaped.
        return "{\"type\":" + type + ",\"version\":\"" + version + "\",\"offset\":" + value + ",\"blockSize\":" + blockSize + "}";
    }
}
