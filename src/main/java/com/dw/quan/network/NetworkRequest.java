/*
 * Volley request that POSTs a prebuilt byte body to a URL. It returns the response body bytes
 * unparsed to the listener, with cache headers taken from the HTTP response. Errors go to the
 * error listener given to Volley.
 */
package com.dw.quan.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dw.quan.data.command.IDataCommand.Command;

/**
 * POSTs one encoded packet and hands the response body back as it came.
 */
public class NetworkRequest extends Request<byte[]> {

	private final byte[] body;
	private final Response.Listener<byte[]> listener;
	private Command command;

	public NetworkRequest(String url, byte[] body, Response.Listener<byte[]> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.body = body;
		this.listener = listener;
	}

	public void setCommand(Command command) {
		this.command = command;
	}

	@Override
	public byte[] getBody() {
		return body;
	}

	@Override
	protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		// The body is passed on as raw bytes; decoding is left to the listener.
		return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(byte[] response) {
		listener.onResponse(response);
	}
}
