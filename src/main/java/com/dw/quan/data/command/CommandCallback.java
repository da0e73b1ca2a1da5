/*
 * Tells a command's caller whether it succeeded with a value or failed with a result code.
 */
package com.dw.quan.data.command;

public interface CommandCallback {
	public void onSuccess(IDataCommand cmd, long beginTime, int value);
	public void onFail(IDataCommand cmd, long beginTime, int result);
}
