package com.dalsatro.api;

/**
 * 实体数据
 */

public class Result1Info<T> extends Result{

    /**
     * 数据
     */
    public T data;
}
