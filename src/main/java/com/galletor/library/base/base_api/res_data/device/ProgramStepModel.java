/*
 * Plain holder for one program step's order, time and gears.
 */
package com.galletor.library.base.base_api.res_data.device;

public class ProgramStepModel {
    public String id;
    public String programId;
    public int num;
    public int time;
    public int gears;
}
