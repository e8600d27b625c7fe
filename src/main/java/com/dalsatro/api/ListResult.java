package com.dalsatro.api;

import java.util.List;

/**
 * List格式数据解析
 */
public class ListResult<T> extends Result{

    /**
     * 数据
     */
    public List<T> data;
}
