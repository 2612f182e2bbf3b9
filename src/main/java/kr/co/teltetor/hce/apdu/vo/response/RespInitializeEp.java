/*
 * Handles the Initialize EP command for charge, charge-cancel and update requests by checking the
 * card state, the request length and the balance limits. An accepted request is recorded as
 * transaction type "1" and handed to SendApduService, and null is returned. A rejected request
 * returns a status word at once.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.HashMap;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdInitializeEp;
import kr.co.teltetor.hce.card.vo.CardInfoFileItem;
import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RespInitializeEp extends BaseRespMsg {
	private static final String TAG = "RespInitializeEp";

	private static final byte[] SW1 = { (byte)0x6C };

	/**
	 * Offline Test 모드는 사용하지 말것
	 */
	private final boolean OFFLINE_TRANSACTION = false;
	private final boolean SEND_TO_READER = true;
	
	public RespInitializeEp(Context context) {
		super(context);
	}

	public byte[] processCmdApdu(BaseCmdMsg resMsg) { 
		byte[] retVal = null;
		
		if (resMsg == null ) {
			return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
		}

		// A blocked card is refused before the command is even cast or read.
		if(!enableCard()) 
			return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;
		
		CmdInitializeEp cmdMsg 	= (CmdInitializeEp) resMsg;
		
		Logger.d(TAG, ">> processCmdApdu");
		// 충전 / 충전취소
		if( Arrays.equals(CmdInitializeEp.PARAM_CANCELCHARGE, cmdMsg.getP1()) || 
				Arrays.equals(CmdInitializeEp.PARAM_CHARGE, cmdMsg.getP1()))
		{
			// Charge and cancel requests must carry exactly the Lc fixed by CmdInitializeEp, and
			// then a data field.
			if (!Arrays.equals(CmdInitializeEp.FIELD_LC, cmdMsg.getLc())) {
				return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
			} 
			else if (cmdMsg.getData() == null) {
				return ApduStatusDefine.STATUS_ERROR_DATA;
			}
			
			// The data bytes are read as one hexadecimal number, so 00 00 27 10 gives an amount of
			// 10000.
			int mLda = HexUtil.toInt( ByteUtil.toHexString(cmdMsg.getData()));
			
			if(getCardInfoFile() == null)
				return ApduStatusDefine.STATUS_ERROR_PARAM;
			
			// The network is checked before decryption, so an offline phone never reaches the
			// crypto or balance lookups.
			if(DeviceUtil.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED) {
		        return ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT;
			}		
        			
			String decData = LotsCrypto.DecryptDBData(getCardInfoFile().getINFO(), DeviceUtil.getDeviceUUID(context, true));
			Logger.d(TAG, "++ getCardInfoFile.decData decrypted");
			// The first six characters of the decrypted text are dropped before the card-info
			// fields are parsed.
			CardInfoFileItem item = new CardInfoFileItem(decData.substring(6));
			HashMap<String, String> map = item.getCardInfoFile();
			Logger.d(TAG, ">> cardInfoFile -> fields = " + map.size());
			
	        long balMax =  HexUtil.toLong( map.get("BAL_MAX") );
	        
	        CardBalance cardbal = getCardBalance(); 
	        int balanceEp = getBalanceMoney(cardbal);
			int amt  = getBalanceAmt(cardbal);
			
	        Logger.d(TAG, ">> mLDA = " + mLda + ", balanceEp = " + balanceEp + ", balMax = " + balMax + ", amt = " + amt);

	        if( Arrays.equals(CmdInitializeEp.PARAM_CHARGE, cmdMsg.getP1()) ) {
				// A charge is refused only when the new balance would pass BAL_MAX. With balMax
				// 500000, balance 495000 and mLda 10000, the total of 505000 is too high, while
				// exactly 500000 is allowed.
				if( balMax < balanceEp + mLda) {	// 충전 불가
					return ApduStatusDefine.STATUS_ERROR_CHARGE_MAX;
				}
	        }
	        else if( Arrays.equals(CmdInitializeEp.PARAM_CANCELCHARGE, cmdMsg.getP1()) ) {
				// A cancel must match the amount held in the current balance record exactly; any
				// other value is refused.
				if( amt != mLda) {	// 충전취소 불가
					return ApduStatusDefine.STATUS_ERROR_ACCOUNT;
				} 
	        }
			
			// The raw command is recorded with no response bytes before the service is started
			// under this class's tag.
			recordApduTransaction(Integer.toString(1),getNTep(), cmdMsg.getCmd(), null, OFFLINE_TRANSACTION, SEND_TO_READER);

			Intent sendService = new Intent(context, SendApduService.class);
			sendService.putExtra("CMD_TYPE", TAG);
			context.startService(sendService);
			
		}
		else if( Arrays.equals(CmdInitializeEp.PARAM_REFUND, cmdMsg.getP1()) ||
				Arrays.equals(CmdInitializeEp.PARAM_UPDATE, cmdMsg.getP1()))
		{
			if (Arrays.equals(CmdInitializeEp.PARAM_REFUND, cmdMsg.getP1())) {
				return ApduStatusDefine.STATUS_ERROR_NOT_SUPPORT;
			}

			// Refund has already returned above, so only update requests reach this point.
			int balEP = getMilBalanceMoney(getCardBalance());
			
			if( Arrays.equals(CmdInitializeEp.PARAM_REFUND, cmdMsg.getP1()) &&  balEP > 0) {
					return ApduStatusDefine.STATUS_ERROR_NOT_SUPPORT;
			}
			
			recordApduTransaction(Integer.toString(1),getNTep(), cmdMsg.getCmd(), null, OFFLINE_TRANSACTION, SEND_TO_READER);
			
			Intent sendService = new Intent(context, SendApduService.class);
			sendService.putExtra("CMD_TYPE", TAG);
			context.startService(sendService);
		}
		else { 
			// error processing.
			return ApduStatusDefine.STATUS_ERROR_PARAM;
		}
		
		// retVal is never assigned, so every accepted request returns null and only the early
		// returns carry a status word.
		return retVal; /* 추가적인 에러를 전송 하지 않음. send */ 
	}	

}
