package com.dalsatro.bean;

/**
 * Share data. The screens only check that it arrived (non-null) before showing the share dialog.
 */
public class ShareBean {

}
