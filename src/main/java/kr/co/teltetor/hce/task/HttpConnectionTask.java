/*
 * Sends one JSON POST request on an AsyncTask background thread and delivers the parsed
 * ResponseMessage to the listener through BaseTask's callbacks. onPreExecute first checks
 * connectivity. When the device is offline, it stores a NetworkErrorException and cancels, so
 * BaseTask's cancellation handler reports onFailed and no request is made. Otherwise doTask builds
 * the connection with a custom socket factory and a verifier limited to the service host, writes
 * the serialized request and parses the reply. It catches every failure into e, so that
 * onPostExecute routes it to onFailed.
 */
package kr.co.teltetor.hce.task;

import android.accounts.NetworkErrorException;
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
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.constants.Environment;
import kr.co.teltetor.hce.listener.OnStatusListener;
import kr.co.teltetor.hce.net.MySSLSocketFactory;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.vo.request.BaseRequest;
import kr.co.teltetor.hce.util.GsonHelper;
import kr.co.teltetor.hce.util.Utils;
import kr.co.teltetor.hce.util.log.Logger;

public class HttpConnectionTask extends BaseTask<ResponseMessage>
{
	private static String TAG = HttpConnectionTask.class.getSimpleName();
	protected String[] strProtocols = null;
	protected String[] strCipherSuites = null;
	private BaseRequest requestClass = null;
	private Context context;
	protected static final int CONN_TIMEOUT = 15000;

	/**
	 * Forwards each check to the platform's default X509 trust manager, looked up again on every
	 * call, so it accepts exactly the chains the system trust store accepts.
	 */
	protected X509TrustManager tm = new X509TrustManager() {

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			platformTrustManager().checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			platformTrustManager().checkServerTrusted(chain, authType);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return platformTrustManager().getAcceptedIssuers();
		}
	};

	/**
	 * Initialising the factory with a null KeyStore selects the system's default trust anchors.
	 * The first X509TrustManager found is returned, and failure to obtain one is rethrown as
	 * IllegalStateException.
	 */
	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager m : tmf.getTrustManagers()) {
				if (m instanceof X509TrustManager) {
					return (X509TrustManager) m;
				}
			}
		} catch (GeneralSecurityException ex) {
			throw new IllegalStateException(ex);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}


	public HttpConnectionTask(Context context, String[] strProtocols, String[] strCipherSuites, BaseRequest requestClass, OnStatusListener<ResponseMessage> listener) {
		super(listener);
		this.requestClass = requestClass;
		this.strProtocols = strProtocols;
		this.strCipherSuites = strCipherSuites;
		this.context = context;
		this.e = null;
	}

	@Override
	protected void onPreExecute() {
		Logger.i(TAG, ">> onPreExecute");
		// onPreExecute runs before the background work is submitted, so cancel(true) here keeps
		// doTask from running. The cancellation ends in onCancelled(result) with e set, which
		// gives the listener onFailed with the NetworkErrorException.
		if(Utils.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED){
			Logger.i(TAG, Define.TYPE_NOT_CONNECTED + "");
			this.e = new NetworkErrorException();
			cancel(true);
		}
	}

	@Override
	protected ResponseMessage doTask(String... params) throws Exception
	{
		Logger.w(this.getClass().getSimpleName(), ">> doTask");

		// BaseTask only calls this with a non-empty array, so this guard matters only for direct
		// callers.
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
			// Chunk length 0 means the default chunk size; the body is streamed rather than
			// buffered to compute a length.
			urlConnection.setChunkedStreamingMode(0);
			// Applies to both connecting and reading the response.
			urlConnection.setConnectTimeout(CONN_TIMEOUT);
			urlConnection.setReadTimeout(CONN_TIMEOUT);
			urlConnection.setRequestProperty("Accept", "application/json;charset=utf-8");
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

			if (urlConnection instanceof HttpsURLConnection) {
				Logger.d(TAG, "++ doTask [HttpsURLConnection]");
				((HttpsURLConnection)urlConnection).setSSLSocketFactory(new MySSLSocketFactory(strProtocols, strCipherSuites));
				// Only the service host is accepted
				((HttpsURLConnection)urlConnection).setHostnameVerifier(new HostnameVerifier()
				{
					@Override
					public boolean verify(String hostname, SSLSession session)
					{
						// Only the host of Environment.SERVER_URL passes, compared without case.
						// Every other host aborts the handshake.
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
			// getReqMessage() is serialized with the shared Gson instance; if the tree is not a
			// JSON object, the cast fails and the final catch records it.
			String body = ((JsonObject) gson.toJsonTree(requestClass.getMessage().getReqMessage())).toString();

			Logger.d(this.getClass().getSimpleName(), "++ doTask request.getURL : " + urlConnection.getURL());
			Logger.d(this.getClass().getSimpleName(), "++ doTask request : " + body);

			// The output stream has to be finished before getInputStream, which reads the response
			// status. An HTTP error status makes that call throw IOException.
			OutputStream wr = new BufferedOutputStream( urlConnection.getOutputStream() );
			wr.write( body.getBytes("UTF-8") );
			wr.flush();
			wr.close();

			in = new BufferedInputStream(urlConnection.getInputStream());

			BufferedReader r = new BufferedReader(new InputStreamReader(in,"UTF-8"));
			JsonReader jsonReader = new JsonReader(r);
			// Accepts loosely formed JSON; a reply that still cannot be mapped raises
			// JsonSyntaxException.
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
		   if ( urlConnection != null ) urlConnection.disconnect();
		}

		Logger.d(this.getClass().getSimpleName(), "++ doTask result : " + result);

		return result;
	}

	@Override
	protected void onPostExecute(ResponseMessage result) {
		// Delegates entirely to BaseTask, which picks onReceived or onFailed according to e.
		super.onPostExecute(result);
	}
}
