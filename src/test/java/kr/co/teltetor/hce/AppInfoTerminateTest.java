package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseHeader;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH81Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH86Msg;
import kr.co.teltetor.hce.util.DeviceUtil;

/**
 * App info, push, common codes, log upload and terminate through RailPlusHce against
 * the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTerminateTest extends HceTestBase {

    @Test
    public void appInfoPushCodesAndLogUpload() throws Exception {
        ResponseMH81Msg mh81 = (ResponseMH81Msg) ok(l -> hce.requestMH81("0.9", "01012345678", l));
        assertEquals(1, mh81.getUPDATE_ST());
        assertEquals("1", PreferenceManager.getKeySHFAN_VER_PRE(context));
        assertEquals("000000", ok(l -> hce.requestMH82(1, l)));
        ResponseMH86Msg mh86 = (ResponseMH86Msg) ok(l -> hce.requestMH86("BANK", l));
        assertEquals(mh86.getCOUNT(), mh86.getLIST().size());
        assertTrue(mh86.getCOUNT() > 0);

        CardProfileManager cpm = (CardProfileManager) hce.getManagerController().getManager("IDX_MGR_CARD_PROF");
        cpm.insertLog("2025-01-01 09:30:00.123 / ---> 00A4040007D4100000030001");
        cpm.insertLog("2025-01-01 09:30:00.140 / <--- 9000");
        ResponseMessage mh87 = (ResponseMessage) ok(hce::requestMH87);

        assertEquals("2 of 2 log lines are new", ((ResponseHeader) mh87.getHeader()).getRET_MSG());
        String logs = standin("logs?uuid=" + DeviceUtil.getDeviceUUID(context, true));
        assertTrue(logs, logs.contains("---> 00A4040007D4100000030001") && logs.contains("<--- 9000"));
    }

    @Test
    public void terminateClosesMembershipAndCard() throws Exception {
        issueCard();

        ok(l -> hce.requestMH95(hce.getCardId(), l));

        Result mh13 = call(hce::requestMH13);
        assertFalse(mh13.ok);
        assertEquals("Card " + hce.getCardId() + " is closed", mh13.value);
    }
}
