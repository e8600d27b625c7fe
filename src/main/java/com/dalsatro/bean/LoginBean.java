/*
 * Holds a login answer: a token string, the registGiftStatus flag and a nested user record. Object
 * fields are null and primitives zero or false until their setters run, and each getter returns
 * the stored value as it is.
 */
package com.dalsatro.bean;

public class LoginBean {

    private String token;
    private boolean registGiftStatus;
    /**
     * Null until setUser is called, so reading fields through getUser() needs a null check first.
     */
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isRegistGiftStatus() {
        return registGiftStatus;
    }

    public void setRegistGiftStatus(boolean registGiftStatus) {
        this.registGiftStatus = registGiftStatus;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * User record: a numeric id, username and name, the int codes userType and userStatus,
     * headPortrait, and the transactionPasswordType flag with the transactionPassword string.
     */
    public static class UserBean {

        private long id;
        private String username;
        private String name;
        /**
         * A bare int; no constants in this class name its values.
         */
        private int userType;
        private String headPortrait;
        private int userStatus;
        private boolean transactionPasswordType;
        private String transactionPassword;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        /**
         * Named with get, not is as isRegistGiftStatus is, so callers must use this name for the
         * boolean.
         */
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
    }
}
