package com.dalsatro.bean;

/**
 * Answer to a consignment request. The app only checks that it came back; it reads no field of it.
 */
public class ConsignBean {

}
