package com.dalsatro.bean;

/**
 * 资产里的赠送记录：与赠送记录(PresentBean)同样的分页和字段
 */
public class AssetPresentBean extends PresentBean {
}
