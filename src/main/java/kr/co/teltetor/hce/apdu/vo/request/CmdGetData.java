package kr.co.teltetor.hce.apdu.vo.request;

/**
 * Parsed without data: for 00 CA 00 00 12 the fifth byte 0x12 is stored as Le.
 */
public class CmdGetData extends BaseCmdMsg
{
	//--------------------------------------------
	// APDU Command String
	//
	//00 CA 00 00 12
	//00CA000000
	//00 CA 00 00 00
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x00 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0xCA }; //INS
	public static final byte[] PARAM_P1 = { (byte)0x00 }; //P1
	//P2 ==> 0x00 : BASIC_PARAM
	//P2 ==> 0x01 : FW_PARAM
	//P2 ==> 0x02 : DEV_PARAM
	//P2 ==> 0x10 : RAB_PARAM

	public void parseCmdGetData(byte[] cmd)
	{
		this.parsingCmdNotData(cmd);
	}
	
}
