/*
 * Answers a Get Data command APDU from locally stored system information records. P2 picks one of
 * six record types, and getSystemInfo loads that record through the card profile manager, seeding
 * the table first if it is empty. The expected Le for that type decides the reply: on a mismatch,
 * a two-byte 6C status carrying the expected length; otherwise, the record bytes followed by the
 * success status word. Any other P2 gets a parameter error.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdGetData;
import kr.co.teltetor.hce.db.vo.SystemInfo;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RespGetData extends BaseRespMsg {
    private static final String TAG = RespGetData.class.getSimpleName();

    /**
     * P2 values 0x01 to 0x06 map to the record types "1" to "6" passed to getSystemInfo.
     */
    private static final byte[] PARAM_P2_CHIP = new byte[]{0x01};
    private static final byte[] PARAM_P2_MADE = new byte[]{0x02};
    private static final byte[] PARAM_P2_CHARGE = new byte[]{0x03};
    private static final byte[] PARAM_P2_CARD_LIFE_CYCLE = new byte[]{0x04};
    private static final byte[] PARAM_P2_AUTO = new byte[]{0x05};
    private static final byte[] PARAM_P2_ISSUE_DATE = new byte[]{0x06};

    /**
     * Expected Le for each P2 value; a request whose Le differs is answered with SW1 followed by
     * the value here.
     */
    private static final byte[] PARAM_LE_CHIP = new byte[]{0x08};
    private static final byte[] PARAM_LE_MADE = new byte[]{0x04};
    private static final byte[] PARAM_LE_CHARGE = new byte[]{0x04};
    private static final byte[] PARAM_LE_CARD_LIFE_CYCLE = new byte[]{0x01};
    private static final byte[] PARAM_LE_AUTO = new byte[]{0x04};
    private static final byte[] PARAM_LE_ISSUE_DATE = new byte[]{0x04};
    /**
     * First status byte of the wrong-length reply; under ISO 7816-4 a 6C status tells the reader
     * to resend with the Le given in the second byte.
     */
    private static final byte[] SW1 = new byte[]{(byte) 0x6C};

    public RespGetData(Context context) {
        super(context);
    }

    @Override
    public byte[] processCmdApdu(BaseCmdMsg cmd) {
        if (cmd == null) return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;

        // Any other BaseCmdMsg subtype makes this cast throw ClassCastException.
        CmdGetData cmdMsg = (CmdGetData) cmd;
        Logger.d(TAG, ">> processCmdApdu");

        // 1. 선택된 DF check
        if (!enableCard()) {
            return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;
        }

        // Each branch below repeats the same steps for its own type. The record is fetched before
        // Le is compared, so a missing record yields STATUS_ERROR_NOT_RECORD even when Le is also
        // wrong.
        if (Arrays.equals(PARAM_P2_CHIP, cmdMsg.getP2())) {
            byte[] chipInfo = getSystemInfo("1");
            if(chipInfo == null) return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            // Example: P2 0x01 with Le 0x10 gives the reply {0x6C, 0x08}, telling the reader the
            // expected length is 8.
            if (!Arrays.equals(PARAM_LE_CHIP, cmdMsg.getLe())) {
                byte[] respApdu = new byte[2];

                System.arraycopy(SW1, 0, respApdu, 0, SW1.length);
                // Copies the expected Le right after SW1, giving a two-byte reply with no data.
                System.arraycopy(PARAM_LE_CHIP, 0, respApdu, SW1.length, PARAM_LE_CHIP.length);

                return respApdu;
            } else {
                // Leaves room for the record bytes plus a two-byte status word; the record length
                // itself is whatever the stored hex string decodes to.
                byte[] respApdu = new byte[chipInfo.length + 2];
                System.arraycopy(chipInfo, 0, respApdu, 0, chipInfo.length);
                System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, respApdu, chipInfo.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return respApdu;
            }
        }
        else if (Arrays.equals(PARAM_P2_MADE, cmdMsg.getP2())) {
            byte[] madeInfo = getSystemInfo("2");
            if(madeInfo == null) return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            if (!Arrays.equals(PARAM_LE_MADE, cmdMsg.getLe())) {
                byte[] respApdu = new byte[2];

                System.arraycopy(SW1, 0, respApdu, 0, SW1.length);
                System.arraycopy(PARAM_LE_MADE, 0, respApdu, SW1.length, PARAM_LE_MADE.length);

                return respApdu;
            } else {
                byte[] respApdu = new byte[madeInfo.length + 2];
                System.arraycopy(madeInfo, 0, respApdu, 0, madeInfo.length);
                System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, respApdu, madeInfo.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return respApdu;
            }
        }
        else if (Arrays.equals(PARAM_P2_CHARGE, cmdMsg.getP2())) {
            byte[] chargeInfo = getSystemInfo("3");
            if(chargeInfo == null) return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            if (!Arrays.equals(PARAM_LE_CHARGE, cmdMsg.getLe())) {
                byte[] respApdu = new byte[2];

                System.arraycopy(SW1, 0, respApdu, 0, SW1.length);
                System.arraycopy(PARAM_LE_CHARGE, 0, respApdu, SW1.length, PARAM_LE_CHARGE.length);

                return respApdu;
            } else {
                byte[] respApdu = new byte[chargeInfo.length + 2];
                System.arraycopy(chargeInfo, 0, respApdu, 0, chargeInfo.length);
                System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, respApdu, chargeInfo.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return respApdu;
            }
        }
        else if (Arrays.equals(PARAM_P2_CARD_LIFE_CYCLE, cmdMsg.getP2())) {
            byte[] cardLifeCycleInfo = getSystemInfo("4");
            if(cardLifeCycleInfo == null) return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            if (!Arrays.equals(PARAM_LE_CARD_LIFE_CYCLE, cmdMsg.getLe())) {
                byte[] respApdu = new byte[2];

                System.arraycopy(SW1, 0, respApdu, 0, SW1.length);
                System.arraycopy(PARAM_LE_CARD_LIFE_CYCLE, 0, respApdu, SW1.length, PARAM_LE_CARD_LIFE_CYCLE.length);

                return respApdu;
            } else {
                byte[] respApdu = new byte[cardLifeCycleInfo.length + 2];
                System.arraycopy(cardLifeCycleInfo, 0, respApdu, 0, cardLifeCycleInfo.length);
                System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, respApdu, cardLifeCycleInfo.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return respApdu;
            }
        }
        else if (Arrays.equals(PARAM_P2_AUTO, cmdMsg.getP2())) {
            byte[] autoChargeInfo = getSystemInfo("5");
            if(autoChargeInfo == null) return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            if (!Arrays.equals(PARAM_LE_AUTO, cmdMsg.getLe())) {
                byte[] respApdu = new byte[2];

                System.arraycopy(SW1, 0, respApdu, 0, SW1.length);
                System.arraycopy(PARAM_LE_AUTO, 0, respApdu, SW1.length, PARAM_LE_AUTO.length);

                return respApdu;
            } else {
                byte[] respApdu = new byte[autoChargeInfo.length + 2];
                System.arraycopy(autoChargeInfo, 0, respApdu, 0, autoChargeInfo.length);
                System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, respApdu, autoChargeInfo.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return respApdu;
            }
        }
        else if (Arrays.equals(PARAM_P2_ISSUE_DATE, cmdMsg.getP2())) {
            byte[] issueDateInfo = getSystemInfo("6");
            if(issueDateInfo == null) return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            if (!Arrays.equals(PARAM_LE_ISSUE_DATE, cmdMsg.getLe())) {
                byte[] respApdu = new byte[2];

                System.arraycopy(SW1, 0, respApdu, 0, SW1.length);
                System.arraycopy(PARAM_LE_ISSUE_DATE, 0, respApdu, SW1.length, PARAM_LE_ISSUE_DATE.length);

                return respApdu;
            } else {
                byte[] respApdu = new byte[issueDateInfo.length + 2];
                System.arraycopy(issueDateInfo, 0, respApdu, 0, issueDateInfo.length);
                System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, respApdu, issueDateInfo.length, ApduStatusDefine.STATUS_SUCCESS.length);

                return respApdu;
            }
        } else {
            // Reached for any P2 outside 0x01 to 0x06, including a null P2, since Arrays.equals
            // returns false when only one side is null.
            return ApduStatusDefine.STATUS_ERROR_PARAM;
        }
    }

    private byte[] getSystemInfo(String type) {

        // Looks up the card profile manager by its registry key on each call; no reference is kept
        // between commands.
        CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
        // This first select only tests whether the table is empty; the type-specific select
        // follows.
        ArrayList<SystemInfo> systemInfoArrayList = cardProfileManager.selectSystemInfo();
        // Seeds the table with the manager's default list when it holds no rows, so a type lookup
        // on an empty store runs against the seeded rows.
        if(systemInfoArrayList.size() == 0) cardProfileManager.insertSystemInfo(cardProfileManager.makeSystemInfoList());

        Logger.d(TAG, ">> getSystemInfo (" + type + ")-> ");
        // Only the first matching row is used; any further rows of the same type are ignored.
        ArrayList<SystemInfo> results = cardProfileManager.selectSystemInfo(type);

        if(results != null && results.size() > 0) {
            SystemInfo systemInfo = results.get(0);

            // A row whose DATA is null falls through to the null return, which the caller turns
            // into STATUS_ERROR_NOT_RECORD.
            if(systemInfo.getDATA() != null) {
                return ByteUtil.toBytesFromHexString(systemInfo.getDATA());
            }
        }

        return null;
    }
}
