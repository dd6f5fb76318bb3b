/*
 * Same envelope shape as MyObjectResult, except the payload field is named datas.
 */
package com.mineren.nbjz.model;

public class MyResult<T> {
    private int code;
    private String msg;
    private T datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getDatas() {
        return datas;
    }
}
