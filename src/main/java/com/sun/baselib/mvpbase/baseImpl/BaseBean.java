/*
 * Read-only response envelope with no setters, so its fields are filled reflectively or keep their
 * defaults of false, 0 and null.
 */
package com.sun.baselib.mvpbase.baseImpl;

/**
 * 接口返回的统一格式：success、code、message、data
 */
public class BaseBean<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
