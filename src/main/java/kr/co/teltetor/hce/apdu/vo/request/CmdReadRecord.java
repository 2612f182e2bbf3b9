/*
 * Parses a read record command without a data body, using the base parser that stores the fifth
 * byte as Le and leaves lc and data untouched.
 */
package kr.co.teltetor.hce.apdu.vo.request;

public class CmdReadRecord extends BaseCmdMsg
{
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x00 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0xB2 }; //INS
	public static final byte[] PARAM_P1_CURRENT = { (byte)0x00 }; //P1
	
	public void parseCmdReadRecord(byte[] cmd)
	{
		this.parsingCmdNotData(cmd);	
	}

}
