/*
 * Plain data holder; every field is a public string that stays null until set.
 */
package com.galletor.library.base.base_api.res_data.device;

/**
 * 后台登记的设备信息
 */
public class DeviceInfo {
    public String mac;
    public String nickName;
    public String sn;
    public String model;
    public String hardPlatform;
}
