/*
 * Plain fields with no logic; Gson fills them by field name when the JSON is read back.
 */
package com.galletor.library.db.entity;

/**
 * 用户对定制方案的评价，随方案以 JSON 保存
 */
public class ProgramFeedBack {
    public String uid;
    public String id;
    public String comment;
    public int score;
    public String customProgramId;
    public String createTime;
}
