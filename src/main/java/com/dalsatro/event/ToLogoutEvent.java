/*
 * Carries one boolean, fixed at construction and read through isLogout.
 */
package com.dalsatro.event;

/**
 * 退出登录（token失效时也会发出）
 */
public class ToLogoutEvent {

    private boolean logout;

    public ToLogoutEvent(boolean logout) {
        this.logout = logout;
    }

    public boolean isLogout() {
        return logout;
    }
}
