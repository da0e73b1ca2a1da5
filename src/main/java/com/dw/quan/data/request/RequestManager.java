/*
 * Sends JceRequests over a single Volley queue. getInstance lazily creates the one instance
 * together with the queue, built from the application context, so it must run before requests are
 * added. send encodes the request into a packet and wraps it in a NetworkRequest aimed at the
 * request's own session id or at the default URL. It links that network request back to the
 * JceRequest and queues it, returning false when nothing can be sent.
 */
package com.dw.quan.data.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dw.quan.AppEngine;
import com.dw.quan.ServerConfig;
import com.dw.quan.network.NetworkRequest;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.Iterator;

public class RequestManager {

	private static Context context;
	private static RequestManager instance;

	private static RequestQueue requestQueue;

	/**
	 * The context and queue are created only on the first call, from AppEngine's context.
	 */
	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
			context = AppEngine.getInstance().getContext();
			requestQueue = Volley.newRequestQueue(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
	
	public void addRequest(Request request){
		requestQueue.add(request);
	}

	public boolean send(JceRequest jceRequest, ResponseCallback callback) {

		if (jceRequest == null) {
			return false;
		}

		// encode returns null when packing fails, so send reports false and nothing is queued.
		byte[] req = encode(jceRequest);
		if (req == null) {
			return false;
		}

		NetworkRequest networkRequest;

		// A request carrying its own target uses it; all others go to the default server
		if ((jceRequest.getSessionId() != null)
				&& (jceRequest.getSessionId().length() > 1)) {
			networkRequest = new NetworkRequest(jceRequest.getSessionId(), req,
					callback, callback);
		} else {
			networkRequest = new NetworkRequest(ServerConfig.getWupUrl(), req,
					callback, callback);
		}
		networkRequest.setCommand(jceRequest.getCommand());
		// Responses are never taken from Volley's cache, so every send reaches the server.
		networkRequest.setShouldCache(false);

		// Linking the two lets JceRequest.cancel stop the queued call.
		jceRequest.setNetworkRequest(networkRequest);
		requestQueue.add(networkRequest);
		return true;
	}

	private byte[] encode(JceRequest request) {
		if (request == null) {
			return null;
		}

		byte[] req = null;
		try {
			UniPacket uniPacket = new UniPacket();
			uniPacket.useVersion3();
			uniPacket.setEncodeName(request.getEncodeName());
			uniPacket.setRequestId(request.getRequestId());
			uniPacket.setFuncName(request.getFuncName());
			uniPacket.setServantName(request.getServiceName());
			// Parameters go into the packet in the order they were added; the loop stops at the
			// shorter of the two lists.
			ArrayList<String> paramNames = request.getParamNames();
			ArrayList<Object> paramValues = request.getParamValues();
			if ((paramNames != null) && (paramValues != null)) {
				Iterator<String> paramNameIter = paramNames.iterator();
				Iterator<Object> paramValueIter = paramValues.iterator();
				while (paramNameIter.hasNext() && paramValueIter.hasNext()) {
					uniPacket.put(paramNameIter.next(), paramValueIter.next());
				}
			}
			req = uniPacket.encode();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		return req;
	}
}
