/*
 * Handles SELECT command APDUs by reading the data field as a string and matching it against fixed
 * application identifiers. It answers with that application's FCI plus STATUS_SUCCESS, or with
 * STATUS_ERROR_NOT_FILE. A successful select of the config or RailPlus application stores its type
 * in a static field, which RespReadRecord reads to decide which files it serves. That state is
 * shared by all instances and persists until the next successful select.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;

import java.util.Arrays;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdSelectCard;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * 단말 설정 스마트폰과 HCE간 Select 명령 응답전문
 */
public class RespSelectCard extends BaseRespMsg {
	private static final String TAG = RespSelectCard.class.getSimpleName();
	/* Select Type */
	public static final int SELECT_RAILPLUS 		= 0x62;
	public static final int SELECT_EF_CONFIG 		= 0x63;
	
	/**
	 * Starts at 0, which matches neither select type, so reads are refused until a select
	 * succeeds; it is a plain static int with no synchronization.
	 */
	private static int SELECT_TYPE			 		= 0;
	
	public static int getSelectType() {
		Logger.d(TAG, ">> getSelectType -> " + RespSelectCard.SELECT_TYPE);
		return RespSelectCard.SELECT_TYPE;
	}
	
	public static void setSelectType(int selectType) {
		RespSelectCard.SELECT_TYPE = selectType;
	}
	
	public RespSelectCard(Context context) 
	{
		super(context);
	}
	
	@Override
	public byte[] processCmdApdu(BaseCmdMsg cmdMsg) {
		if(cmdMsg == null) {
			return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
		}
		
		CmdSelectCard cmdSelectCard = (CmdSelectCard) cmdMsg;
		
		Logger.d(TAG, ">> processCmdApdu");
		// Only P1 equal to PARAM_AID or PARAM_FID is considered; any other P1 falls through to the
		// final STATUS_ERROR_NOT_FILE.
		if(Arrays.equals(CmdSelectCard.PARAM_AID, cmdSelectCard.getP1()) || 
				Arrays.equals(CmdSelectCard.PARAM_FID, cmdSelectCard.getP1())) {
			
			String aid = ByteUtil.changeString(cmdSelectCard.getData());
			Logger.d(TAG, ">> processCmdApdu -> aid : " + aid);
			
			// These three identifiers are explicitly answered with STATUS_ERROR_NOT_FILE. An
			// unlisted identifier ends the same way, and neither path changes the stored select
			// type.
			if("D4100000030001".equals(aid)) {
				return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
			} else if("D4100000140001".equals(aid)) {
				return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
			} else if("D410000037E001".equals(aid)) {
				Logger.w(TAG, "<--- 6A82:CASH_BEE_AID");
				return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
			} else if("A0000004520001".equals(aid)) {
				Logger.d(TAG, ">> CONFIG_DF_AID -> aid : " + aid);
				byte[] files = getConfigDFfci();
				
				if(files == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
				}
				
				// The select type is updated only after the FCI was found, so a failed select
				// leaves the earlier selection in force.
				RespSelectCard.setSelectType(RespSelectCard.SELECT_EF_CONFIG);
				byte[] newArrayFci = new byte[files.length + 2];
				
				System.arraycopy(files, 0, newArrayFci, 0, files.length);
				
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayFci, files.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayFci;
			} else if("D410000029000001".equals(aid)) {
				Logger.d(TAG, ">> RAILPLUS_AID -> aid : " + aid);
				byte[] files = getRailPlusFCI();
				
				if(files == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
				}
				
				RespSelectCard.setSelectType(RespSelectCard.SELECT_RAILPLUS);
				byte[] newArrayFci = new byte[files.length + 2];
				
				System.arraycopy(files, 0, newArrayFci, 0, files.length);
				
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayFci, files.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayFci;
			}
		} 
		
		return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
	}
	
	/**
	 * EF_CONFIG 정보를 조회한다.
	 */
	private byte[] getEFConfig() {
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		String efConfigStr = cardProfileManager.getEFConfigFci();
		
		if(efConfigStr == null) {
			return null;
		}
		
		return ByteUtil.changeStringToByte(efConfigStr);
	}
	
	/**
	 * Config DF Select 시 데이터를 조회한다.
	 */
	private byte[] getConfigDFfci() {
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		String configDfFci = cardProfileManager.getConfigDfFci();
		
		if(configDfFci == null) {
			return null;
		}
		
		// The FCI text is parsed as hex. Any exception during parsing is logged and leaves null,
		// so the caller answers STATUS_ERROR_NOT_FILE.
		byte[] fciByte = null;
		try {
			fciByte = ByteUtil.toBytesFromHexString(configDfFci);
		}catch(NumberFormatException e) {
			Logger.d(TAG, "NullPointerException =[" + e.getMessage() + "]");
		}catch(Exception e) {
			Logger.d(TAG, "Exception =[" + e.getMessage() + "]");
		}
		
		return fciByte;
	}
}
