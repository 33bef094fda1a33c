/*
 * Plain data holder for a custom program: its base ProgramModel, its step list, device mac,
 * schedule fields and a ProgramFeedBack. It has no behaviour of its own.
 */
package com.galletor.library.base.base_api.res_data.device;

import com.galletor.library.db.entity.ProgramFeedBack;

import java.util.List;

public class CustomModel {

    public String id;


    public ProgramModel programmodel;
    public List<ProgramStepModel> programstepmodel;

    public String title;

    public String programId;
    public int finish;
    public int status;
    public String baseCreateTime;
    public String baseCreatorId;
    public String mac;
    public String startTime;
    public int period;
    public ProgramFeedBack feedBack;
    public String mouthhabbit;
    public String mouthtype;
    public String meibai;


}
