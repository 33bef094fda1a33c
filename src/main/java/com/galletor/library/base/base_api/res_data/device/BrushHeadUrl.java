package com.galletor.library.base.base_api.res_data.device;

/**
 * urltype is a string holding the codes listed below.
 */
public class BrushHeadUrl {
    //    电动刷:1( default),
//    声波刷:2,
//    冲牙刷:3
    public String urltype;
    public String accessoryurl;
}
