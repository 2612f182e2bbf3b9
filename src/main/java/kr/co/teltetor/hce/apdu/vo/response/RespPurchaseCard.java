/*
 * Processes the prepaid Purchase command: it checks the card and the network, checks the length
 * and P2, and then parses 18 bytes of common data into instance fields, with optional sub data
 * after them. It then branches on P1. In online mode, purchase, repurchase and cancel all return
 * null and leave the work to SendApduService. In offline mode it verifies sign2, works out the new
 * balance, gets a PrepaySign3 signature, writes the balance and sub-data records and returns the
 * signature followed by the success status. setMpdaData must supply the amount before processing,
 * and each call records transaction type "2" and starts the service.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdPurchaseCard;
import kr.co.teltetor.hce.card.vo.CardInfoFileItem;
import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH52Msg;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RespPurchaseCard extends BaseRespMsg {
	private static final String TAG = "RespPurchaseCard";

	private static final byte[] SW1  = { (byte)0x6C };
	private final boolean SEND_TO_READER = true;
	
	/**
	 * This flag is static and shared by every instance. It is cleared at the start of each
	 * processCmdApdu and set only when sub data has been stored.
	 */
	public static boolean INSERT_SUB_DATA = false;

	private static final byte[] PARAM_SFI 	   = new byte[] { (byte)0x8D };
	private static final byte[] PARAM_GET_SFI = new byte[] { (byte)0x1F };
	
	private static final byte[] IS_LC_DATA    = new byte[] { (byte)0x12 }; // common data length 
	
	/**
	 * Holds the requested amount bytes given by setMpdaData. They are read as a hex number for the
	 * balance checks, the signature input and the log.
	 */
	private byte[] mPda;

	/**
	 * These four buffers are filled by parseData from the first 18 command bytes, and each new
	 * command overwrites them.
	 */
	private byte[] id_psam 		= new byte[8];
	private byte[] nt_psam 		= new byte[4];
	private byte[] sc_psam 		= new byte[2];
	private byte[] sign2 		= new byte[4];
	/**
	 * Holds only the bytes after the 18-byte common block, and is allocated only when P2 selects
	 * sub data.
	 */
	private byte[] sub_data;
	
	/**
	 * Set by parseData so that signature verification knows whether to append sub_data.
	 */
	private boolean isSubData = false;

	public RespPurchaseCard(Context context) {
		super(context);
	} 
	
    public void setMpdaData( byte[] mpda ) {
    	this.mPda = mpda;
    }

	public byte[] processCmdApdu(BaseCmdMsg resMsg) {
		// Cleared first so that a value left from an earlier command cannot survive into this one.
		INSERT_SUB_DATA = false;
		
		Logger.d(TAG, "[processCmdApdu] -> " + RespInitializeCard.OFFLINE_TRANSACTION);		
		
		byte[] retVal = null;
		
		if (resMsg == null ) {
			return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
		}
		
		if(!enableCard()) 
			return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;
		
		CmdPurchaseCard cmdMsg = (CmdPurchaseCard) resMsg;
		
		// Only online mode needs a connection here; offline mode goes on without one.
		if ((!RespInitializeCard.OFFLINE_TRANSACTION) && (DeviceUtil.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED)) {
	        return ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT;
		}	
		
		
		retVal = purchaseCard(cmdMsg);

		// The transaction is recorded and the service started even when retVal is an error status.
		// NT_EP is padded to 8 hex digits.
		recordApduTransaction(Integer.toString(2),
				HexUtil.padding(HexUtil.toHexString(getApduTransactionNtEp()), 8), 
				cmdMsg.getCmd(), retVal, RespInitializeCard.OFFLINE_TRANSACTION, SEND_TO_READER);
		
			startService();

		return retVal; /* 추가적인 에러를 전송 하지 않음. send */ 
	}

	private byte[] purchaseCard(CmdPurchaseCard cmdMsg) {
		// Data Length Check
		if (cmdMsg.isWRONG_DATA_LENGTH()) {
			return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
		}

		byte[] cmdData = cmdMsg.getData();
		// The minimum of 0x12 = 18 bytes matches the 8+4+2+4 bytes that parseData copies
		// unconditionally.
		if (cmdData == null || cmdData.length < ByteUtil.byteArrayToInt(IS_LC_DATA)) {
			return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
		}

		// A nonzero P2 must have its top three bits set and its low five bits equal to 0x0A. For
		// example, 0xEA passes: as a sign-extended byte, its masked high part equals (byte)0xE0
		// and its low part is 0x0A. Any other nonzero value is rejected as a parameter error.
		if (cmdMsg.getP2()[0] != 0) {
			if ((cmdMsg.getP2()[0] & ~0x1F) == (byte)0xE0 
					&& (cmdMsg.getP2()[0] & PARAM_GET_SFI[0]) == 0x0A) {
				parseData(cmdMsg.getData(), true);
			} else {
				return ApduStatusDefine.STATUS_ERROR_PARAM;
			}
		} else {
			parseData(cmdMsg.getData(), false);
		}
		
		if (Arrays.equals(CmdPurchaseCard.PARAM_PURCHASE, cmdMsg.getP1())) {
			Logger.i(TAG, ">> (1) 선불거래");
			
			// This result is only logged and does not change the path taken.
			boolean checkNetwork = (DeviceUtil.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED)? false : true;
			Logger.d(TAG, ">> checkNetwork -> " + checkNetwork );
			
			// In online mode, no response is built here; processCmdApdu still records the command
			// and starts the service.
			if(!RespInitializeCard.OFFLINE_TRANSACTION) {
				
				return null;
			} 
			else {
				
				// The first six characters of the verify result are compared with the success
				// code, and a mismatch returns a signing error before any balance is touched.
				if (!RES_RESULT_SUCCESS.equals(prepaySign2Verify(isSubData).substring(0, 6))) {
					 return ApduStatusDefine.STATUS_ERROR_SIGNING;
				}
				
				return prePurchaseMobile(cmdMsg, isSubData,  getApduTransactionNtEp());
			}

		} else if (Arrays.equals(CmdPurchaseCard.PARAM_REPURCHASE, cmdMsg.getP1())) {
			Logger.i(TAG, ">> (2) 선불카드 재거래");
			
			if(!RespInitializeCard.OFFLINE_TRANSACTION) {
				return null;
			} else {
				if (!RES_RESULT_SUCCESS.equals(prepaySign2Verify(isSubData).substring(0, 6))) {
					 return ApduStatusDefine.STATUS_ERROR_SIGNING;
				}
				
				return preRePurchaseMobile();
			}

		} else if (Arrays.equals(CmdPurchaseCard.PARAM_CANCELPURCHASE, cmdMsg.getP1())) {
			Logger.i(TAG, ">> (3) 선불카드 거래 취소");
			
			//  거래취소 처리를 위해 Send Service에서 처리 하도록 한다.
			
			return null;
		}
		return ApduStatusDefine.STATUS_ERROR_PARAM;
	}
	
	/*
	 *  Mobile - RePurchase
	 */
	private byte[] preRePurchaseMobile() {
		Logger.d(TAG, "[preRePurchaseMobile]");
		
		// Repurchase signs the current balance unchanged, with no deduction and no log written, so
		// amt appears only in the debug line.
		int amt = HexUtil.toInt( ByteUtil.byteArrayToHexString(mPda));
		
		int balEP = getBalanceMoney(getCardBalance());		
		
		Logger.d(TAG, "++ mPDA -> " + amt + ", balEP -> " + balEP);
		
		// The signing input is 16 + 8 + 8 = 32 hex characters: the PSAM id, the PSAM counter and
		// the balance.
		StringBuffer c = new StringBuffer();							
		c.append( HexUtil.padding( ByteUtil.byteArrayToHexString(id_psam), 16));
		c.append( HexUtil.padding( ByteUtil.byteArrayToHexString(nt_psam), 8));
		c.append( HexUtil.padding( Integer.toHexString(balEP), 8));		
		Logger.i(TAG, "++ LotsCrypto.PrepaySign3 C -> " + c.toString());
		
		String r = LotsCrypto.PrepaySign3(c.toString());
		Logger.d(TAG, "++ LotsCrypto.PrepaySign3 R <-  " + r);

		// A result that does not begin with the success code maps to a security error.
		if (!RES_RESULT_SUCCESS.equals(r.substring(0, 6))) {
			return ApduStatusDefine.STATUS_ERROR_SECURITY;
		}
		
		// The signature data follows the six-character result code. The buffer reserves two bytes
		// after it for STATUS_SUCCESS.
		byte[] data 	= ByteUtil.toBytesFromHexString(r.substring(6));
		byte[] signMsg 	= new byte[data.length + 2];

		System.arraycopy(data, 0, signMsg, 0, data.length);
		System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, signMsg, data.length, ApduStatusDefine.STATUS_SUCCESS.length);
		
		
		return signMsg;
	}

	/**
	 * Builds the verify input from mPda (8), id_psam (16), nt_psam (8) and sign2 (8), which is 40
	 * hex characters, and adds 104 more (52 bytes) when sub data is present. sc_psam is not
	 * included.
	 */
	private String prepaySign2Verify(boolean isSubData) {
		StringBuffer c = new StringBuffer();

		c.append(HexUtil.padding(ByteUtil.byteArrayToHexString( mPda ).toUpperCase(Locale.ENGLISH), 8));
		c.append(HexUtil.padding(ByteUtil.byteArrayToHexString( id_psam ).toUpperCase(Locale.ENGLISH), 16));
		c.append(HexUtil.padding(ByteUtil.byteArrayToHexString( nt_psam ).toUpperCase(Locale.ENGLISH), 8));
		c.append(HexUtil.padding(ByteUtil.byteArrayToHexString( sign2 ).toUpperCase(Locale.ENGLISH), 8));

		if(isSubData) {
			c.append(HexUtil.padding(ByteUtil.byteArrayToHexString( sub_data ), 104));		
		}

		Logger.d(TAG, "++ LotsCrypto.PrepaySign2Verify C -> " + c.toString());
		String signVerify = LotsCrypto.PrepaySign2Verify(c.toString().toUpperCase(Locale.ENGLISH));
		Logger.d(TAG, "++ LotsCrypto.PrepaySign2Verify R <- " + signVerify);

		return signVerify;
	}
	
	private void startService() {
		Intent sendService = new Intent(context, SendApduService.class);
		sendService.putExtra("CMD_TYPE", TAG);
		context.startService(sendService);
	}
	
	private byte[] prePurchaseMobile(CmdPurchaseCard cmdMsg, boolean isSubdata, int ntEp) {
		Logger.d(TAG, "[prePurchaseMobile]");
		
		int amt = HexUtil.toInt( ByteUtil.byteArrayToHexString(mPda));

		CardBalance cardbal = getCardBalance(); 
        int balEP 	   = getBalanceMoney(cardbal);
        
        int cshBalEP   = getCshBalanceMoney(cardbal);
        int milBalEP   = getMilBalanceMoney(cardbal);
         
        Logger.d(TAG, "++ mPDA -> " + amt + ", balEP -> " + balEP+ 
        		", cshBalEP -> " + cshBalEP + ", milBalEP -> " + milBalEP);

        // An amount above the total balance is refused, and the error type is saved in
        // RES_STATUS_ERR_DATA_TYPE.
        if( amt > balEP ) {
        	RES_STATUS_ERR_DATA_TYPE = "STATUS_ERROR_DATA_03";
        	return ApduStatusDefine.STATUS_ERROR_DATA_03;
		}
		
		int remainBalEP = balEP - amt; // 잔액에서 차감
		
		/**
		 *  CSH_BAL_EP + MIL_BAL_EP = BAL_EP 인 경우 현금 잔액에서 먼저 차감하고,
		 *  부족한 금액은 MIL_BAL_EP 에서 차감한다.
		 *  그 외의 경우 현금/마일리지 구분값은 모두 0 으로 기록한다.
		 */
		
		int cshBalEP_remain=0, milBalEP_remain=0;
		int cshAMT=0, milAMT=0;
		
		// The cash and mileage split is used only when the two parts add up to the balance.
		// Example: with cash 3000, mileage 2000, balance 5000 and amount 4000, cash takes 3000 and
		// mileage takes 1000, leaving cash 0 and mileage 1000.
		if((cshBalEP+milBalEP) == balEP) {
			if(cshBalEP >= amt) { // 현금 잔액으로 전액 처리 가능한 경우
				cshBalEP_remain = cshBalEP - amt;
				cshAMT = amt;
				milBalEP_remain = milBalEP; // milBal은 변동 없음. 
			} else if(cshBalEP > 0 && cshBalEP < amt) { // 현금 잔액이 부족하여 milBalEP 금액에서 보정해야 하는 경우
				cshBalEP_remain = 0; 
				cshAMT = cshBalEP;
				milAMT = amt - cshBalEP;
				milBalEP_remain = milBalEP - (amt - cshBalEP); 
			} else { // cshBAL_EP =0 
				cshBalEP_remain = 0; 
				milBalEP_remain = milBalEP - amt;
				milAMT = amt;
			}
		}
		else { // 이전 거래내역에 구분이 없는 경우 0 으로 기록
			// When the parts do not add up, every split value, remaining and used, stays 0.
			milBalEP_remain   = 0;
		}
		
		Logger.d(TAG, "++ remain balEP -> " + remainBalEP + 
				    "++ remain cshBalEP_remain -> " + cshBalEP_remain +
				    "++ remain milBalEP_remain -> " + milBalEP_remain);


		StringBuffer c = new StringBuffer();
								
		c.append( HexUtil.padding( ByteUtil.byteArrayToHexString(id_psam), 16));
		c.append( HexUtil.padding( ByteUtil.byteArrayToHexString(nt_psam), 8));
		// The signature covers the balance after deduction, unlike repurchase, which signs the
		// current balance.
		c.append( HexUtil.padding( Integer.toHexString(remainBalEP), 8));		
		
		Logger.i(TAG, "++ LotsCrypto.PrepaySign3 C -> " + c.toString());
		
		
		String r = LotsCrypto.PrepaySign3(c.toString());
		Logger.i(TAG, "++ LotsCrypto.PrepaySign3 R <- " + r);

		if (!RES_RESULT_SUCCESS.equals(r.substring(0, 6))) {
			return ApduStatusDefine.STATUS_ERROR_SECURITY;
		} 		
		
		// The log is written only after PrepaySign3 succeeds, so a signing failure leaves no
		// balance record.
		insertTransactionLog(cmdMsg.getP1(), remainBalEP, ntEp, cshBalEP_remain, cshAMT, milBalEP_remain, milAMT);	
		

		// Sub data is stored only when P2 selected it and parseData captured it.
		if(isSubdata)
			insertTransInfo();
		
		byte[] data = ByteUtil.toBytesFromHexString(r.substring(6));
		byte[] signMsg = new byte[data.length + 2];

		System.arraycopy(data, 0, signMsg, 0, data.length);
		System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, signMsg, data.length, ApduStatusDefine.STATUS_SUCCESS.length);

		return signMsg;
	}
	
	/**
	 *  EPBal 영역에 해당하는 정보만을 기록 한다.
	 *  
	 */
	private void insertTransactionLog(byte[] tAG, int balEp, int ntEp) {
		// Records only the EP balance fields; all four cash and mileage values are set to 0.
		insertTransactionLog( tAG,  balEp,  ntEp, 0,0,0,0 );
	}
	
	private void insertTransactionLog(byte[] tAG, int balEp, int ntEp, int cshBal, int cshAmt, int milBal, int milAMT) {
		Logger.d(TAG, "[insertTransactionLog]");

		// The tag byte stays 0 unless P1 is a purchase.
		byte[] tRT = new byte[1]; 
		if(Arrays.equals(CmdPurchaseCard.PARAM_PURCHASE, tAG)) {
			System.arraycopy(TRT_PRE_PURCHASE, 0, tRT, 0, TRT_PRE_PURCHASE.length); //선불거래 
		} 
		
		ResponseMH52Msg log = new ResponseMH52Msg();

		// MH Data Setting
		log.setTAG(  HexUtil.padding(  ByteUtil.byteArrayToHexString(tRT), 2));
		// The fixed length 25 is written as hex "19" in two characters.
		log.setLEN( HexUtil.padding( Integer.toHexString(25), 2));
		
		//사용후 잔액
		log.setBAL_EP(HexUtil.padding(Integer.toHexString(balEp), 8));
		log.setNT_EP(HexUtil.padding(HexUtil.toHexString(ntEp), 8));

		// Request Amount 
		log.setAMT( HexUtil.padding( ByteUtil.byteArrayToHexString(mPda), 8)); 
		
		// ID_SAMCENTER stays null when the card file has no INFO or decryption yields null.
		String ID_SAMCENTER = null;
		String decData = null;
		if(getCardInfoFile().getINFO() != null)
			decData = LotsCrypto.DecryptDBData(getCardInfoFile().getINFO(),  DeviceUtil.getDeviceUUID(context, true)); 
		Logger.d(TAG, "++ getCardInfoFile.decData <- " + decData);
		if (decData != null) {
			CardInfoFileItem item = new CardInfoFileItem(decData.substring(6));
			HashMap<String, String> map = item.getCardInfoFile();
			ID_SAMCENTER = map.get("ID_CENTER");
		}

		
		log.setID_SAMCENTER( HexUtil.padding(ID_SAMCENTER, 2)); 
		log.setID_SAM( HexUtil.padding( ByteUtil.byteArrayToHexString(id_psam), 16));
		log.setNT_SAM( HexUtil.padding( ByteUtil.byteArrayToHexString(nt_psam), 8));

		// 가잔불 장애대응 	
		log.setCSH_BAL_EP(HexUtil.padding(Integer.toHexString(cshBal), 8));
		log.setCSH_AMT	 (HexUtil.padding(Integer.toHexString(cshAmt), 8));
		
		log.setMIL_BAL_EP(HexUtil.padding(Integer.toHexString(milBal), 8));
		log.setMIL_AMT	 (HexUtil.padding(Integer.toHexString(milAMT), 8));
		
		Logger.i(TAG, "++ insertTransactionLog -> " + log.toString());
		int amtPda = HexUtil.toInt( ByteUtil.byteArrayToHexString(mPda));
		// The card profile manager is looked up by key and cast, then stores the assembled log as
		// a balance record.
		CardProfileManager mgr = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		mgr.insertBalance(log);		
	}
	
	private void insertTransInfo() {
		
		// Marks for other code in this process that sub data was stored during the current
		// command.
		INSERT_SUB_DATA = true;
		
		StringBuffer subData = new StringBuffer(); 
		subData.append( ByteUtil.byteArrayToHexString( sub_data ));
		
		CardProfileManager mgr = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
		mgr.insertTransInfo(subData.toString());
	}
	
	private void parseData(byte[] arData, boolean isSubData) {
		Logger.d(TAG, ">> parseData -> " + ByteUtil.toHexString(arData) + ", subdata -> " + isSubData);
		
		this.isSubData = isSubData;
		int index = 0;
		
		// Layout: bytes 0–7 hold the PSAM id, 8–11 the counter, 12–13 sc_psam and 14–17 sign2, and
		// index advances past each field.
		System.arraycopy(arData, index, id_psam, 0, id_psam.length); // 8 byte
		index += id_psam.length;
		System.arraycopy(arData, index, nt_psam, 0, nt_psam.length); // 4 byte
		index += nt_psam.length;
		System.arraycopy(arData, index, sc_psam, 0, sc_psam.length); // 2 byte
		index += sc_psam.length;
		System.arraycopy(arData, index, sign2, 0, sign2.length); // 4 byte
		index += sign2.length;

		Logger.w(TAG, "++ id_psam -> " + ByteUtil.toHexString(id_psam));
		Logger.w(TAG, "++ nt_psam -> " + ByteUtil.toHexString(nt_psam));
		Logger.w(TAG, "++ sc_psam -> " + ByteUtil.toHexString(sc_psam));
		Logger.w(TAG, "++ sign2 -> " + ByteUtil.toHexString(sign2));
		
		if( isSubData ) { // 공통 데이터 18 byte 이후가 sub data
			int pl = ByteUtil.byteArrayToInt(IS_LC_DATA); 
			// The sub-data length is the total minus 18. A 70-byte field gives 52 bytes, which
			// matches the 104 hex characters used in verification.
			int ll = arData.length - pl;
			sub_data = new byte[ll];
			System.arraycopy(arData, index, sub_data, 0, ll); // length
			index += sub_data.length;
			
			Logger.w(TAG, "++ sub_data -> " + ByteUtil.toHexString(sub_data));
		}
	}
}
