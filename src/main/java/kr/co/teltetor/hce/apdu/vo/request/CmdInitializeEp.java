/*
 * Parses the command that starts an electronic purse operation, where P1 picks charge, refund,
 * charge cancel or parameter update. The override reads each header byte only as far as the
 * command reaches. P1 then decides what follows: charge and charge cancel carry Lc, data and a
 * trailing Le, while refund and update carry only a trailing Le.
 */
package kr.co.teltetor.hce.apdu.vo.request;

import java.util.Arrays;

import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class CmdInitializeEp extends BaseCmdMsg
{
	private static final String TAG = CmdInitializeEp.class.getSimpleName();
	
	//--------------------------------------------
	// APDU Command String
	//--------------------------------------------
	public static final byte[] FIELD_CLA = { (byte)0x90 }; //CLA
	public static final byte[] FIELD_INS = { (byte)0x06 }; //INS
	
	// P1 : 0x00 충전
	// P1 : 0x01 환불
	// P1 : 0x02 충전취소
	// P1 : 0x10 파라미터갱신
	
	public static final byte[] FIELD_P2 = { (byte)0x00 }; //P2
	public static final byte[] FIELD_LC = { (byte)0x04 }; //LC
	// LE 값은 응답 데이터 길이 (0x1F 이면 31byte)
	
	//--------------------------------------------
	// APDU Command codes
	//--------------------------------------------
	public static final byte[] PARAM_CHARGE 		= {0x00}; // 충전
	public static final byte[] PARAM_REFUND 		= {0x01}; // 환불
	public static final byte[] PARAM_CANCELCHARGE   = {0x02}; // 충전취소
	public static final byte[] PARAM_UPDATE         = {0x10}; // 파라미터 갱신
	
	public static final byte[] LE_CHARGE                = { (byte)0x1F }; // 충전
	public static final byte[] LE_REFUND     	        = { (byte)0x1F }; // 환불
	public static final byte[] LE_CANCELCHARGE   	    = { (byte)0x2F }; // 충전취소
	public static final byte[] LE_PARAM_UPDATE      	= { (byte)0x1F }; // 파라미터 갱신
	
	
	public void parseCmdInitializeEp(byte[] cmd)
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
		}	

		// P1 must be parsed before this test. A command shorter than 3 bytes leaves p1 at its
		// earlier value, which is zero after construction and so counts as charge.
		if((Arrays.equals(PARAM_CHARGE, getP1()) || Arrays.equals(PARAM_CANCELCHARGE, getP1())))
		{
			if(cmd == null || cmd.length <= OFFSET_LC)
			{
				return;
			}
			
			System.arraycopy(cmd, OFFSET_LC, this.lc, 0, 1);

			int nLength = ByteUtil.toInt(lc[0]);
			// data is allocated before the length check. A short body therefore returns with data
			// as a zero-filled array of Lc bytes and le unchanged, where the base parser nulls
			// both.
			this.data = new byte[nLength];
			
			if(Arrays.equals(lc, new byte[]{0x00}) == false)
			{
				if((cmd.length - OFFSET_DATA) < nLength)
				{
					return;
				}
				System.arraycopy(cmd, OFFSET_DATA, this.data, 0, nLength);
			}
			
			// Le is taken from the last byte. For 90 06 00 00 04 D1 D2 D3 D4 1F, data is D1..D4
			// and le is 1F. With Lc 00 and five bytes, le repeats Lc.
			System.arraycopy(cmd, cmd.length - 1, this.le, 0, 1);
			
		}
		else if(Arrays.equals(PARAM_REFUND, getP1()) || Arrays.equals(PARAM_UPDATE, getP1()))
		{
			// These commands carry no data, so only the final byte is read as Le, and lc and data
			// keep what they held before.
			if(cmd != null && cmd.length > 0)
			{
				System.arraycopy(cmd, cmd.length - 1, this.le, 0, 1);
			}
		}
		else
		{
			// Any other P1 is only logged; the header fields stay parsed, and lc, data and le keep
			// their earlier values.
			Logger.v(TAG, "P1 Error");
		}
	}

}
