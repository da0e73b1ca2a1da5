/*
 * Callbacks through which the QQ and WeChat login flows report back.
 */
package com.dw.quan.login;

public interface LoginListener {
	
	void onLoginSucess();
	
	void onLoginError(int code, String error);
	
	void onToast(String msg);
}
