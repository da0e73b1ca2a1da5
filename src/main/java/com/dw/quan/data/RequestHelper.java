/*
 * Single shared entry point that passes a Volley JsonObjectRequest on to RequestManager's shared
 * instance, adding nothing of its own.
 */
package com.dw.quan.data;

import com.dw.quan.data.request.RequestManager;

public class RequestHelper {

	private static volatile RequestHelper instance;

	public static RequestHelper getInstance() {
		if (instance == null) {
			synchronized (RequestHelper.class) {
				if (instance == null) {
					instance = new RequestHelper();
				}
			}
		}

		return instance;
	}

	public void addRequest(com.android.volley.toolbox.JsonObjectRequest request) {

		RequestManager.getInstance().addRequest(request);
	}

}
