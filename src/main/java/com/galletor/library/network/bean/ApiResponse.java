/*
 * Generic envelope whose data type the caller chooses; isSuccess checks only code, not whether
 * data is present.
 */
package com.galletor.library.network.bean;

/**
 * 接口统一返回：{code, msg, data}
 */
public class ApiResponse<T> {
    /** 成功的业务码 */
    public static final int SUCCESS_CODE = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
