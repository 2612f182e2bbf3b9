package kr.co.teltetor.hce.apdu.vo.request;

/**
 * Lc 0x15 means 21 data bytes, so with Le the full command is 27 bytes. Le 0x08 asks for 8
 * response bytes.
 */
public class CmdCompleteCredit extends BaseCmdMsg
{
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x90 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0x08 }; //INS
	// p1 => 0x00 구매, 0x01 재구매, 0x02 구매취소
	public static final byte[] FIELD_P2 = { (byte)0x00 }; //p2
	public static final byte[] FIELD_LC = { (byte)0x15 }; //Lc
	public static final byte[] FIELD_LE = { (byte)0x08 }; //LE
	
	//--------------------------------------------
	// APDU Command codes
	//--------------------------------------------
	public static final byte[] PARAM_PURCHASE 		= {0x00}; // 구매
	public static final byte[] PARAM_REPURCHASE 	= {0x01}; // 재구매
	public static final byte[] PARAM_CANCELPURCHASE = {0x02}; // 구매취소
	
	public void parseCmdCompleteCredit(byte[] cmd)
	{
		this.parsingCmd(cmd);	
	}
	
	
}
