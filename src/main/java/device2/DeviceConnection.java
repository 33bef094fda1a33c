/*
 * Known device models, each paired with a protocol number and a name string. Two static lookups
 * map either key back to a constant by scanning values() in declaration order, and fall back to
 * UNKNOWN.
 */
package device2;

import android.text.TextUtils;

public enum DeviceConnection {

    UNKNOWN(0x0, "OTHER"),
    GALLETOR_W2(0x1, "BEIXIANGW2"),
    GALLETOR_W20(0x2, "BEIXIANGW20");

    private final int protocol;
    private final String name;

    DeviceConnection(int protocol, String name) {
        this.protocol = protocol;
        this.name = name;
    }

    /**
     * For example protocol 0x2 returns GALLETOR_W20, while an unlisted number such as 7 finds no
     * match and returns UNKNOWN.
     */
    public static DeviceConnection getDeviceType(int protocol) {
        for (DeviceConnection type : values()) {
            if (type.getProtocol() == protocol) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String getName() {
        return name;
    }

    public int getProtocol() {
        return protocol;
    }

    public static DeviceConnection getDeviceType(String name) {
        for (DeviceConnection type : values()) {
            // TextUtils.equals compares case-sensitively and treats two nulls as equal; since
            // every constant has a non-null name, a null name returns UNKNOWN.
            if (TextUtils.equals(type.getName(), name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
