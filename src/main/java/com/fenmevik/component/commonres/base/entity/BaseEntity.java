package com.fenmevik.component.commonres.base.entity;

/**
 * The envelope of every server answer: a code (200 on success), a message and the data.
 */
public class BaseEntity<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
