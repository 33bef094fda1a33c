/*
 * Checked exception carrying a message about a bad upgrade file; UpgradeEmitter.fail wraps its
 * messages in it.
 */
package ota;

/**
 * 升级文件格式或内容不合法
 */
public class HexFormatException extends Exception {
    public HexFormatException(String message) {
        super(message);
    }
}
