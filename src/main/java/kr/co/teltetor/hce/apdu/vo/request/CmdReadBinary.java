/*
 * Parses a read binary command, which has no data body; the base no-data parser takes CLA, INS, P1
 * and P2, and stores the fifth byte as Le.
 */
package kr.co.teltetor.hce.apdu.vo.request;

public class CmdReadBinary extends BaseCmdMsg
{
	
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x00 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0xB0 }; //INS
	
	public void parseCmdReadBinary(byte[] cmd)
	{
		this.parsingCmdNotData(cmd);	
	}
}
