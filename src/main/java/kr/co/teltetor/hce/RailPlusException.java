/*
 * Wraps an exception and turns it into a user message. Network, I/O and cast failures, or a null
 * exception, give null instead of text.
 */
package kr.co.teltetor.hce;

import android.accounts.NetworkErrorException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

public class RailPlusException
{
	private Exception exception;
	
	public RailPlusException(Exception e)
	{
		this.exception = e;
	}
	
	public String getMessage()
	{
		if(exception == null || exception instanceof SocketTimeoutException 
				|| exception instanceof MalformedURLException 
				|| exception instanceof IOException 
				|| exception instanceof ClassCastException
				|| exception instanceof NetworkErrorException){
			return null;
		}
		// Any other exception gives its own message in parentheses, followed by a fixed Korean
		// unknown-error text.
		return "("+exception.getMessage()+") 알수없는 오류입니다";
		}
}
