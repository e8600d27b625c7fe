/*
 * Holds the login state as eight values: id, token, name, user type, a trade flag, a head portrait
 * reference, a certification flag and a trade password string.
 */
package com.dalsatro.bean;

/**
 * 登录用户，由TFApplication保存
 */
public class User {

    private String id;
    /**
     * TFApplication stores every non-transient field, this one included, as Gson JSON and reads it
     * back the same way. A new field added here is persisted with no other change, and JSON saved
     * before the field existed restores it at its Java default.
     */
    private String token;
    private String name;
    /**
     * Primitive int, so it reads 0 both when unset and after a restore from JSON that lacks it.
     */
    private int userType;
    private boolean haveTrade;
    private String headPortrait;
    private boolean certification;
    private String tradePassword;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean getHaveTrade() {
        return haveTrade;
    }

    public void setHaveTrade(boolean haveTrade) {
        this.haveTrade = haveTrade;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public boolean isCertification() {
        return certification;
    }

    public void setCertification(boolean certification) {
        this.certification = certification;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}
