/*
 * Two data kinds to tell apart: OTA updates versus ordinary data.
 */
package device2;

public enum DataType {

    OTA, DATA
}
