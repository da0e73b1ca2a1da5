/*
 * Owns one socket and its streams and runs a PacketReader and a PacketWriter over them. reconnect
 * connects with the config given to setConfig, starts the workers, rebinds the packet listener to
 * the new reader and reports the outcome to the connection listener. I/O failures in the reader or
 * writer come back through handleError, which tears everything down and notifies each error
 * listener once. sendPacket writes synchronously on the calling thread.
 */
package com.dw.quan.push.connection;

import com.dw.quan.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 
 * 充血模型,对外提供sendPacket进行数据包发送，PacketReader进行数据包接收，PacketWriter对数据包发送<br/>
 * 
 */
public class StreamConnection {
	private String host = null;
	private int port = 0;
	private Socket socket = null;
	/**
	 * Set once the socket connects and cleared by disconnect; the reader only parses while this is
	 * true, and sendPacket refuses packets while it is false.
	 */
	private boolean connected = false;

	private PacketWriter writer = null;
	private PacketReader reader = null;
	private OutputStream outputStream = null;
	private InputStream inputStream = null;

	private PacketListener packetListener = null;
	private ConnectionListener connectionListener = null;
	private CopyOnWriteArrayList<ExceptionListener> errorListeners = 
		new CopyOnWriteArrayList<ExceptionListener>();
	
	private SocketConfig config = null;
	/**
	 * Never changed here; it only controls whether received packet data keeps its length prefix,
	 * and has nothing to do with the socket option.
	 */
	private boolean keepAlive = false;

	OutputStream getOutputStream() {
		return outputStream;
	}
	InputStream getInputStream() {
		return inputStream;
	}
	public boolean isConnected() {
		return connected;
	}
	
	/**
	 * Stops the workers before closing the streams, so the reader, once its blocked read fails,
	 * sees the stopped flag and skips handleError. The socket is closed but the field is kept;
	 * connect replaces it.
	 */
	protected void disconnect() {
		connected = false;
		/* 停止输出，输入流队列等线程组 */
		// Shut down the reader.
		if(reader!=null){
			reader.stop();
			reader = null;
		}

		// Shut down the writer.
		if (this.writer != null) {
			this.writer.stop();
			writer = null;
		}
	
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (Throwable t) {
			}
			this.inputStream = null;
		}
	
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (Throwable t) {
			}
			this.outputStream = null;
		}
		
		// close current socket
		if(socket != null){
			try {
				Logger.logWarnTagged("StreamConnection","----StreamConnection socket has closed...");
				socket.close();
			} catch (Throwable t) {
				Logger.logWarnTagged("StreamConnection","----StreamConnection close socket throws exception :" +t.getMessage());
			}
		}
	}
	/**
	 * Synchronized, and only acts when both workers exist, so repeated or concurrent calls tear
	 * down a live connection once.
	 */
	public synchronized void disconnectIfRunning() {
		if (this.reader != null && this.writer != null){
			disconnect();
		}
	}
	/**
	 * Returns false when disconnected, when given null, or when there is no writer; true only
	 * means the write was attempted, because the writer handles I/O errors itself.
	 */
	public boolean sendPacket(Packet p){
		boolean ret =true;
		if( (!isConnected()) || p == null || writer == null )
			ret = false;
		else 
			writer.writePacket(p);
		return ret;
	}
	public void setPacketListener(PacketListener packetListener) {
		if(reader!=null)
			reader.setListener(packetListener);
		// Stored so that startWorkers can bind it to each newly created reader.
		this.packetListener = packetListener;
	}
	public void addErrorListener(ExceptionListener el) {
		if(!isConnected()) {
		}
		if( el != null &&(!errorListeners.contains(el))) {
			errorListeners.add(el);
		}
	}
	public void removeErrorListener(ExceptionListener el) {
		errorListeners.remove(el);
	}
	/**
	 * Each listener is removed after it is called, so listeners are one-shot and must be added
	 * again after a reconnect.
	 */
	void handleError(Exception e) {
		disconnect();
		for (ExceptionListener el : errorListeners) {
			try {
				el.onError(e);
			} catch (Throwable t) {
				//ignore
			} finally {
				removeErrorListener(el);
			}
		}
	}
	private void connect(SocketConfig socketConfig) throws Exception{
		// A null config fails here with a NullPointerException, before the try block, so no
		// listener is notified.
		this.host = socketConfig.getHost();
		this.port = socketConfig.getPort();
		Exception ex = null;
		try {
			// Tears down any running workers before a new socket replaces the old one.
			disconnectIfRunning();
			if (socket != null) {
				try {
					socket.close();
				} catch (Throwable t) {
					// ignore
				}
				socket = null;
			}
			socket = new Socket();
			InetSocketAddress inetSocketAddress = new InetSocketAddress(host,port);
			Logger.logVerboseTagged("StreamConnection", "----StreamConnection.connectUsingConfiguration,addr:"+inetSocketAddress);
			if(socket != null) {
				socket.connect(inetSocketAddress, socketConfig.getConnectTimeout());
				// Marked connected before the streams are fetched; the workers started below read
				// the streams through the getters.
				connected = true;
				socket.setSoTimeout(socketConfig.getSoTimeout());
				socket.setKeepAlive(true);
				inputStream = socket.getInputStream();
				this.outputStream = socket.getOutputStream();
			}
		}catch (IOException ioex) {
			Logger.logErrorTagged("StreamConnection","----push socket connect IOException :" + ioex.getMessage() );
			ioex.printStackTrace();
			if(connectionListener!=null){
				connectionListener.onConnectFailed(ioex);
			}
			throw ioex;
		}catch (Exception ex0) {
			Logger.logErrorTagged("StreamConnection","----push socket connect Exception :" +ex0.getMessage() );
			ex0.printStackTrace();
			if(connectionListener!=null){
				connectionListener.onConnectFailed(ex0);
			}
			throw ex0;
		}finally {
		}
		if (ex == null) {
			try {
				this.startWorkers();
				if(connectionListener!=null){
					connectionListener.onConnected();
				}
				Logger.logVerboseTagged("StreamConnection","----PUSH SOCKET connect success.... ");
				//service has connected
			} catch (Exception e) {
				if(connectionListener!=null){
					connectionListener.onConnectFailed(e);
				}
				ex = e;
				Logger.logErrorTagged("StreamConnection","----PUSH SOCKET connect fail.... ");
			}
		}

		// Only set when startWorkers failed, after it had already closed the socket and reset
		// connected.
		if (ex != null)
			throw ex;
	}
	
	/**
	 * Starts the reader and writer threads.
	 * 
	 * @throws Exception if there was an error starting the workers.
	 */
	private void startWorkers() throws Exception {
		try {
			// When called from connect, disconnectIfRunning has already nulled any existing pair
			// of workers, so new ones are built here. Each new reader's parser starts with no
			// listener, which is why the stored listener is rebound below.
			boolean first = this.reader == null || this.writer == null;
			if(first) {
				this.writer = new PacketWriter(this);
				this.reader = new PacketReader(this);
			}else {
				this.writer.start();
				this.reader.start();
			}
			// If the reader and writer threads were started successfully,
			// rebind
			if (packetListener!=null)
				setPacketListener(packetListener);
		} catch (Exception e) {
			e.printStackTrace();
			
			if(this.writer != null){
				// clean up writer
				try {
					this.writer.stop();
				} catch (Throwable t) {
				}
				this.writer = null;
			}
	
			if(this.reader!= null){
				// clean up reader
				try {
					this.reader.stop();
				} catch (Throwable t) {
				}
				this.reader = null;
			}
			
			//clean up other resources
			if (this.inputStream != null) {
				try {
					this.inputStream.close();
				} catch (Throwable t) {
				}
				this.inputStream = null;
			}
		
			if (this.outputStream != null) {
				try {
					this.outputStream.close();
				} catch (Throwable t) {
				}
				this.outputStream = null;
			}
			
			if(this.socket != null){
				try {
					this.socket.close();
				} catch (Throwable t) {
				}
				this.socket = null;
			}
			
			this.connected = false;
			throw e;
		}
	}
	
	/**
	 * Set the SocketConfig
	 */
	public void setConfig(SocketConfig config){
		this.config = config;
	}
	
	public SocketConfig getConfig(){
		return config;
	}
	
	/**
	 * Reconnect socket with the SocketConfig,
	 * every time, when connecting fail, it will call ConnectionListener.onConnectFailed
	 * @throws Exception
	 */
	public void reconnect() throws Exception {
		// Errors that are not Exceptions are wrapped, so callers only need to catch Exception.
		try {
			connect(config);
		}catch(Exception e){
			throw e;
		}
		catch(Throwable e){
			throw new Exception(e);
		}
	}
	
	public boolean getKeepAlive() {
		return keepAlive;
	}
}
