/*
 * Handles an update-parameters command APDU by validating it, splitting its data field into
 * fixed-width parameter buffers, recording the transaction and starting SendApduService for the
 * rest of the work. processCmdApdu runs its checks in a set order: null command, card enabled, Lc
 * value, data length, then network connection. parseData is reached only after the data length is
 * confirmed, so its fixed offsets always fit the array. The parsed buffers are static, so every
 * instance shares them and each parse overwrites them.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdUpdateParams;
import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RespUpdateParams extends BaseRespMsg {

    private static final String TAG = RespUpdateParams.class.getSimpleName();

	private static final int le_length = 35;

	private final boolean OFFLINE_TRANSACTION = false;
    private final boolean SEND_TO_READER = true;

    private static final byte[] id_sam_center = new byte[1];
    private static final byte[] id_sam = new byte[8];
    private static final byte[] par = new byte[2];
    private static final byte[] c = new byte[8];
    private static final byte[] sign2 = new byte[4];

    /**
     * 1 + 8 + 2 + 8 + 4 = 23 bytes; longer data passes the check, and parseData ignores the extra
     * bytes.
     */
    private static final int data_length =
            id_sam_center.length + id_sam.length + par.length + c.length + sign2.length;

    private static final byte[] SW1 = new byte[] { 0x6c };

    public RespUpdateParams(Context context) {
        super(context);
    }

    /**
     * CAPDU 메시지의 유효성 검사 및 RAPDU 메시지 송신
     * @param cmdMsg 카드에서 전달받은 메시지 객체
     */
    @Override
    public byte[] processCmdApdu(BaseCmdMsg cmdMsg) {

        if(cmdMsg == null)
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;

        CmdUpdateParams msg = (CmdUpdateParams) cmdMsg;

        Logger.d(TAG, ">> processCmdApdu");

        // enable check. DF disable block check
		if(!enableCard())
			return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;

        // check LC
        if(!Arrays.equals(CmdUpdateParams.FIELD_LC, msg.getLc()))
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;

        // check data
        if(msg.getData() == null || msg.getData().length < data_length)
            return ApduStatusDefine.STATUS_ERROR_DATA;

        // check network connection
        if(DeviceUtil.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED)
			return ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT;

        parseData(msg.getData());

        recordApduTransaction(Integer.toString(2), getNTep() ,msg.getCmd(), null, OFFLINE_TRANSACTION, SEND_TO_READER);

        // The service learns which command started it through the CMD_TYPE extra, here the simple
        // class name.
        Intent i = new Intent(context, SendApduService.class);
		i.putExtra("CMD_TYPE", TAG);
		context.startService(i);

        // Returns null rather than status bytes once the service has been started; each failed
        // check above returns its own error status instead.
        return null;
    }

    /**
     * Offsets 0, 1, 9, 11 and 19 are running sums of the field lengths, so par takes bytes 9 and
     * 10; they must change together with the array sizes.
     */
    private void parseData(byte[] data) {
        System.arraycopy(data, 0, id_sam_center, 0, id_sam_center.length);
        System.arraycopy(data, 1, id_sam, 0, id_sam.length);
        System.arraycopy(data, 9, par, 0, par.length);
        System.arraycopy(data, 11, c, 0, c.length);
        System.arraycopy(data, 19, sign2, 0, sign2.length);
    }

}
