package kr.co.teltetor.hce.apdu.vo.request;

/**
 * Lc 0x04 gives 4 data bytes, so a command with Le is 10 bytes. Le 0x17 is 23 and 0x27 is 39,
 * matching the lengths noted beside P1.
 */
public class CmdInitializeCard extends BaseCmdMsg
{
	//--------------------------------------------
	// APDU Command String 
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x90 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0x02 }; //INS
	// P1 : 0x00 구매(mpass 통합체크카드) [40:0x784] ( Length:23)
	// P1 : 0x01 재구매(mpass 통합체크카드) [40:0x788] ( Length:39)
	// P1 : 0x02 구매취소(mpass 통합체크카드) [40:0x788] ( Length:39)
	public static final byte[] FIELD_P2 = { (byte)0x00 }; //p2
	public static final byte[] FIELD_LC = { (byte)0x04 }; //Lc

	//--------------------------------------------
	// APDU Command codes
	//--------------------------------------------
	public static final byte[] PARAM_PURCHASE 		= {0x00}; // 구매
	public static final byte[] PARAM_REPURCHASE 	= {0x01}; // 재구매
	public static final byte[] PARAM_CANCELPURCHASE = {0x02}; // 구매취소
	
	public static final byte[] LE_PURCHASE 		  	= {0x17}; // 구매(mpass 통합체크카드)
	public static final byte[] LE_REPURCHASE 	  	= {0x27}; // 재구매(mpass 통합체크카드)
	public static final byte[] LE_CANCELPURCHASE  	= {0x27}; // 구매취소(mpass 통합체크카드)
	
	public void parseCmdInitializeCard(byte[] cmd)
	{
		this.parsingCmd(cmd);	
	}
}
