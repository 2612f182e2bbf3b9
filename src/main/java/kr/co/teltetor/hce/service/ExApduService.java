/*
 * Answers NFC reader commands while the phone emulates a card. Each command is logged as hex, and
 * its instruction byte is checked against the select instruction. A select by AID or file ID that
 * names one of three listed identifiers gets a not-found status. Every other command returns null,
 * which under the HostApduService contract sends no response from this method. saveLog stamps a
 * message with the current time and stores it through the card profile manager, which it gets from
 * the shared RailPlusHce instance.
 */
package kr.co.teltetor.hce.service;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.util.Arrays;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.CmdSelectCard;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class ExApduService extends HostApduService {
	private static final String			TAG = ExApduService.class.getSimpleName();



	@Override
	public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {

		String cmd = HexUtil.toHexString(commandApdu);
		Logger.w(TAG, "---> " + cmd);

		byte[] cls	= new byte[1];
		byte[] ins	= new byte[1];
		// The command must hold at least two bytes, or arraycopy throws; byte 0 is the class byte
		// and byte 1 the instruction byte.
		System.arraycopy(commandApdu, 0,	cls,	0, 1);
		System.arraycopy(commandApdu, 1,	ins,	0, 1);

		if (Arrays.equals(CmdSelectCard.FIELD_INS, ins)) {
			byte[] p1	= new byte[1];
			System.arraycopy(commandApdu, 2, p1, 0, 1);

			CmdSelectCard cmdData = new CmdSelectCard();
			cmdData.parseCmdSelectCard(commandApdu);

			// Selecting by name and selecting by file ID are handled alike: in both cases the data
			// field is read as an identifier.
			if (Arrays.equals(CmdSelectCard.PARAM_AID, cmdData.getP1()) || Arrays.equals(CmdSelectCard.PARAM_FID, cmdData.getP1())) {

				String aid = HexUtil.toHexString(cmdData.getData());

				if ("D4100000030001".equals(aid)) { // T-Money
					Logger.w(TAG, "<--- 6A82:T_MONEY_AID");
					return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
				}

				if ("D4100000140001".equals(aid)) { // CashBee
					Logger.w(TAG, "<--- 6A82:CASH_BEE_AID");
					return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
				}

				if ("D410000037E001".equals(aid)) {
					Logger.w(TAG, "<--- 6A82:CASH_BEE_AID");
					return ApduStatusDefine.STATUS_ERROR_NOT_FILE;
				}
			}
		}

		// A select naming any other identifier also ends here with null.
		return null;
	}

	@Override
	public void onDeactivated(int reason) {
	}

	private void saveLog(String logData) {

		String logInfo;
		// Milliseconds are kept so log lines written close together still sort in order.
		String nowDate		= DateUtil.format("yyyy-MM-dd HH:mm:ss.SSS", System.currentTimeMillis());
		logInfo	= String.format("%s / %s", nowDate, logData);

		// The cast assumes the manager registered under this key is a CardProfileManager; anything
		// else throws ClassCastException.
		CardProfileManager manager
				= (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
		manager.insertLog(logInfo);
	}
}
