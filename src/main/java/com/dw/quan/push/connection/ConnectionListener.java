package com.dw.quan.push.connection;

/**
 * Called from the thread that runs reconnect, not from the worker threads.
 */
public interface ConnectionListener {
	/**
	 * Handles that the connection has been established.
	 */
	public void onConnected();

	/**
	 * Handles when the connection has been failed to establish.
	 * 
	 * @param e
	 *            An Exception to indicate the reason of the failure.
	 */
	public void onConnectFailed(Exception e);
}
