/*
 * String keys shared across the app for saved login state and a URL type.
 */
package com.dalsatro.utils.constants;

public class AppConstants {

	// 登录标志保存
	public static final String SP_LOGIN = "sp_login";
	public static final String NEED_LOGIN = "need_login";

	public static final String URL_TYPE = "URL_TYPE";
}
