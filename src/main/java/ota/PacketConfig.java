/*
 * One static packet size, shared by every upgrade in the process.
 */
package ota;

/**
 * 升级数据包大小：20 字节，修改过 MTU 时 120 字节
 */
public class PacketConfig {
    public static int packetSize = 20;
}
