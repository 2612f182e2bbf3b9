package kr.co.teltetor.hce;

import android.content.Context;

import kr.co.teltetor.hce.constants.ErrCode;

/**
 * getMessage() returns only errorMessage. Text passed to super reaches the cause chain and stack
 * trace, not getMessage().
 */
public class RHceException extends Exception
{
	protected ErrCode errorCode;
	protected String errorMessage;
	protected String strErrorCode;
	
	/**
	 * @param errCode ErrCode 에러코드 요소
	 */
	public RHceException(ErrCode errCode) 
	{
		this.errorCode = errCode;
	}
	
	/**
	 * @param errCode ErrCode 에러코드 요소
	 * @param errMsg 에러메세지 
	 */
	public RHceException(ErrCode errCode, String errMsg) 
	{
		this.errorCode = errCode;
		this.errorMessage = errMsg;
	}
	
	/**
	 * @param errCode ErrCode 에러코드 요소
	 * @param throwable 예외처리 객체 [ throwable]
	 */
	public RHceException(ErrCode errCode, Throwable throwable)
	{  
		// The message is null here, so getMessage() returns null until setMessage or
		// getMessage(Context) fills it.
		this(errCode, null, throwable);	
	}
	
	/**
	 * @param errCode ErrCode 에러코드 요소
	 * @param errMsg 에러메세지 
	 * @param throwable 예외처리 객체 [ throwable]
	 */
	public RHceException(ErrCode errCode, String errMsg, Throwable throwable) 
	{
		super(throwable); // 예외처리 객체
		this.errorCode = errCode; // 에러 코드요소  
		this.errorMessage = errMsg; // 에러메세지 
	}
	
	/**
	 * @param errCode ErrCode 에러코드 요소
	 * @param strErrCode 에러코드
	 * @param errMsg 에러메세지 
	 */
	public RHceException(ErrCode errCode,String strErrCode, String errMsg) 
	{
		this.errorCode = errCode;
		this.strErrorCode = strErrCode;
		this.errorMessage = errMsg;
	}
	
	/**
	 * @param message 예외 메세지
	 * @param errCode ErrCode 에러코드 요소
	 * @param strErrCode 에러코드
	 * @param errMsg 에러메세지 
	 */
	public RHceException(String message, ErrCode errCode, String strErrCode, String errMsg)
	{
		super(message);
		this.errorCode = errCode;
		this.strErrorCode = strErrCode;
		this.errorMessage = errMsg;
	}
	
	/**
	 * @param message 예외 메세지
	 * @param throwable 예외처리 객체 [ throwable] 
	 * @param errCode ErrCode 에러코드 요소
	 * @param strErrCode 에러코드
	 * @param errMsg 에러메세지 
	 */
	public RHceException(String message, Throwable throwable, ErrCode errCode, String strErrCode, String errMsg)
	{
		super(message, throwable);
		this.errorCode = errCode;
		this.strErrorCode = strErrCode;
		this.errorMessage = errMsg;
	}
	
	/**
	 * @param throwable 예외처리 객체 [ throwable] 
	 * @param errCode ErrCode 에러코드 요소
	 * @param strErrCode 에러코드
	 * @param errMsg 에러메세지 
	 */
	public RHceException(Throwable throwable, ErrCode errCode, String strErrCode, String errMsg)
	{
		super(throwable);
		this.errorCode = errCode;
		this.strErrorCode = strErrCode;
		this.errorMessage = errMsg;
	}
	
	/**
	 * @param message 예외 메세지
	 * @param throwable 예외처리 객체 [ throwable] 
	 * @param enableSuppression suppression 사용 여부
	 * @param writableStackTrace stack trace 기록 여부
	 * @param errCode ErrCode 에러코드 요소
	 * @param strErrCode 에러코드
	 * @param errMsg 에러메세지 
	 */
	public RHceException(String message, Throwable throwable, boolean enableSuppression, boolean writableStackTrace, ErrCode errCode, String strErrCode, String errMsg)
	{
		super(message, throwable, enableSuppression, writableStackTrace);
		this.errorCode = errCode;
		this.strErrorCode = strErrCode;
		this.errorMessage = errMsg;
	}

	/**
	 * A string code, when set, wins over the ErrCode. errorCode must be non-null whenever
	 * strErrorCode is null.
	 */
	public String getErrorCode()
	{
		if (this.strErrorCode != null)
		{
			return this.strErrorCode;
		}
		else
		{
			return this.errorCode.getCode();
		}
	}
	
	public void setErrorCode(ErrCode errorCode)
	{
		this.errorCode = errorCode;
	}
	
	public void setErrorCode(String errorCode)
	{
		this.strErrorCode = errorCode;
	}
	
	/**
	 * Overridden to return errMsg, not the message given to super; this may be null.
	 */
	@Override
	public String getMessage()
	{
		return this.errorMessage;
	}
	
	/**
	 * Fills errorMessage from the ErrCode resource and keeps it, so later getMessage() calls
	 * return the same text. The bracketed suffix shows the ErrCode when present, otherwise the
	 * string code.
	 */
	public String getMessage(Context context)
	{
		if(this.errorMessage == null)
		{
			this.errorMessage = context.getResources().getString(this.errorCode.getResId());
		}
		return this.errorMessage+" ["+(this.errorCode == null ? this.strErrorCode: this.errorCode)+"]";
	}
	
	public void setMessage(String message)
	{
		this.errorMessage = message;
	}
		
	/**
	 * Shows only the ErrCode and errMsg, not the class name, string code or cause.
	 */
	@Override
	public String toString()
	{
		return "["+this.errorCode+","+this.errorMessage+"]";
	}
}
