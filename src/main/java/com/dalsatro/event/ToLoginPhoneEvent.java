/*
 * Holds a boolean and a phone string, both fixed at construction and exposed through getters only,
 * with no setters.
 */
package com.dalsatro.event;

/**
 * 注册或找回密码后把手机号带回登录页
 */
public class ToLoginPhoneEvent {

    private boolean login;
    private String phone;

    public ToLoginPhoneEvent(boolean login, String phone) {
        this.login = login;
        this.phone = phone;
    }

    public boolean getLogin() {
        return login;
    }

    public String getPhone() {
        return phone;
    }
}
