/*
 * Answers a read-balance command by branching on P1. One branch returns the stored balance and the
 * other a count value, each as bytes from a hex string followed by the success status word. Both
 * branches first require Le to equal CmdReadBalance.FIELD_LE; otherwise the reply is SW1 followed
 * by that expected Le. Balance and card info records are decrypted with the device UUID, and the
 * first six characters of each decrypted text are skipped before parsing. A balance above the
 * card's maximum from the info file is refused with a data error.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdReadBalance;
import kr.co.teltetor.hce.card.vo.CardBalanceItem;
import kr.co.teltetor.hce.card.vo.CardInfoFileItem;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RespReadBalance extends BaseRespMsg {

    private static final String TAG = RespReadBalance.class.getSimpleName();
    /**
     * First byte of the two-byte reply sent when Le does not match; the second byte is
     * CmdReadBalance.FIELD_LE.
     */
    private static final byte[] SW1 = { 0x6C };

    public RespReadBalance(Context context) {
        super(context);
    }


    @Override
    public byte[] processCmdApdu(BaseCmdMsg cmdMsg) {


        // A null command gets the length error status instead of an exception.
        if (cmdMsg == null)
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;

        byte[] result = null;
        CardBalance cardBalance = null;
        CardInfoFile cardInfoFile = null;

        // The caller must pass a CmdReadBalance; any other subtype throws ClassCastException here.
        CmdReadBalance cmdReadBalance = (CmdReadBalance) cmdMsg;

        Logger.d(TAG, ">> processCmdApdu");
        if( Arrays.equals(CmdReadBalance.FIELD_P1_BALANCE, cmdReadBalance.getP1()) ){
            byte[] P1Le = cmdReadBalance.getLe();
            // A wrong Le ends processing before any database read, so no record is decrypted for a
            // rejected command.
            if( !Arrays.equals(CmdReadBalance.FIELD_LE, P1Le) ) {
                result = new byte[2];
                System.arraycopy( SW1 , 0, result, 0, SW1.length);
                System.arraycopy( CmdReadBalance.FIELD_LE , 0, result, SW1.length, CmdReadBalance.FIELD_LE.length);
                return result;
            }

            cardBalance = this.getCardBalance();
            // With no balance record, a four-byte zero balance is reported as success, not as an
            // error.
            if (cardBalance == null)
            {
                byte[] balancePart = {0x00, 0x00, 0x00, 0x00};
                result = new byte[balancePart.length + ApduStatusDefine.STATUS_SUCCESS.length];
                System.arraycopy( balancePart, 0, result, 0, balancePart.length);
                System.arraycopy( ApduStatusDefine.STATUS_SUCCESS, 0, result, balancePart.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return result;
            }

            {
                String balance_ep = null;
                // The device UUID is passed as the decryption key input; BAL_EP in the parsed
                // fields holds the balance as hex text.
                String decData = LotsCrypto.DecryptDBData(cardBalance.getBALANCE(), DeviceUtil.getDeviceUUID(this.context, true));
                Logger.d(TAG, "++ cardBalance decrypted");
                CardBalanceItem cardBalanceItem = new CardBalanceItem(decData.substring(6));
                HashMap<String, String> data = cardBalanceItem.getData();
                balance_ep = data.get("BAL_EP");

                // The card info file supplies the maximum balance, so without it no balance is
                // returned at all.
                cardInfoFile = this.getCardInfoFile();
                if (cardInfoFile == null)
                    return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

                String cardInfoDecData = LotsCrypto.DecryptDBData(cardInfoFile.getINFO(), DeviceUtil.getDeviceUUID(this.context, true));
                CardInfoFileItem cardInfoFileItem = new CardInfoFileItem(cardInfoDecData.substring(6));
                // Both values are parsed from hex: BAL_MAX "000186A0" is 100000, so a BAL_EP of
                // "000186A1" (100001) is rejected below.
                long max = HexUtil.toLong(cardInfoFileItem.getValue("BAL_MAX"));
                long bal = HexUtil.toLong(balance_ep);

                Logger.d(TAG, "++ maxBalance -> " +  max + ", dbBalance -> " + bal);

                if (max < bal) {
                    // Records which error was sent before returning the data error status.
                    this.RES_STATUS_ERR_DATA_TYPE = "STATUS_ERROR_DATA_02";
                    return ApduStatusDefine.STATUS_ERROR_DATA_02;
                }

                // The payload is BAL_EP converted directly, so its length sets the reply length:
                // eight hex digits give four bytes, plus two status bytes.
                byte[] balancePart = ByteUtil.toBytesFromHexString(balance_ep);

                result = new byte[balancePart.length + ApduStatusDefine.STATUS_SUCCESS.length];
                System.arraycopy( balancePart, 0, result, 0, balancePart.length);
                System.arraycopy( ApduStatusDefine.STATUS_SUCCESS, 0, result, balancePart.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return result;
            }
        } else if( Arrays.equals(CmdReadBalance.FIELD_P1_COUNT, cmdReadBalance.getP1()) ) {
            byte[] P1Le = cmdReadBalance.getLe();
            if( !Arrays.equals(CmdReadBalance.FIELD_LE, P1Le) ) {
                result = new byte[2];
                System.arraycopy( SW1, 0, result, 0, SW1.length);
                System.arraycopy( CmdReadBalance.FIELD_LE, 0, result, SW1.length, CmdReadBalance.FIELD_LE.length);
                return result;
            }

            cardInfoFile = this.getCardInfoFile();
            if (cardInfoFile == null)
                return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            // NT_EP from the card info file is the starting value; when shorter than eight
            // characters it is padded to eight, and null is left as is.
            String balance_ep = cardInfoFile.getNT_EP();
            if(balance_ep != null && balance_ep.length() < 8)
                balance_ep = HexUtil.padding(cardInfoFile.getNT_EP(), 8);

            cardBalance = this.getCardBalance();
            if (cardBalance != null)
            {
                String decData = LotsCrypto.DecryptDBData(cardBalance.getBALANCE(), DeviceUtil.getDeviceUUID(this.context, true));
                Logger.d(TAG, "++ cardBalance decrypted");

                CardBalanceItem cardBalanceItem = new CardBalanceItem(decData.substring(6));
                HashMap<String, String> data = cardBalanceItem.getData();

                // The larger counter wins: info file "0000000A" (10) against balance record
                // "0000000C" (12) sends "0000000C".
                if (HexUtil.toInt(balance_ep) < HexUtil.toInt(data.get("NT_EP")))
                    balance_ep = HexUtil.padding(data.get("NT_EP"), 8);
            }

            byte[] balancePart = ByteUtil.toBytesFromHexString(balance_ep);

            result = new byte[balancePart.length + ApduStatusDefine.STATUS_SUCCESS.length];
            System.arraycopy( balancePart, 0, result, 0, balancePart.length);
            System.arraycopy( ApduStatusDefine.STATUS_SUCCESS, 0, result, balancePart.length, ApduStatusDefine.STATUS_SUCCESS.length);

            return result;
        }

        // Any other P1 value gets the not-supported status.
        return ApduStatusDefine.STATUS_ERROR_NOT_SUPPORT;
    }
}
