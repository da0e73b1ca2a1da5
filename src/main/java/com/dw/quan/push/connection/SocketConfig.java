/*
 * Splits a host:port address and holds the socket timeouts in milliseconds, plus a retry count
 * that PacketReader uses as the frame prefix width.
 */
package com.dw.quan.push.connection;

import java.net.MalformedURLException;

public class SocketConfig {
	private String host;
	private int port;
	private int connectTimeout = 120000;
	private int soTimeout = 120000;
	private int workerCount = 1,retryCount = 2;

	public SocketConfig(String address) throws MalformedURLException {
		try {
			// Splits at the last colon, so "host:8080" gives host "host" and port 8080; without a
			// colon the port is 80, and a port that does not parse becomes a
			// MalformedURLException.
			int index = address.lastIndexOf(':');
			if(index != -1) {
				host = address.substring(0,index);
				port = Integer.parseInt(address.substring(index+1));
			} else {
				host = address;
				port = 80;
			}
		} catch (Exception e) {
			throw new MalformedURLException("Invalid address: " + address);
		}
	}

	public String getHost() {
		return host;
	}
	public int getPort() {
		return port;
	}
	public int getRetryCount() {
		return retryCount;
	}
	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getSoTimeout() {
		return soTimeout;
	}

	public void setSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
	}

	
}
