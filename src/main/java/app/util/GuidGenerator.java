/*
 * Builds the parts of a record id: the current time in milliseconds as hex, and a random UUID
 * without dashes (32 hex characters).
 */
package app.util;

import java.util.UUID;

/**
 * 刷牙记录的唯一编号：时间前缀加随机后缀
 */
public class GuidGenerator {

    public static String prefix() {
        return Long.toHexString(System.currentTimeMillis());
    }

    public static String suffix() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
