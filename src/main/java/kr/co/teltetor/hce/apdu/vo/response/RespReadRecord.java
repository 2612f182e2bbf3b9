/*
 * Answers READ RECORD command APDUs for the emulated card by mapping the short file identifier in
 * P2 to a data source and returning that data followed by the success status word. processCmdApdu
 * validates the command, checks which application RespSelectCard last selected through its static
 * select type, then calls one of the private getters. The getters read the card-profile manager.
 * Numbered records and card information are decrypted with the device UUID and lose a
 * six-character prefix before hex conversion, while EF config and membership data are converted
 * directly. A SELECT handled by RespSelectCard must therefore succeed first, or every file is
 * refused with STATUS_ERROR_INS.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdReadRecord;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.db.vo.ChargeInfo;
import kr.co.teltetor.hce.db.vo.MembershipInfoFile;
import kr.co.teltetor.hce.db.vo.ParamsInfo;
import kr.co.teltetor.hce.db.vo.TransInfo;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * 정보 확인 명령
 */
public class RespReadRecord extends BaseRespMsg {
	private static final String TAG 		= RespReadRecord.class.getSimpleName();
	private static final byte PARAM_GET_EF_CONFIG 			= 0x01;
	private static final byte PARAM_P2_VERIFY				= 0x04;
	private static final byte PARAM_GET_RAILPLUS_FCI 		= 0x1E;
	private static final byte[] PARAM_EF_CONFIG_LE_SIZE		= new byte[] {(byte) 0x77};
	private static final byte[] PARAM_TRAN_LE_SIZE			= new byte[] {(byte) 0x34};
	private static final byte[] PARAM_CARDINFO_LE_SIZE		= new byte[] {(byte) 0x32};
	private static final byte[] PARAM_BALANCE_LE_SIZE		= new byte[] {(byte) 0x1B};
	private static final byte[] PARAM_CHARGE_LE_SIZE		= new byte[] {(byte) 0x39};
	private static final byte[] PARAM_PARAM_LE_SIZE			= new byte[] {(byte) 0x26};
	
	private static final byte PARAM_GET_SFI 				= 0x1F;
	
	/**
	 * First status byte of the wrong-length reply; the second byte carries the real record length,
	 * so the reader can resend with a matching Le, as ISO 7816-4 defines for 6Cxx.
	 */
	private static final byte[] SW1							= new byte[] {(byte)0x6C};
	
	public RespReadRecord(Context context) 
	{
		super(context);
	}

	/**
	 * Returns one of three things: the data plus STATUS_SUCCESS, a two-byte 6C length reply, or an
	 * ApduStatusDefine error word. Checks run in a fixed order (null command, card enabled, P1, P2
	 * bit, select type, record lookup, Le) and the first failure decides the answer.
	 */
	@Override
	public byte[] processCmdApdu(BaseCmdMsg cmdMsg) 
	{
		// A null message is reported as a length error before the cast below, which throws
		// ClassCastException for any message that is not a CmdReadRecord.
		if(cmdMsg == null) {
			return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
		}
		
		CmdReadRecord cmdReadRecord = (CmdReadRecord) cmdMsg;
		
		Logger.v(TAG, ">> processCmdApdu");
		Logger.w(TAG, ">> getP1 -> " + HexUtil.toHexString(cmdReadRecord.getP1()[0]));
		
		// When enableCard() is false the card answers STATUS_ERROR_DF_BLOCK whatever the
		// parameters are.
		if(!enableCard()) {
			return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;
		} 
		
		// P1 equal to CmdReadRecord.PARAM_P1_CURRENT is refused outright; any other P1 is later
		// read as a record number.
		if(Arrays.equals(CmdReadRecord.PARAM_P1_CURRENT, cmdReadRecord.getP1())) {
			return ApduStatusDefine.STATUS_ERROR_NOT_SUPPORT;
		}
		
		// Only bit 0x04 of P2 is tested; if it is clear the method falls through to
		// STATUS_ERROR_PARAM at the end.
		byte p2Value = (byte) (cmdReadRecord.getP2()[0] & RespReadRecord.PARAM_P2_VERIFY);
		Logger.w(TAG, ">> getP2&0x40 -> " + HexUtil.toHexString(p2Value) + ", P2 ->" + HexUtil.toHexString(RespReadRecord.PARAM_P2_VERIFY));
		
		if(p2Value ==  RespReadRecord.PARAM_P2_VERIFY) {
			// SFI is carried in the upper five bits of P2
			byte sfi =  (byte) ((cmdReadRecord.getP2()[0] >> 3) & 0x1F);
			
			// Worked example: P2 = 0x54 has bit 0x04 set and 0x54 >> 3 = 0x0A, so the transaction
			// file is read. For P2 = 0xF4 the byte is sign-extended to -12 and shifted to -2, and
			// the 0x1F mask leaves 0x1E, the RailPlus FCI case.
			switch(sfi) {
			case 0x08:
				Logger.i(TAG, ">> SFI_MEMBERSHIP");
				
				// These data files are served only after the RailPlus application was selected.
				// The static select type is shared with RespSelectCard and starts at 0, so a READ
				// RECORD with no earlier successful SELECT gets STATUS_ERROR_INS.
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_RAILPLUS) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}

				// The membership file ignores both P1 and Le: the first stored row is returned at
				// its full length.
				byte[] membershipData = getMembershipFile();
				
				if(membershipData == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				} 
				
				// Two extra bytes hold STATUS_SUCCESS after the record data; the same framing is
				// used by every success path below.
				byte[] newArrayMem = new byte[membershipData.length + 2];
				System.arraycopy(membershipData, 0, newArrayMem, 0, membershipData.length);
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayMem, membershipData.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayMem;
				
			case 0x0A:
				Logger.i(TAG, ">> SFI_TRANS_INFO");
				
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_RAILPLUS) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}
				
				// P1 becomes a 1-based record number; getTransFile returns null for 0 or for
				// anything past the stored row count, which is answered with
				// STATUS_ERROR_NOT_RECORD.
				byte[] transData = getTransFile(ByteUtil.byteArrayToInt(cmdReadRecord.getP1()));
				
				if(transData == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				} 
	    		
				// Le must equal the record length exactly, compared as byte arrays against
				// ByteUtil.intToByteArray(length). On a mismatch no data is sent, only SW1
				// followed by the first byte of that array, so the reader learns which length to
				// ask for.
				if(!Arrays.equals(cmdReadRecord.getLe(), ByteUtil.intToByteArray(transData.length))) {
		    		byte[] newArray = new byte[2];
		    		System.arraycopy(SW1, 0, newArray, 0, SW1.length);
		    		System.arraycopy(ByteUtil.intToByteArray(transData.length), 0, newArray, SW1.length, 1);
		    		return newArray;
		    	}
				
				byte[] newArrayTrans = new byte[transData.length + 2];
				System.arraycopy(transData, 0, newArrayTrans, 0, transData.length);
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayTrans, transData.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayTrans;
				
			case 0x11:
				Logger.i(TAG, ">> SFI_CHARGE_INFO");
				
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_RAILPLUS) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}
				
				// Same record-number and Le handling as the transaction file, backed by the charge
				// rows.
				byte[] chargeData = getChargeFile(ByteUtil.byteArrayToInt(cmdReadRecord.getP1()));
				
				if(chargeData == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				} 
	    		
				if(!Arrays.equals(cmdReadRecord.getLe(), ByteUtil.intToByteArray(chargeData.length))) {
		    		byte[] newArray = new byte[2];
		    		System.arraycopy(SW1, 0, newArray, 0, SW1.length);
		    		System.arraycopy(ByteUtil.intToByteArray(chargeData.length), 0, newArray, SW1.length, 1);
		    		return newArray;
		    	}
				
				byte[] newArrayCharge = new byte[chargeData.length + 2];
				System.arraycopy(chargeData, 0, newArrayCharge, 0, chargeData.length);
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayCharge, chargeData.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayCharge;
				
			case 0x0E:
				Logger.i(TAG, ">> SFI_BALANCE_INFO");
				
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_RAILPLUS) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}
				
				// Balance rows follow the same 1-based lookup, exact Le check and success framing.
				byte[] balanceData = getBalanceFile(ByteUtil.byteArrayToInt(cmdReadRecord.getP1()));
				
				if(balanceData == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				} 
	    		
				if(!Arrays.equals(cmdReadRecord.getLe(), ByteUtil.intToByteArray(balanceData.length))) { // 0x1B
		    		byte[] newArray = new byte[2];
		    		System.arraycopy(SW1, 0, newArray, 0, SW1.length);
		    		System.arraycopy(ByteUtil.intToByteArray(balanceData.length), 0, newArray, SW1.length, 1);
		    		return newArray;
		    	}
				
				byte[] newArrayBalance = new byte[balanceData.length + 2];
				System.arraycopy(balanceData, 0, newArrayBalance, 0, balanceData.length);
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayBalance, balanceData.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayBalance;
				
			case 0x0D:
				Logger.i(TAG, ">> SFI_CARD_INFO");
				
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_RAILPLUS) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}
				
				CardInfoFile cardInfoFile =  getCardInfoFile();
				
				if(cardInfoFile == null || cardInfoFile.getINFO() == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				}
								
				String info = cardInfoFile.getINFO();
				
				if(info == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				} 
				
				// Card information is a single row, so P1 is not used. Its text is decrypted with
				// the device UUID and the first six characters are dropped; a decrypted string
				// shorter than six characters makes substring throw
				// StringIndexOutOfBoundsException.
				String cardInfo = LotsCrypto.DecryptDBData(info, DeviceUtil.getDeviceUUID(context, true));
		    	Logger.i(TAG, ">> cardInfo decrypted");
		    	cardInfo = cardInfo.substring(6);
		    	
		    	byte[] cardInfoData = ByteUtil.changeStringToByte(cardInfo);
		    	
		    	if(!Arrays.equals(cmdReadRecord.getLe(), ByteUtil.intToByteArray(cardInfoData.length))) {
		    		byte[] newArray = new byte[2];
		    		System.arraycopy(SW1, 0, newArray, 0, SW1.length);
		    		System.arraycopy(ByteUtil.intToByteArray(cardInfoData.length), 0, newArray, SW1.length, 1);
		    		return newArray;
		    	}
		    	
		    	byte[] newArrayCardInfo = new byte[cardInfoData.length + 2];
				System.arraycopy(cardInfoData, 0, newArrayCardInfo, 0, cardInfoData.length);
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayCardInfo, cardInfoData.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayCardInfo;
				
			case 0x12:
				Logger.i(TAG, ">> SFI_PARAM_UPDATE_INFO");
				
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_RAILPLUS) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}
				
				// Parameter-update rows use the same lookup, Le check and framing as the other
				// numbered records.
				byte[] paramData = getParamFile(ByteUtil.byteArrayToInt(cmdReadRecord.getP1()));
				
				if(paramData == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				} 
	    		
				if(!Arrays.equals(cmdReadRecord.getLe(), ByteUtil.intToByteArray(paramData.length))) {
		    		byte[] newArray = new byte[2];
		    		System.arraycopy(SW1, 0, newArray, 0, SW1.length);
		    		System.arraycopy(ByteUtil.intToByteArray(paramData.length), 0, newArray, SW1.length, 1);
		    		return newArray;
		    	}
				
				byte[] newArrayParam = new byte[paramData.length + 2];
				System.arraycopy(paramData, 0, newArrayParam, 0, paramData.length);
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayParam, paramData.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayParam;
				
			case RespReadRecord.PARAM_GET_RAILPLUS_FCI:
				Logger.i(TAG, ">> PARAM_GET_RAILPLUS_FCI");
				
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_RAILPLUS) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}
				
				// The bytes from getRailPlusFCI are served here as a record, again only on an
				// exact Le match.
				byte[] files = getRailPlusFCI();
				
				if(files == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				}
				
				if(!Arrays.equals(cmdReadRecord.getLe(), ByteUtil.intToByteArray(files.length))) {
		    		byte[] newArrayFci = new byte[2];
		    		System.arraycopy(RespReadRecord.SW1, 0, newArrayFci, 0, RespReadRecord.SW1.length); //0x6c
		    		System.arraycopy(ByteUtil.intToByteArray(files.length), 0, newArrayFci, RespReadRecord.SW1.length, 1);
		    		
		    		return newArrayFci;
		    	} 
				
				byte[] newArrayFci = new byte[files.length + 2];
				
				System.arraycopy(files, 0, newArrayFci, 0, files.length);
				
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayFci, files.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayFci;
				
			// SFI 0x01 is the only case gated on the EF_CONFIG select type, which RespSelectCard
			// sets when the config application is selected; after a RailPlus selection this case
			// fails with STATUS_ERROR_INS, and the RailPlus cases fail after a config selection.
			case RespReadRecord.PARAM_GET_EF_CONFIG:
				Logger.i(TAG, ">> PARAM_GET_EF_CONFIG, " + RespSelectCard.getSelectType());
				
				if(RespSelectCard.getSelectType() != RespSelectCard.SELECT_EF_CONFIG) {
					return ApduStatusDefine.STATUS_ERROR_INS;
				}
				
				byte[] files2 = getEFConfig();
				
				if(files2 == null) {
					return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
				}
				
				Logger.i(TAG, ">> PARAM_GET_EF_CONFIG, files.length ->" + files2.length + 
						", SW1 -> " + RespReadRecord.SW1.length);
				
				if(!Arrays.equals(cmdReadRecord.getLe(), ByteUtil.intToByteArray(files2.length))) { // 0x77
		    		byte[] newArrayLE = new byte[2];
		    		System.arraycopy(RespReadRecord.SW1, 0, newArrayLE, 0, RespReadRecord.SW1.length);
		    		
		    		System.arraycopy(ByteUtil.intToByteArray(files2.length), 0, newArrayLE, RespReadRecord.SW1.length, 1);
		    		
		    		return newArrayLE;
		    	}
				
				byte[] newArrayEFConfig = new byte[files2.length + 2];
				
				System.arraycopy(files2, 0, newArrayEFConfig, 0, files2.length);
				
				System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, newArrayEFConfig, files2.length, ApduStatusDefine.STATUS_SUCCESS.length);
				
				return newArrayEFConfig;
				
			// An SFI with bit 0x04 set but no matching case is reported as file not found; for
			// example P2 = 0x14 gives SFI 0x02.
			default:
				Logger.i(TAG, ">> NONE");
				return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
			}
		} 
		
		// Reached only when the P2 bit test fails; for example P2 = 0x50 gives 0x50 & 0x04 = 0.
		return ApduStatusDefine.STATUS_ERROR_PARAM;
	}
	
	/**
	 * 충전 정보를 조회한다.
	 */
	private byte[] getChargeFile(int recordNumber) {
		// The card-profile manager is looked up by its registry key on each call. Record N is list
		// index N-1 in the order selectCharge returns the rows.
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		
		ArrayList<ChargeInfo> chargeInfoList = cardProfileManager.selectCharge();
		Logger.i(TAG, ">> getChargeFile -> " + chargeInfoList);
		
		// Rejects record numbers below 1, null or empty lists, and numbers past the end, so get()
		// below stays in range; for example, recordNumber 3 with two rows returns null.
		if(recordNumber < 1 || chargeInfoList == null || chargeInfoList.size() <= 0 || (chargeInfoList.size() < recordNumber)) {
			return null;
		}
		
		ChargeInfo chargeInfo = chargeInfoList.get(recordNumber - 1);
		Logger.i(TAG, ">> getChargeFile -> " + chargeInfo.toString());
		
		// The stored value is decrypted with the device UUID, its first six characters are
		// skipped, and the rest is converted to bytes.
		String charge = LotsCrypto.DecryptDBData(chargeInfo.getCHARGE(), DeviceUtil.getDeviceUUID(context, true));
		Logger.i(TAG, ">> getChargeFile decrypted");
		charge = charge.substring(6);
		
		return ByteUtil.changeStringToByte(charge);
	}
	
	/**
	 * 파라미터 정보를 조회한다.
	 */
	private byte[] getParamFile(int recordNumber) {
		
		Logger.d(TAG, ">> getParamFile.recordNumber -> " + recordNumber);
		
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		ArrayList<ParamsInfo> paramsList = cardProfileManager.selectParams();
		
		if(recordNumber < 1 || paramsList == null || paramsList.size() <= 0 || (paramsList.size() < recordNumber)) {
			return null;
		} 
		
		Logger.d(TAG, ">> getParamFile.Size -> " + paramsList.size());
		ParamsInfo paramsInfo = paramsList.get(recordNumber - 1);
		
		// A null entry inside the list is also treated as a missing record.
		if(paramsInfo == null) {
			return null;
		} 
		
		Logger.d(TAG, ">> getParamFile.paramsInfo -> " + paramsInfo.toString());
		String paramsStr = LotsCrypto.DecryptDBData(paramsInfo.getP_UPDATE(), DeviceUtil.getDeviceUUID(context, true));
		Logger.d(TAG, ">> getParamFile decrypted");
		paramsStr = paramsStr.substring(6);
		
		return ByteUtil.changeStringToByte(paramsStr);
	}
	
	/**
	 * 거래 정보를 조회한다.
	 */
	private byte[] getTransFile(int recordNumber) {
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		ArrayList<TransInfo> transList = cardProfileManager.selectTransInfo();
		
		if(recordNumber < 1 || transList == null || transList.size() <= 0 || (transList.size() < recordNumber)) {
			return null;
		}
		
		// Same 1-based indexing and decrypt-then-strip sequence as getChargeFile.
		TransInfo transInfo = transList.get(recordNumber - 1);
		String trans = LotsCrypto.DecryptDBData(transInfo.getTRANS(), DeviceUtil.getDeviceUUID(context, true));
    	Logger.d(TAG, ">> transInfo decrypted");
    	trans = trans.substring(6);
		
		return ByteUtil.changeStringToByte(trans);
	}
	
	/**
	 * EF_CONFIG 정보를 조회한다.
	 */
	private byte[] getEFConfig() {
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		// EF config text is converted without decryption or prefix stripping; null text gives
		// null, which the caller reports as STATUS_ERROR_NOT_RECORD.
		String efConfigStr = cardProfileManager.getEFConfigFci();
		
		if(efConfigStr == null) {
			return null;
		}
		
		return ByteUtil.changeStringToByte(efConfigStr);
	}
	
	/**
	 * 잔액 정보를 조회한다.
	 */
	private byte[] getBalanceFile(int recordNumber) {
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		
		ArrayList<CardBalance> cardBalance = cardProfileManager.selectCardBalance();
		
		if(recordNumber < 1 || cardBalance == null || cardBalance.size() <= 0 || (cardBalance.size() < recordNumber)) {
			// The list is logged only on the failure path.
			Logger.d(TAG, ">> getBalanceFile -> " + cardBalance);
			return null;
		}
		
		Logger.d(TAG, "++ recordNumber -> " + recordNumber);
		CardBalance card = cardBalance.get(recordNumber - 1);
		Logger.d(TAG, "++ cardBalance -> " + card.toString());
		
		String balance = LotsCrypto.DecryptDBData(card.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
		Logger.d(TAG, "++ cardBalance decrypted");
		
		return ByteUtil.changeStringToByte(balance.substring(6));
	}
	
	/**
	 * 회원 파일 정보를 조회한다.
	 */
	private byte[] getMembershipFile() {
		CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		
		ArrayList<MembershipInfoFile> membershipInfo = cardProfileManager.selectMembershipInfoFile();
		
		// A null or empty list means there is no membership record. Otherwise only the first row's
		// DATA is used, parsed directly as hex with no decryption.
		if(membershipInfo == null || membershipInfo.size() <= 0) {
			return null;
		}
		
		return ByteUtil.toBytesFromHexString(membershipInfo.get(0).getDATA());
	}
}
