/*
 * Parses the purchase command, where P1 chooses purchase, repurchase or purchase cancel. The
 * override copies each header byte as far as the command reaches. It then checks that the bytes
 * after the 5-byte header are at least Lc long and copies that many as data. A short body sets a
 * flag, read through isWRONG_DATA_LENGTH, instead of throwing.
 */
package kr.co.teltetor.hce.apdu.vo.request;

import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.HexUtil;

public class CmdPurchaseCard extends BaseCmdMsg
{
	private static final String TAG = CmdPurchaseCard.class.getSimpleName();
	
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x90 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0x04 }; //INS
	// p1 => 0x00 구매, 0x01 재구매, 0x02 구매취소
	public static final byte[] FIELD_P2 = { (byte)0x00 }; //p2

	//--------------------------------------------
	// APDU Command codes
	//--------------------------------------------
	public static final byte[] FIELD_LC  			= { (byte)0x12 }; // LC => 전체길이 -5
	public static final byte[] PARAM_PURCHASE 		= {0x00}; // 구매
	public static final byte[] PARAM_REPURCHASE 	= {0x01}; // 재구매
	public static final byte[] PARAM_CANCELPURCHASE = {0x02}; // 구매취소
	
	public static final byte[] LE_PURCHASE 		  	= {0x04}; // 구매
	public static final byte[] LE_REPURCHASE 	  	= {0x04}; // 재구매
	public static final byte[] LE_CANCELPURCHASE  	= {0x00}; // 구매취소
	
	/**
	 * This flag is reset to false on each parse before the length check, so it reflects only the
	 * latest command.
	 */
	private boolean WRONG_DATA_LENGTH = false;
	
	public void parseCmdPurchaseCard(byte[] cmd)
	{
		this.parsingCmd(cmd);	
	}
	
	@Override
	protected void parsingCmd(byte[] cmd)
	{		
		setCmd(cmd);
		if (cmd != null)
		{
			if(OFFSET_CLA < cmd.length)
			{
				System.arraycopy(cmd, OFFSET_CLA, this.cla, 0, 1);
			}
			
			if(OFFSET_INS < cmd.length)
			{
				System.arraycopy(cmd, OFFSET_INS, this.ins, 0, 1);
			}
			
			if(OFFSET_P1 < cmd.length)
			{
				System.arraycopy(cmd, OFFSET_P1, this.p1, 0, 1);
			}
			
			if(OFFSET_P2 < cmd.length)
			{
				System.arraycopy(cmd, OFFSET_P2, this.p2, 0, 1);
			}
			
			if(OFFSET_LC < cmd.length)
			{
				System.arraycopy(cmd, OFFSET_LC, this.lc, 0, 1);
			}
		}
		
		try 
		{
			int nLength = ByteUtil.toInt(lc[0]);
			
			// Hex text has two characters per byte. For a 23-byte command with Lc 0x12, this gives
			// 46 - 10 = 36, which equals 18 * 2, so the data fits.
			int code_len = HexUtil.toHexString(cmd).length() - 10; // (cmd.length - 5) * 2
			WRONG_DATA_LENGTH = false;
			// On this path data keeps its earlier value, possibly null, because data is only
			// replaced below.
			if(code_len < (nLength*2))
			{
				WRONG_DATA_LENGTH = true;
				return;
			}
			
			data = new byte[nLength];
			// Only Lc bytes are copied, so any trailing Le byte is left unread and le is never set
			// by this parser.
			System.arraycopy(cmd, OFFSET_DATA, this.data, 0, nLength);

		} catch (NumberFormatException e) {
			
			// These handlers rethrow unchanged, so the exceptions reach the caller just as they
			// would without them.
			throw e;
		}
		catch(ArrayIndexOutOfBoundsException e) {
			throw e;

		}
		catch(NegativeArraySizeException e){
			throw e;
		}
		
	}

	public boolean isWRONG_DATA_LENGTH() {
		return WRONG_DATA_LENGTH;
	}

	
}
