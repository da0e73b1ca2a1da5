/*
 * Runs one ranged GET on a lazily built, static Apache HttpClient and turns the reply into a
 * DownloadResponse. execute copies the status, length, Content-Disposition, Location and gzip flag
 * through readHeaders, then attaches the body as a CountingInputStream, gunzipped when flagged.
 * cancel aborts that request, closes the stream and trims the shared pool, so it needs execute to
 * have run first. All instances share one client and one connection manager.
 */
package com.dw.quan.download;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpConnector {

	private HttpURLConnection connection;
	
	private RangeRequest rangeRequest;
	
	private DownloadResponse response;
	
	private CountingInputStream countingStream;
		
	HttpConnector(){
	}
	
	/**
	 * Returns null for a null request. The fields rangeRequest and countingStream are overwritten
	 * here, so cancel acts on the latest call only. Headers are read before the body is opened
	 * because the gzip flag decides which stream wraps it.
	 */
	public DownloadResponse execute(RangeRequest request) throws Exception{
		
		if (request == null){
			return null;
		}
		
		HttpClient httpClient = getHttpClient();
		rangeRequest = request;
		response = new DownloadResponse(rangeRequest);

        response.response = httpClient.execute(rangeRequest.request);
		readHeaders(response.response);

		InputStream stream;

		// If opening the body throws IOException, stream can end up null, and the response is then
		// returned with no stream attached.
		try {
			if (response.isGzipped()){
				stream = new GZIPInputStream(response.response.getEntity().getContent());
			} else {
				stream = response.response.getEntity().getContent();
			}
		}catch (IOException e){
			e.printStackTrace();
			try {
				stream = connection.getErrorStream();
			}catch (Exception ee){
				ee.printStackTrace();
				stream = null;
			}
		}

		if (stream != null){
			countingStream = new CountingInputStream(stream);
			response.setStream(countingStream);
		}

		return response;

	}
	
	/**
	 * 读取HTTP头
	 * @throws Exception
	 */
	private void readHeaders(HttpResponse response) throws Exception {
		
		// The parameter shadows the field: this.response is the DownloadResponse being filled, and
		// response is the HTTP reply. The entity length is negative when the reply states none.
		this.response.setStatusCode(response.getStatusLine().getStatusCode());
		this.response.setContentLength(response.getEntity().getContentLength());
				
		Header contentEncoding = response.getEntity().getContentEncoding();
		Header contentDisposition = response.getFirstHeader("Content-Disposition");
        if(contentDisposition != null) {
            this.response.setContentDisposition(contentDisposition.getValue());
        }
        // A redirect names its target here; StreamDownloader requests it next.
        Header location = response.getFirstHeader("Location");
        if(location != null) {
            this.response.setFileName(location.getValue());
        }
		// Any Content-Encoding value containing gzip counts. RangeRequest asks for identity, so
		// this only applies when a server ignores that request.
		boolean gzipped = contentEncoding != null ? contentEncoding.getValue().contains("gzip") : false;
		
		if (gzipped){
			this.response.setGzipped(true);
		} else {
			this.response.setGzipped(false);
		}
	}
		
	public void cancel(){
		
		rangeRequest.request.abort();
		
		if(countingStream != null){
			try {
				countingStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		sharedConnectionManager.closeExpiredConnections();	
	}
	
	private static HttpClient sharedClient;
    private static ClientConnectionManager sharedConnectionManager;

	/**
	 * Built on the first call and kept in static fields for all instances. Timeouts are in
	 * milliseconds: 20 s to connect and 30 s per read.
	 */
	public HttpClient getHttpClient() {
		if (sharedClient == null) {
			BasicHttpParams params = new BasicHttpParams();
			ConnManagerParams.setMaxTotalConnections(params, 4);//最多只有4个连接
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpConnectionParams.setConnectionTimeout(params, 20000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			sharedConnectionManager = new ThreadSafeClientConnManager(params, schemeRegistry);
			sharedClient = new DefaultHttpClient(sharedConnectionManager, params);
		}
		return sharedClient;
	}
	
	/**
	 * Writes to the shared client's parameters, so the new values apply to every connector from
	 * then on.
	 */
	public void setTimeouts(int connectionTimeout, int socketTimeout) {
		HttpClient client = getHttpClient();
		client.getParams().setIntParameter("http.connection.timeout", connectionTimeout);
		client.getParams().setIntParameter("http.socket.timeout", socketTimeout);
	}
	
}
