package com.dw.quan.client;

import android.text.TextUtils;

import com.dw.quan.push.service.ServerConfig;

/**
 * Who this client is to the push server: the guid the login gave out.
 */
public class ClientInfo {

	private static ClientInfo instance;

	public static synchronized ClientInfo getInstance() {
		if (instance == null) {
			instance = new ClientInfo();
		}
		return instance;
	}

	/**
	 * The guid handed to the push service, read back from its saved settings when the process
	 * was started afresh; "" when there is none yet.
	 */
	public String getClientId() {
		// An empty guid in a fresh process means the saved settings were not read yet, so they are
		// loaded once here.
		if (TextUtils.isEmpty(ServerConfig.getGuid())) {
			ServerConfig.load();
		}
		String guid = ServerConfig.getGuid();
		// Never returns null.
		return guid == null ? "" : guid;
	}
}
