/*
 * Receives the exception that made the connection disconnect itself.
 */
package com.dw.quan.push.connection;

public interface ExceptionListener {
	public void onError(Exception e);
}
