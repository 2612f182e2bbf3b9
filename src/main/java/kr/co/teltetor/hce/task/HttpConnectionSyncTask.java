/*
 * Performs one blocking JSON POST on the caller's thread and returns the parsed ResponseMessage,
 * following the same request steps as the asynchronous task but without a listener. doTask opens
 * the connection and, for HTTPS, installs an SSL socket factory built from the configured
 * protocols and cipher suites plus a host-restricted verifier. It then writes the Gson-serialized
 * request and decodes the reply. Failures inside the request are not thrown: they are stored in
 * the field e and logged, and null is returned, so a caller has to check both the result and e.
 */
package kr.co.teltetor.hce.task;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kr.co.teltetor.hce.RHceException;
import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.constants.Environment;
import kr.co.teltetor.hce.net.MySSLSocketFactory;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.vo.request.BaseRequest;
import kr.co.teltetor.hce.util.GsonHelper;
import kr.co.teltetor.hce.util.Utils;
import kr.co.teltetor.hce.util.log.Logger;

public class HttpConnectionSyncTask
{
	private static String TAG = HttpConnectionSyncTask.class.getSimpleName();
	protected String[] strProtocols = null;
	protected String[] strCipherSuites = null;
	protected String errCode = "";
	protected String errMsg = "";
	protected Exception e = null;
	protected RHceException exception = null;
	private BaseRequest requestClass = null;
	private Context context;
	protected static final int CONN_TIMEOUT = 15000;

	public HttpConnectionSyncTask(Context context, String[] strProtocols, String[] strCipherSuites, BaseRequest requestClass) {
		this.requestClass = requestClass;
		this.strProtocols = strProtocols;
		this.strCipherSuites = strCipherSuites;
		this.context = context;
		e = null;
	}

	public ResponseMessage doTask(String... params) throws Exception
	{
		// Lack of connectivity only records an exception in e; the request below is still
		// attempted.
		if (Utils.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED) {
			e = new Exception();
		}

		// params must not be null; an empty array returns null and leaves e as it was.
		if ( params.length <= 0 ) return null;

		String urlString = params[0];
		URL url;
		HttpURLConnection urlConnection = null;
		ResponseMessage result = null;
		InputStream in = null;
		try {
			url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			// A chunk length of 0 selects the default chunk size, so the body is streamed without
			// a preset Content-Length.
			urlConnection.setChunkedStreamingMode(0);
			// 15000 ms limits both the connect phase and reading the response.
			urlConnection.setConnectTimeout(CONN_TIMEOUT);
			urlConnection.setReadTimeout(CONN_TIMEOUT);
			urlConnection.setRequestProperty("Accept", "application/json;charset=utf-8");
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

			if (urlConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection)urlConnection).setSSLSocketFactory(new MySSLSocketFactory(strProtocols, strCipherSuites));
				// Only the service host is accepted
				((HttpsURLConnection)urlConnection).setHostnameVerifier(new HostnameVerifier()
				{
					@Override
					public boolean verify(String hostname, SSLSession session)
					{
						// Only the host of Environment.SERVER_URL passes. Any other host name fails
						// the handshake, even one the certificate covers. The comparison ignores case.
						if (hostname.equalsIgnoreCase(URI.create(Environment.SERVER_URL).getHost())
								&& HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
						{
							return true;

						} else {
							return false;
						}
					}
				});
			}

			Gson gson = GsonHelper.getGson();
			// The request's message becomes a JSON tree that is cast to JsonObject; a tree that is
			// not an object throws ClassCastException, which the final catch records.
			String body = ((JsonObject) gson.toJsonTree(requestClass.getMessage().getReqMessage())).toString();

			Logger.d(this.getClass().getSimpleName(), "++doTask request : " + urlConnection.getURL());
			Logger.d(this.getClass().getSimpleName(), "++doTask request : " + body);

			// Closing the output stream completes the request body; getInputStream then waits for
			// the reply and throws an IOException when the server returns an error status.
			OutputStream wr = new BufferedOutputStream( urlConnection.getOutputStream() );
			wr.write( body.getBytes("UTF-8") );
			wr.flush();
			wr.close();

			in = new BufferedInputStream(urlConnection.getInputStream());

			BufferedReader r = new BufferedReader(new InputStreamReader(in,"UTF-8"));
			JsonReader jsonReader = new JsonReader(r);
			// Lenient mode lets Gson accept JSON that strict parsing would reject.
			jsonReader.setLenient(true);
			result = gson.fromJson(jsonReader, ResponseMessage.class);
			in.close();
		} catch ( SocketTimeoutException e ) {
           this.e = e;
           Logger.exception(e);

        } catch (MalformedURLException e) {
		   this.e = e;
		   Logger.exception(e);
		} catch (IOException e) {
		   this.e = e;
		   Logger.exception(e);
		} catch (JsonSyntaxException e) {
		   this.e = e;
		   Logger.exception(e);
		}catch (Exception e) {
		   this.e = e;
		   Logger.exception(e);
		} finally {
		   // Runs on success and failure alike, while the input stream is closed only on the
		   // success path.
		   if ( urlConnection != null ) urlConnection.disconnect();
		}

		Logger.d(this.getClass().getSimpleName(), "++doTask result : " + result);
		
		return result;
	}
}
