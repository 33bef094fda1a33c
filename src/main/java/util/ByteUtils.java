/*
 * Static, stateless helpers that turn byte arrays into hex text, ASCII or UTF-8 strings and
 * big-endian integers, and hex text back into bytes.
 */
package util;

import java.nio.charset.StandardCharsets;

/**
 * 字节与十六进制、数值之间的转换；多字节数值按大端读取
 */
public class ByteUtils {

    public static byte[] hexToBytes(String hex) {
        // Null or odd-length input gives null, and a pair that is not hex makes Integer.parseInt
        // throw. For example, "0AFF" gives {0x0A, (byte) 0xFF}.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 前 len 个字节的大写十六进制
     */
    public static String toHex(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len && i < bytes.length; i++) {
            // The mask keeps each byte in 0..255 so it prints as exactly two digits; a len past
            // the array end is capped.
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * 从 off 起 len 个字节按 ASCII 读成文本
     */
    public static String readString(byte[] bytes, int off, int len) {
        if (off < 0 || off + len > bytes.length) {
            return "";
        }
        return new String(bytes, off, len, StandardCharsets.US_ASCII);
    }

    /**
     * 设备信息特征值（UTF-8 文本，去掉末尾的 0）
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int end = bytes.length;
        // Only trailing zero bytes are cut, so an all-zero array gives an empty string.
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * [from, to) 的无符号大端整数
     */
    public static int readInt(byte[] bytes, int from, int to) {
        int value = 0;
        for (int i = from; i < to; i++) {
            // {0x01, 0x02} over [0, 2) gives 0x0102 = 258. With four bytes the top bit lands in
            // the sign bit, and past four bytes only the last four survive.
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    public static int readUnsigned(byte[] bytes, int from, int to) {
        return readInt(bytes, from, to);
    }

    /**
     * 两字节无符号数
     */
    public static int readWord(byte[] bytes, int from, int to) {
        // Keeps the low 16 bits, so {0x12, 0x34, 0x56} over [0, 3) gives 0x3456.
        return readInt(bytes, from, to) & 0xffff;
    }

    /**
     * 两字节有符号数
     */
    public static int readSigned(byte[] bytes, int from, int to) {
        // {0xFF, 0xFE} gives 0xFFFE, which the short cast turns into -2.
        return (short) readInt(bytes, from, to);
    }
}
