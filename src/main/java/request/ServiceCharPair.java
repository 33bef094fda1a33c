/*
 * Holds a GATT service UUID together with one characteristic UUID in that service, as a plain
 * mutable pair.
 */
package request;

import java.util.UUID;

/**
 * 一个服务下的一个特征
 */
public class ServiceCharPair {
    public UUID serviceUuid;
    public UUID charUuid;

    public ServiceCharPair(UUID serviceUuid, UUID charUuid) {
        this.serviceUuid = serviceUuid;
        this.charUuid = charUuid;
    }
}
