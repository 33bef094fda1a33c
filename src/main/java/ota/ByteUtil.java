/*
 * Decodes little-endian integers from upgrade protocol bytes.
 */
package ota;

/**
 * 升级协议中的小端整数
 */
public class ByteUtil {
    public static int toInt(byte[] bytes, int offset) {
        // Four bytes from offset, lowest first: 78 56 34 12 hex gives 0x12345678. A top byte of
        // 0x80 or more gives a negative int.
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8
                | (bytes[offset + 2] & 0xff) << 16 | (bytes[offset + 3] & 0xff) << 24;
    }
}
