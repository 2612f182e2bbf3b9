package kr.co.teltetor.hce.net.protocol;

/**
 * The header can be replaced, but the body is only read through this interface.
 */
public interface IMessage {
	
	/**
	 * @return the header
	 */
	public IMsgData getHeader();
	
	/**
	 * @param header the header to set
	 */
	public void setHeader(IMsgData header);
	
	/**
	 * @return the body
	 */
	public IMsgData getBody();

}
