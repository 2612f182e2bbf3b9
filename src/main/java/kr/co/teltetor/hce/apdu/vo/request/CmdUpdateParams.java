/*
 * Parses the parameter update command with the base parser. That parser reads data of the length
 * given in the Lc byte, which is 0x17 (23) for this command, and nulls data and le when fewer
 * bytes follow the header.
 */
package kr.co.teltetor.hce.apdu.vo.request;

public class CmdUpdateParams extends BaseCmdMsg
{
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x90 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0x10 }; //INS
	public static final byte[] FIELD_P1 = { (byte)0x00 }; //P1
	public static final byte[] FIELD_P2 = { (byte)0x00 }; //P2
	public static final byte[] FIELD_LC  = { (byte)0x17 }; // LC
	
	public void parseCmdUpdateParams(byte[] cmd)
	{
		this.parsingCmd(cmd);	
	}
}
