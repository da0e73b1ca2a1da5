/*
 * Decides from a frame's length whether to read it, then receives the frame.
 */
package com.dw.quan.push.connection;

/**
 * 数据包的监听
 * 
 */
public interface PacketListener {
	public void onPacket(Packet p);
	public boolean isValidLength(int len);
}
