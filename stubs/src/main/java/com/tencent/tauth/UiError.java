// Stand-in for Tencent's QQ Connect SDK (com.tencent.tauth), written for this project from the app's calls (not the SDK's code).
package com.tencent.tauth;

/**
 * Describes a failed QQ Connect request.
 */
public class UiError {
	public int errorCode;
	public String errorMessage;
	public String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
