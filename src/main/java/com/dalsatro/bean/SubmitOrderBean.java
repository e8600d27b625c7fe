package com.dalsatro.bean;

/**
 * Order submission result handed to submitSuccess, which reads no field of it.
 */
public class SubmitOrderBean {

}
