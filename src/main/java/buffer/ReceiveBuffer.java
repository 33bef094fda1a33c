/*
 * Holds the state code, write offset and bytes of one multi-part receive.
 */
package buffer;

/**
 * 分包接收历史记录的缓冲：10 接收中，11 完成，12 出错
 */
public class ReceiveBuffer {
    public int itemSize;
    public int totalLength;
    public int state;
    public int offset;
    public byte[] data;
}
