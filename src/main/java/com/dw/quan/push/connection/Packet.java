/*
 * Holds one frame's bytes, plus an optional callback that the writer runs after sending them.
 */
package com.dw.quan.push.connection;

public class Packet {
	private byte[] data;
	private PacketCallback callback;
	public Packet(byte[] data) {
		this.data = data;
	}
	public byte[] getData() {
		return data;
	}
	public PacketCallback getCallback() {
		return callback;
	}
	public interface PacketCallback {
		public void onPacket(Packet p);
	}
}
