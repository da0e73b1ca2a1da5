/*
 * Keeps the time of the last user action in static shared state, and reports a timeout once more
 * than 60 seconds have passed since then.
 */
package com.dw.quan.videolive;

public class IdleTimer {

	// 上一次用户动作时间
	private static long lastResetTime = 0;
	// 上次检测时间
	private static long lastCheckTime = 0;

	/**
	 * 用户动作时,更新最新时间
	 */
	public static void resetTimer() {
		lastResetTime = System.currentTimeMillis();
	}

	/**
	 * 距上次用户动作是否已超过60秒
	 */
	public static boolean isTimeout() {
		long current = System.currentTimeMillis();
		// 1000 * 60 is 60000 ms. Before the first resetTimer call, lastResetTime is 0, so this
		// check is already true.
		if (current - lastResetTime > 1000 * 60) {
			return true;
		}
		return false;
	}

}
