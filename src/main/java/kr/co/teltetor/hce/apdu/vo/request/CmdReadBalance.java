package kr.co.teltetor.hce.apdu.vo.request;

/**
 * Parsed without data, so the fifth byte is stored as Le. FIELD_LE 0x04 asks for 4 response bytes.
 */
public class CmdReadBalance extends BaseCmdMsg
{
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x90 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0x4C }; //INS
	
	// p1 => 0x00 최근 이용금액, 0x01 거래도중 취소건 출력
	public static final byte[] FIELD_P1_BALANCE = { (byte)0x00 }; //p1
	public static final byte[] FIELD_P1_COUNT = { (byte)0x01 }; //p1
	
	public static final byte[] FIELD_P2 = { (byte)0x00 }; //p2
	public static final byte[] FIELD_LE = { (byte)0x04 }; //LE
	
	public void parseCmdReadBalance(byte[] cmd)
	{
		this.parsingCmdNotData(cmd);	
	}
}
