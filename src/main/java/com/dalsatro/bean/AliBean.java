/*
 * Wraps a single returned string; only a getter and a setter.
 */
package com.dalsatro.bean;

public class AliBean {

    private String returString;

    public String getReturString() {
        return returString;
    }

    public void setReturString(String returString) {
        this.returString = returString;
    }
}
