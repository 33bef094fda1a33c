/*
 * Plain value holder filled once by its constructor. It is not a Room entity, and its fields stay
 * public and mutable.
 */
package com.galletor.library.db.entity;

/**
 * 设备上次同步的状态
 */
public class DeviceState {
    public String type;
    public String name;
    public String revision;
    public int days;
    public int count;
    public int scheme;
    public int pattern;
    public int language;
    public int battery;

    /**
     * Arguments are positional and six of them are ints, so a swapped pair such as days and count
     * still compiles.
     */
    public DeviceState(String type, String name, String revision, int days, int count, int scheme, int pattern,
                       int language, int battery) {
        this.type = type;
        this.name = name;
        this.revision = revision;
        this.days = days;
        this.count = count;
        this.scheme = scheme;
        this.pattern = pattern;
        this.language = language;
        this.battery = battery;
    }
}
