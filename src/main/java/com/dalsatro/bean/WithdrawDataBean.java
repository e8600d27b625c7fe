/*
 * Describes one withdrawal target with an id, an integer type, a bank name, a bank account and an
 * Alipay account, all passive fields.
 */
package com.dalsatro.bean;

public class WithdrawDataBean {

    private String id;
    /**
     * Primitive int, so an unset type reads 0; nothing here ties the type to which account fields
     * are filled in.
     */
    private int type;
    private String bankName;
    private String bankAccount;
    private String alipayAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}
