/*
 * Builds a usage history on the server from two paid charges and one MH83 payment of 3000. It then
 * checks MH61 paging, type filtering and date ranges, and the MH94 summary for the current month
 * and for a month with no activity.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH61Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH94Msg;

/** Usage history through RailPlusHce against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends HceTestBase {

    /**
     * Calls MH61 for the current card id, passing type, page number, rows per page and the
     * yyyyMMdd date range through unchanged.
     */
    private ResponseMH61Msg history(int type, int pageNo, int pageRow, String from, String to) throws Exception {
        return (ResponseMH61Msg) ok(l -> hce.requestMH61(hce.getCardId(), type, pageNo, pageRow, from, to, l));
    }

    @Test
    public void historyListsTheServersRecordsPagedAndByMonth() throws Exception {
        issueCard();
        charge(10000);
        charge(20000);
        ok(l -> hce.requestMH83(3000, "member1", l));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

        // With one row per page, all three records still count in TOT_COUNT. The first row is the
        // last one made, the 3000 payment, with type 2.
        ResponseMH61Msg page1 = history(0, 1, 1, today, today);
        assertEquals(3, page1.getTOT_COUNT());
        assertEquals(1, page1.getCOUNT());
        assertEquals(3000, page1.getLIST().get(0).getTXN_AMT());
        assertEquals(2, page1.getLIST().get(0).getTYPE());
        // Type 3, page 2 of one row, gives the first 10000 charge. Type 4 finds nothing, and a
        // range within 2000 gives no rows.
        assertEquals(10000, history(3, 2, 1, "", "").getLIST().get(0).getTXN_AMT());
        assertEquals(0, history(4, 1, 10, "", "").getTOT_COUNT());
        assertEquals(0, history(0, 1, 10, "20000101", "20001231").getTOT_COUNT());
        assertEquals("Unknown history type 9", call(l -> hce.requestMH61(hce.getCardId(), 9, 1, 10, "", "", l)).value);

        ResponseMH94Msg month = (ResponseMH94Msg) ok(l -> hce.requestMH94(today.substring(0, 6), l));
        assertEquals(30000, month.getTOT_CHARGE_AMT());
        // 30000 charged minus 3000 used leaves a balance of 27000.
        assertEquals(27000, month.getBALANCE());
        assertEquals(3000, month.getTOT_USE_AMT());
        assertEquals(100.0, month.getNORMAL_CHARGE_PCT(), 0);
        assertEquals(0, ((ResponseMH94Msg) ok(l -> hce.requestMH94("200001", l))).getTOT_CHARGE_AMT());
    }
}
