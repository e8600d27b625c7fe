/*
 * Event object carrying one withdrawal account bean; the getter returns the instance passed to the
 * constructor.
 */
package com.dalsatro.event;

import com.dalsatro.bean.WithdrawDataBean;

/**
 * 选中的提现账户
 */
public class ToSelectBankEvent {

    private WithdrawDataBean bean;

    public ToSelectBankEvent(WithdrawDataBean bean) {
        this.bean = bean;
    }

    public WithdrawDataBean getBean() {
        return bean;
    }
}
