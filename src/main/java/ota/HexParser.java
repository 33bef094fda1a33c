/*
 * Helpers for hex text from upgrade file lines, plus a holder for one parsed data record.
 */
package ota;

/**
 * Intel HEX 行内容的解析
 */
public class HexParser {

    public static boolean isHex(String text) {
        for (int i = 0; i < text.length(); i++) {
            // An empty string passes, since the loop never runs.
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    public static byte[] toBytes(String hex) {
        // Takes two characters per byte: "0AFF" gives 0x0A and 0xFF, which is -1 as a byte. A
        // trailing odd character is dropped.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 一条数据记录：绝对地址与数据
     */
    public static class Line {
        public int address;
        public byte[] data;
    }
}
