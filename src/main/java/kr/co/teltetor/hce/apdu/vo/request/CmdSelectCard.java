package kr.co.teltetor.hce.apdu.vo.request;

/**
 * Parsed with Lc and data. With Lc 0x04, a command shorter than 9 bytes leaves the 4-byte ID
 * zero-filled.
 */
public class CmdSelectCard extends BaseCmdMsg
{
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	//00 A4 00 00 04
	public static final byte[] FIELD_CLA = { (byte)0x00 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0xA4 }; //INS
	public static final byte[] FIELD_P2 = { (byte)0x00 }; //P2
	public static final byte[] FIELD_LC = { (byte)0x04 }; //LC

	//--------------------------------------------
	// APDU Command codes
	//--------------------------------------------
	// p1 => 0x00 파일 ID 선택, 0x04 응용 ID 선택
	public static final byte[] PARAM_FID 	= {0x00}; // 파일 ID 선택
	public static final byte[] PARAM_AID 	= {0x04}; // 응용 ID 선택
	
	public void parseCmdSelectCard(byte[] cmd)
	{
		this.parsingCmd(cmd);	
	}
}
