package kr.co.teltetor.hce.manager;

import android.content.Context;

import kr.co.teltetor.hce.constants.Environment;
import kr.co.teltetor.hce.listener.OnStatusListener;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.vo.request.BaseRequest;
import kr.co.teltetor.hce.task.HttpConnectionSyncTask;
import kr.co.teltetor.hce.task.HttpConnectionTask;
import kr.co.teltetor.hce.util.NetworkUtils;

/**
 * 통신을 처리하기 위한 매니저 클래스
 *
 */
public class NetworkManager extends BaseManager {

	protected String[] cipherSuites;
	protected String[] protocols;

	/**
	 * NetworkManager 생성자. NetworkManager객체 생성 및 초기화
	 *
	 * @param context
	 */
	public NetworkManager(Context context) {
		super(context);

		// Built once per manager and handed to every task, so all requests from this manager use
		// the same TLS protocol and cipher suite lists.
		this.protocols = NetworkUtils.makeProtocols();
		this.cipherSuites = NetworkUtils.makeCipherSuites();

	}

	/**
	 * 요청에 대한 비동기 Request Task생성 및 실행
	 *
	 * @param reqMessage
	 *            요청 객체
	 * @param method
	 *            서버 주소 뒤에 붙는 요청 경로
	 * @param listener
	 *            넘어온 값을 처리하고, 그 결과에 대한 콜백 함수를 구현해 놓은 리스너 객체
	 */
	public void requestNetwork(BaseRequest reqMessage, String method,
			OnStatusListener<ResponseMessage> listener) {

		// The method is appended straight after the trailing slash, so pass it without a leading
		// slash, e.g. "user/info" rather than "/user/info".
		runTask(new HttpConnectionTask(context, protocols,
						cipherSuites, reqMessage, listener),
						Environment.SERVER_URL + method);
	}

	/**
	 * 요청을 동기 방식으로 실행하고 응답을 반환
	 *
	 * @param reqMessage
	 *            요청 객체
	 * @param method
	 *            서버 주소 뒤에 붙는 요청 경로
	 */
	public ResponseMessage requestNetwork(BaseRequest reqMessage, String method) throws
			Exception {
		// There is no listener here: the response, or any exception from the request, goes
		// straight back to the caller.
		HttpConnectionSyncTask t = new HttpConnectionSyncTask(context,
				protocols, cipherSuites, reqMessage);
		String url = Environment.SERVER_URL + method;
		return t.doTask(url);
	}
}
