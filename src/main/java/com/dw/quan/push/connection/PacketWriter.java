/*
 * Sends frames on the socket's output stream and runs each packet's callback after a successful
 * flush. writePacket writes on the caller's thread; the daemon thread started here drains a fair
 * queue of up to 500 packets through the same method.
 */
package com.dw.quan.push.connection;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 监听发送数据包队列，当队列有数据，开始发送数据包<br/>
 *
 */
class PacketWriter implements Runnable {
	private Thread thread;
	private final BlockingQueue<Packet> queue = new ArrayBlockingQueue<Packet>(500, true);
	private StreamConnection connection;
	private OutputStream output;
	private volatile boolean stopped;

	protected PacketWriter(StreamConnection conn) {
		this.connection = conn;
		start();
	}

	protected void start() {
		// Get the output stream
		output = connection.getOutputStream();

		stopped = false;
		thread = new Thread(this, "Packet Writer");
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() {
		this.stopped = true;
		// The interrupt wakes a thread blocked in take so that it can see the stopped flag.
		thread.interrupt();
	}

	public void writePacket(final Packet packet) {
		// Locking the stream keeps concurrent senders from interleaving frames; a write failure
		// disconnects through handleError.
		synchronized (output) {
			try {
				output.write(packet.getData());
				output.flush();
				
				Packet.PacketCallback cb = packet.getCallback();
				if (cb != null) {
					cb.onPacket(packet);
				}
			} catch (IOException ioe) {
				connection.handleError(ioe);
			} catch (Throwable t) {
				//ignore
			}
		}
	}

	public void run() {
		while (!stopped) {
			try {
				Packet p = (Packet) queue.take();
				if (p != null) {
					writePacket(p);
				}
			} catch (InterruptedException ie) {
				// Do nothing
			}
		}
	}
}
