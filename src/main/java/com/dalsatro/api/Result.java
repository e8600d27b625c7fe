/*
 * Two public fields, success and message, read directly with no accessors.
 */
package com.dalsatro.api;

/**
 * 接口返回的公共部分，ListResult等在此之上加data
 */
public class Result {

    public boolean success;

    public String message;
}
