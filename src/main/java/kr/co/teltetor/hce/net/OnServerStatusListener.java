package kr.co.teltetor.hce.net;

/**
 * HTTP 통신 콜백 리스너 인터페이스
 *
 */
public interface OnServerStatusListener {
	/**
	 * Receives the response as a raw string.
	 */
	public void onReceived(String result);
}
