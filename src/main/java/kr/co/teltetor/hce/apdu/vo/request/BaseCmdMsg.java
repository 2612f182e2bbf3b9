package kr.co.teltetor.hce.apdu.vo.request;

import java.util.Arrays;

import kr.co.teltetor.hce.util.ByteUtil;

/**
 * Holds one parsed command APDU. Header fields are single-byte arrays, data is sized from Lc, and
 * cmd keeps a private copy of the raw bytes.
 */
public class BaseCmdMsg
{
	private static final String TAG = BaseCmdMsg.class.getSimpleName();
	//--------------------------------------------
	// APDU Command String offset
	//--------------------------------------------
	public static final byte OFFSET_CLA = 0x00;
	public static final byte OFFSET_INS = 0x01;
	public static final byte OFFSET_P1 = 0x02;
	public static final byte OFFSET_P2 = 0x03;
	public static final byte OFFSET_LC  = 0x04;
	public static final byte OFFSET_DATA = 0x05;
	public static final byte OFFSET_LE = 0x06;

	private byte[] cmd;

	protected byte[] cla = new byte[1]; // OFFSET_CLA(1)
	protected byte[] ins = new byte[1]; // OFFSET_INS(2)
	protected byte[] p1 = new byte[1]; // OFFSET_P1(3)
	protected byte[] p2 = new byte[1]; // OFFSET_P2(4)
	protected byte[] lc = new byte[1]; // OFFSET_LC(5)
	protected byte[] data; // data value. (6~*)
	protected byte[] le = new byte[1]; // le(*+1)
	
	/**
	 * Returns a copy, so callers cannot change the stored command.
	 */
	public byte[] getCmd()
	{
		byte[] newByte = new byte[cmd == null ? 0 : cmd.length];
		if(cmd != null)
		{
			for(int i=0; i<cmd.length; i++)
			{
				newByte[i] = cmd[i];
			}
		}
		
		return newByte;
	}
	/**
	 * Stores a copy, so later changes to the caller's array do not affect parsing state.
	 */
	public void setCmd(byte[] cmd)
	{
		this.cmd = new byte[cmd.length];
		for(int i=0; i<cmd.length; i++)
		{
			this.cmd[i] = cmd[i];
		}
	}	
	public byte[] getCla()
	{
		return cla;
	}
	public void setCla(byte[] cla)
	{
		this.cla = cla;
	}
	public byte[] getIns()
	{
		return ins;
	}
	public void setIns(byte[] ins)
	{
		this.ins = ins;
	}
	public byte[] getP1()
	{
		return p1;
	}
	public void setP1(byte[] p1)
	{
		this.p1 = p1;
	}
	public byte[] getP2()
	{
		return p2;
	}
	public void setP2(byte[] p2)
	{
		this.p2 = p2;
	}
	public byte[] getLc()
	{
		return lc;
	}
	public void setLc(byte[] lc)
	{
		this.lc = lc;
	}
	public byte[] getData()
	{
		return data;
	}
	public void setData(byte[] data)
	{
		this.data = data;
	}
	public byte[] getLe()
	{
		return le;
	}
	public void setLe(byte[] le)
	{
		this.le = le;
	}
	
	public BaseCmdMsg()
	{
		initialize();
	}

	/**
	 * Needs at least 5 bytes: a shorter command leaves the header fields as they were and data
	 * null.
	 */
	protected void parsingCmd(byte[] cmd)
	{		
		setCmd(cmd);
		if (cmd != null && cmd.length > OFFSET_LC)
		{
			System.arraycopy(cmd, 0, this.cla, 0, 1);	
			System.arraycopy(cmd, 1, this.ins, 0, 1);
			System.arraycopy(cmd, 2, this.p1, 0, 1);
			System.arraycopy(cmd, 3, this.p2, 0, 1);
			System.arraycopy(cmd, 4, this.lc, 0, 1);
			
			try
			{
				int nLength = ByteUtil.toInt(lc[0]);
				// data is allocated before the length check. A short body leaves both data and le
				// null.
				data = new byte[nLength];
				
				if (!Arrays.equals(lc, new byte[]{0x00}))
				{
					// Example: Lc 0x04 in a 7-byte command leaves 2 data bytes, fewer than 4, so
					// parsing stops here.
					if((cmd.length - 5) < nLength)
					{
						data = null;
						le = null;
						return;
					}
					
					System.arraycopy(cmd, 5, this.data, 0, nLength);
				}
				
				// Le is the final byte when a byte follows the data. For 00 A4 04 00 02 AA BB 00,
				// data is AA BB and le is 00. With Lc 0x00 and 5 bytes, le repeats Lc.
				if(!isLeEmpty() && (nLength == 0 || cmd.length > 5 + nLength))
				{
					System.arraycopy(cmd, cmd.length - 1, this.le, 0, 1);
				}
			}
			catch(ArrayIndexOutOfBoundsException aob)
			{
				// After a failure, both getData() and getLe() return null.
				data = null;
				le = null;
			}
			catch(Exception e)
			{
				data = null;
				le = null;
			}
		}
	}
	
	/**
	 * Used for commands without Lc and data. Fields missing from a short command keep their
	 * previous values; lc is never touched.
	 */
	protected void parsingCmdNotData(byte[] cmd)
	{
		setCmd(cmd);
		
		if (cmd != null)
		{
			if(cmd.length > 0)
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
			
			// without data the byte after P2 is LE
			if(OFFSET_LC < cmd.length)
			{
				System.arraycopy(cmd, OFFSET_LC, this.le, 0, 1);
			}
		}
	}
	
	/**
	 * Runs from the constructor, so data stays null until a command with Lc is parsed.
	 */
	protected void initialize()
	{
		cla = new byte[1]; // OFFSET_CLA(1)
		ins = new byte[1]; // OFFSET_INS(2)
		p1 = new byte[1]; // OFFSET_P1(3)
		p2 = new byte[1]; // OFFSET_P2(4)
		lc = new byte[1]; // OFFSET_LC(5)
		data = null; // data value. (6~*)
		le = new byte[1]; // le(*+1)
	}
	
	/**
	 * Hook; when it returns true, Le is not copied. No class here overrides it.
	 */
	public boolean isLeEmpty()
	{
		return false;
	}
}
