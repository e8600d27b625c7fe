package com.dalsatro.bean;

/**
 * Answer to registration. The app only checks that it came back; it reads no field of it.
 */
public class RegisterBean {

}
