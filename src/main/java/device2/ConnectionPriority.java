/*
 * Connection priority options: none, low latency, low power, balanced.
 */
package device2;

public enum ConnectionPriority {

    NONE,

    LOW_LATENCY,

    LOW_POWER,

    BALANCE
}
