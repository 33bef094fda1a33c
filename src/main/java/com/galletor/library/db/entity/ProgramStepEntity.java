/*
 * Gson matches these fields by name when it writes and reads the JSON.
 */
package com.galletor.library.db.entity;

/**
 * 程序中的一步，随程序以 JSON 保存
 */
public class ProgramStepEntity {
    public String id;
    public String programId;
    public int num;
    public int time;
    public int gears;
}
