/*
 * Reads one length-prefixed frame per parse call from the stream given to setInput and hands its
 * bytes to the listener. The prefix is a big-endian 2- or 4-byte length that counts the prefix
 * itself. The listener's isValidLength decides whether the body is read or skipped, so either way
 * the stream stays aligned on frame boundaries. Without setInput, parse logs and returns without
 * reading.
 */
package com.dw.quan.push.connection;

import com.dw.quan.util.ByteUtil;
import com.dw.quan.util.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 进行数据包解析
 * 
 */
public class PacketParser {
	private InputStream input = null;
	private DataInputStream dataStream = null;
	private int headerSize = 2; //len占2字节
	private PacketListener listener = null;
	private boolean includeHeader = false;
	/**
	 * Values of zero or less keep the default width of 2.
	 */
	public PacketParser(int headerSize) {
		if( headerSize > 0 )
			this.headerSize = headerSize;
	}
	public void setInput(InputStream input) {
		this.input = input;
		dataStream = new DataInputStream(this.input);
	}
	public void setListener(PacketListener listener) {
		this.listener = listener;
	}
	public void setIncludeHeader(boolean includeHeader) {
		this.includeHeader = includeHeader;
	}
	public void parse() throws IOException {
		if( dataStream == null ) {
			Logger.logDebugTagged("PacketParser","----PacketParser.parse(),..dataInputStream null");
			return;
		}
		// A width other than 2 or 4 leaves len at 0, which the check below turns into an
		// IOException.
		int len = 0;
		if( headerSize == 2 ) 
			len= dataStream.readUnsignedShort();
		else if( headerSize == 4 )
			len = dataStream.readInt();
		if( len < headerSize ) {
			throw new IOException("Invalid packet length: " + len);
		}
		// When the packet is ignored, its body bytes are skipped, so the next parse starts at the
		// next header.
		if( listener != null && listener.isValidLength(len) ) {
			byte[] data = null;
			// Example: width 2 and len 10 give a 10-byte array whose first 2 bytes are the rebuilt
			// prefix and whose last 8 are the body.
			if (includeHeader) {
				data = new byte[len];
				dataStream.readFully(data, headerSize, len - headerSize);
				byte[] header = new byte[headerSize];
				if (headerSize == 2) {
					ByteUtil.putShort(header, 0, (short)len);
				} else if (headerSize == 4) {
					ByteUtil.putInt(header, 0, len);
				}
				System.arraycopy(header, 0, data, 0, headerSize);
			} else {
				data = new byte[len - headerSize];
				dataStream.readFully(data, 0, len - headerSize);
			}
			
			Logger.logDebugTagged("PacketParser","----PacketParser receive data: " + data.length + " bytes");

			if (listener != null) {
				try {
					// Handler failures are swallowed so that one bad packet does not end the read
					// loop.
					listener.onPacket(new Packet(data));
				} catch (Throwable t) {
					//ignore
				}
			}
		} else {
				Logger.logDebugTagged("PacketParser","----PacketParser.parse() Ignore packet len:"+len );
				// A length of 0xff00 or more is a heartbeat echo, a frame without a body.
				int remaining = len >= 0xff00 ? 0 : len - headerSize;
				while (remaining > 0) {
					// skipBytes may skip nothing; reading one byte guarantees progress and throws
					// EOFException at end of stream.
					int skipped = dataStream.skipBytes(remaining);
					if (skipped <= 0) {
						dataStream.readByte();
						skipped = 1;
					}
					remaining -= skipped;
				}
		}
	}
}
