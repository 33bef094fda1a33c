/*
 * Wraps a batch of brushing records with language and region for one upload.
 */
package com.galletor.library.base.base_api.res_data;

import java.util.List;

public class SubmitData {

    public String language;

    public String appRegion;

    public List<SubmitBrushData> userBrushRecordList;
}
