/*
 * Handles a Complete Credit command APDU. It checks that the card is enabled, then the Lc, the
 * data and the network connection, and splits the command data into static fields. It then records
 * the transaction and starts SendApduService instead of answering directly.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdCompleteCredit;
import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RespCompleteCredit extends BaseRespMsg {
    private static final String TAG = RespCompleteCredit.class.getSimpleName();

    /**
     * The parsed fields are static, so every instance shares them and each parseData call
     * overwrites the values left by the previous command.
     */
    private static byte[] id_lsam_center = new byte[1];
    private static byte[] id_lsam = new byte[8];
    private static byte[] nt_lsam = new byte[4];
    private static byte[] sign2 = new byte[4];
    private static byte[] date = new byte[4];
    private static final byte[] SW1 = new byte[]{(byte) 0x6C};

    /**
     * Fixed flags handed to recordApduTransaction for every command this class records.
     */
    private final boolean OFFLINE_TRANSACTION = false;
    private final boolean SEND_TO_READER = true;

    public RespCompleteCredit(Context context) {
        super(context);
    }

    @Override
    public byte[] processCmdApdu(BaseCmdMsg cmd) {
        if (cmd == null) return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;

        CmdCompleteCredit cmdMsg = (CmdCompleteCredit) cmd;
        Logger.v(TAG, ">> processCmdApdu");

        // 1. 선택된 DF check
        if (!enableCard()) {
            return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;
        }

        // 2. Check Lc
        if (!Arrays.equals(CmdCompleteCredit.FIELD_LC, cmdMsg.getLc())) {
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
        }

        // 3. Check Data
        if (cmdMsg.getData() == null) {
            return ApduStatusDefine.STATUS_ERROR_DATA;
        }

        // 4. Check network connection
        if (DeviceUtil.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED) {
            return ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT;
        }

        parseData(cmdMsg.getData());

        // 5. Transaction 처리
        recordApduTransaction(Integer.toString(2), getNTep(), cmdMsg.getCmd(), null, OFFLINE_TRANSACTION, SEND_TO_READER);

        // The service learns which command to handle from the CMD_TYPE extra, whose value is this
        // class's simple name.
        Intent intent = new Intent(context, SendApduService.class);
        intent.putExtra("CMD_TYPE", TAG);
        context.startService(intent);

        // Null means this method produces no response bytes; it returns right after starting the
        // service.
        return null;
    }

    /**
     * Complete Credit Command Data 파싱
     */
    private void parseData(byte[] data) {
        // The fields are read back to back as 1 + 8 + 4 + 4 + 4 bytes, so data needs at least 21
        // bytes or System.arraycopy throws IndexOutOfBoundsException; for example, date comes from
        // offsets 17 to 20.
        int offset = 0;
        System.arraycopy(data, offset, id_lsam_center, 0, id_lsam_center.length);
        offset += id_lsam_center.length;

        System.arraycopy(data, offset, id_lsam, 0, id_lsam.length);
        offset += id_lsam.length;

        System.arraycopy(data, offset, nt_lsam, 0, nt_lsam.length);
        offset += nt_lsam.length;

        System.arraycopy(data, offset, sign2, 0, sign2.length);
        offset += sign2.length;

        System.arraycopy(data, offset, date, 0, date.length);
    }
}
