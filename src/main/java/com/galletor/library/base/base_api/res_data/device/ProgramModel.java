/*
 * Plain data holder for one program's listing text and vibration settings, with sortId giving its
 * place in a list.
 */
package com.galletor.library.base.base_api.res_data.device;

public class ProgramModel {

    public String id;

    public String deviceType;
    public int num;
    public String categoryId;
    public String title;
    public String summary;
    public String details;
    public String tip;
    public int times;
    public String suggest;//推力度建议
    public int status;
    public int sortId; //排列顺序

    public int inverterGear;//震动力度
    public int inverterCycle; //震动频率
}
