/*
 * Runs a daemon thread that calls PacketParser.parse over and over on the connection's input
 * stream until stop is called. Read timeouts are logged and the loop goes on. Any other
 * IOException ends the thread and, unless stop came first, is passed to the connection's
 * handleError, which disconnects.
 */
package com.dw.quan.push.connection;

import com.dw.quan.util.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * 数据包接收处理类，当数据流可读时，创建PacketParser进行对数据流进行解析
 * 
 *
 */
class PacketReader {
	
	private Thread thread;
	private StreamConnection connection = null;
	private PacketParser parser = null;
	private volatile boolean stopped = false;

	protected PacketReader(StreamConnection conn) {
		this.connection = conn;
		start();
	}

	protected void start() {
		// The frame prefix width comes from the config's retry count, and includeHeader comes from
		// the connection's keepAlive flag.
		this.parser = new PacketParser(connection.getConfig().getRetryCount());
		this.parser.setInput(connection.getInputStream());
		this.parser.setIncludeHeader(connection.getKeepAlive());
		this.stopped = false;

		thread = new Thread() {
			public void run() {
				parsePackets(this);
			}
		};
		thread.setName("PacketReader");
		thread.setDaemon(true);
		thread.start();
	}

	public void setListener(PacketListener listener) {
		if (parser != null)
			parser.setListener(listener);
	}

	public void stop() {
		Logger.logErrorTagged("PacketReader","-----PacketReader.shutdown----" );
		// Only sets the flag; the thread exits once its current blocking parse returns or fails,
		// for example when the stream is closed.
		stopped = true;
	}

	private void parsePackets(Thread thread) {
		try {
			do {
				if( parser != null && connection.isConnected()) {
					Logger.logVerboseTagged("PacketReader", "----PacketReader.parsePackets, begin to parse.....");
					try {
						parser.parse();
					} catch (SocketTimeoutException ste) {
						Logger.logErrorTagged("PacketReader","-----PacketReader.parsePackets ,catch SocketTimeoutException 1111 " + ste);
					}
				}
			} while (!stopped);
		} catch (IOException ioe) {
			Logger.logErrorTagged("PacketReader","----PacketReader.parsePackets IOException 2222 " + ioe);
			if(stopped == false) {
				connection.handleError(ioe);
			}
		} catch (Exception e) {
			Logger.logErrorTagged("PacketReader","----PacketReader.parsePackets Exception 3333 :" + e);
		}
		Logger.logVerboseTagged("PacketReader", "-----PacketReader.parsePackets, end to return.....");
	}
}
