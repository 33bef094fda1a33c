/*
 * Groups a device's info, its page and instruction links, and one SubmitBrushData record.
 */
package com.galletor.library.base.base_api.res_data.device;

import com.galletor.library.base.base_api.res_data.SubmitBrushData;

public class DeviceEntity {

    public DeviceInfo device;

    public String deviceinstructionpdf;

    public SubmitBrushData record;

    public String devicepagebig;

    public String devicepagesmall;

    public String deviceinstructionpage;

}
