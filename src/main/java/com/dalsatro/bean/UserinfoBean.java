/*
 * Holds a user's profile as one Serializable object: a username, a display name, a head portrait
 * reference, a score, a user type and status, a flag and a string for the transaction password, a
 * sex string and a birthday string. Every value is passive, stored and returned exactly as given.
 */
package com.dalsatro.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one, and copies
 * serialized before the change stop deserializing.
 */
public class UserinfoBean implements Serializable {

    private String username;
    private String name;
    private String headPortrait;
    /**
     * score, userType and userStatus are primitive int, so each reads 0 when unset.
     */
    private int score;
    private int userType;
    private int userStatus;
    private boolean transactionPasswordType;
    private String transactionPassword;
    private String sex;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String birthday;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public boolean getTransactionPasswordType() {
        return transactionPasswordType;
    }

    public void setTransactionPasswordType(boolean transactionPasswordType) {
        this.transactionPasswordType = transactionPasswordType;
    }

    public String getTransactionPassword() {
        return transactionPassword;
    }

    public void setTransactionPassword(String transactionPassword) {
        this.transactionPassword = transactionPassword;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
