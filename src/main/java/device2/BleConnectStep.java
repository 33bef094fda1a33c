/*
 * Named stages of a BLE connection, NONE through CHANGE_MTU.
 */
package device2;

public enum BleConnectStep {

    NONE,

    CONNECT_START,

    SEARCH_START,

    DISCOVER_SERVICES,

    CHECK_EQUIPMENT,

    CHANGE_MTU,
}
