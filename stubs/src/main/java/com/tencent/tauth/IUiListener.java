// Stand-in for Tencent's QQ Connect SDK (com.tencent.tauth), written for this project from the app's calls (not the SDK's code).
package com.tencent.tauth;

/**
 * Receives the result of a QQ Connect request.
 */
public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
