/*
 * Decides whether an okio buffer looks like text by sampling its start without consuming it.
 */
package app.network.util;

import java.io.EOFException;

import okio.Buffer;

/**
 * 判断缓冲内容是否为文本
 */
public class BufferUtils {

    /**
     * 检查前 64 个字符，含控制字符（空白除外）即视为二进制
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes are copied into a separate buffer, so the source keeps its
            // position. Then up to 16 code points of that copy are checked.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
