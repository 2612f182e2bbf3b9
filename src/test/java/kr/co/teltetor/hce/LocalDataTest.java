/*
 * Exercises RailPlusHce and CardProfileManager on the local SQLite file korailplus.db, with no
 * server. Start-up must create every table named in R.array.CREATE_TABLE, start two services and
 * schedule job 1. The other tests check n-tuple rows, the log, charges, the APDU queue and card
 * records. newProcess drops the static database helper and RailPlusHce singleton, so the next
 * getInstance acts like a restart while the file stays on disk. hce() and cpm() call getInstance
 * on every use, so they always reach the current singleton.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.teltetor.hce.db.DBSQLiteOpenHelper;
import kr.co.teltetor.hce.db.vo.LogData;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH13Msg;
import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.service.SendJobService;

/**
 * Library start and local card data, without a server: RailPlusHce as a host app calls
 * it, on the SQL of res/values.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b0d9e8f77");
        // Runs before every test, so a singleton left by the previous test is dropped.
        newProcess();
    }

    /** A new process: the static singletons of the last one are gone, the database file stays. */
    private static void newProcess() throws Exception {
        Field helper = DBSQLiteOpenHelper.class.getDeclaredField("dbSQLiteOpenHelper");
        helper.setAccessible(true);
        // The helper is closed before it is nulled, so its connection is released before a new
        // helper opens the same file.
        if (helper.get(null) != null) {
            ((DBSQLiteOpenHelper) helper.get(null)).close();
        }
        helper.set(null, null);
        Field hce = RailPlusHce.class.getDeclaredField("railPlusHce");
        hce.setAccessible(true);
        hce.set(null, null);
    }

    private RailPlusHce hce() {
        // Builds the singleton on the first call after newProcess. That build runs start-up: it
        // creates the tables, starts the services and schedules the job.
        return RailPlusHce.getInstance(context);
    }

    private CardProfileManager cpm() {
        return (CardProfileManager) hce().getManagerController().getManager("IDX_MGR_CARD_PROF");
    }

    private Set<String> tablesOnDisk() {
        Set<String> names = new HashSet<>();
        // Opens the file read-only, apart from the library's helper, so the result shows what is
        // actually on disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("korailplus.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        } finally {
            db.close();
        }
        return names;
    }

    private Set<String> tablesOfCreateTable() {
        Set<String> names = new HashSet<>();
        // Takes the table name from each statement. assertTrue fails on any entry without this
        // prefix, so a statement of another shape cannot slip past the table check.
        Pattern p = Pattern.compile("CREATE TABLE IF NOT EXISTS (\\w+)");
        for (String sql : context.getResources().getStringArray(R.array.CREATE_TABLE)) {
            Matcher m = p.matcher(sql);
            assertTrue(sql, m.find());
            names.add(m.group(1));
        }
        return names;
    }

    @Test
    public void getInstanceCreatesEveryTableStartsTheServicesAndSchedulesJob1() {
        hce();

        Set<String> expected = tablesOfCreateTable();
        // Guards the array itself: it must name twelve distinct tables.
        assertEquals(12, expected.size());
        assertTrue(tablesOnDisk().containsAll(expected));
        // Job id 1 must be pending, with SendJobService as its service.
        assertEquals(SendJobService.class.getName(),
                context.getSystemService(JobScheduler.class).getPendingJob(1).getService().getClassName());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The started services are read in order: ApduService first, then SendApduService.
        assertEquals(ApduService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(SendApduService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void secondStartOnTheSameDatabaseKeepsTablesAndRows() throws Exception {
        // A row written before the restart must survive it, so the restart must neither drop nor
        // clear tables.
        hce().insertNntupleData("group", "kept");

        newProcess();
        hce().insertNntupleData("group2", "added");

        assertTrue(tablesOnDisk().containsAll(tablesOfCreateTable()));
        assertEquals(2, hce().selectNntupleData().size());
        // The older row comes first in selectNntupleData.
        assertEquals("kept", hce().selectNntupleData().get(0).get("logdata"));
    }

    @Test
    public void nntupleInsertSelectUpdateDelete() {
        RailPlusHce hce = hce();
        hce.insertNntupleData("a", "1");
        hce.insertNntupleData("b", "2");
        // Update and delete both find their row by trans_key, so only row a remains, now holding
        // 3.
        hce.updateNntupleData("a", "3");
        hce.deleteNntupleData("b");

        ArrayList<HashMap<String, String>> rows = hce.selectNntupleData();
        assertEquals(1, rows.size());
        assertEquals("a", rows.get(0).get("trans_key"));
        assertEquals("3", rows.get(0).get("logdata"));
        // reg_date is filled in by the library with a 14-character value.
        assertEquals(14, rows.get(0).get("reg_date").length());
    }

    @Test
    public void selectLogReturnsTheNewestLogFirst() {
        cpm().insertLog("2024-01-01 10:00:00.000 / first");
        cpm().insertLog("2024-01-01 10:00:01.000 / second");

        ArrayList<LogData> logs = hce().selectLog();
        assertEquals(2, logs.size());
        assertEquals("2024-01-01 10:00:01.000 / second", logs.get(0).getLOG());
        // Newest first is ordered by IDX descending, not by the log text.
        assertTrue(logs.get(0).getIDX() > logs.get(1).getIDX());
    }

    @Test
    public void logIsCappedAtOneHundredRowsDroppingTheOldest() {
        // There are 101 inserts, numbered 0 to 100. The cap of 100 drops only "log 0", which
        // leaves log 100 at the head and log 1 at the tail.
        for (int i = 0; i <= 100; i++) {
            cpm().insertLog("log " + i);
        }

        ArrayList<LogData> logs = hce().selectLog();
        assertEquals(100, logs.size());
        assertEquals("log 100", logs.get(0).getLOG());
        assertEquals("log 1", logs.get(99).getLOG());
    }

    @Test
    public void chargeFileWithAWrongLengthDropsNoStoredCharge() {
        // A card status row is set up before any charge is stored.
        cpm().insertCardStatus("0", "03", "Y", "0", "0", "0", "0", "0");
        String file = "0125" + "01" + "01" + "4C53414D00000001" + "00001388" + "00000007" + "00000001" + "00001388"
                + "00000000" + "20250101120000";
        assertTrue(cpm().insertCharge(file));
        // The same file with only its first four hex characters changed is refused: insertCharge
        // returns false and the first row stays.
        assertFalse(cpm().insertCharge("0124" + file.substring(4)));
        assertEquals(1, cpm().selectCharge().size());
    }

    @Test
    public void sendApduCountFollowsTheQueue() {
        // Two queued transactions make the send count 2, even though their last two flags differ.
        cpm().insertApduTransaction("1", "00000001", "904C000004", "0000C3509000", true, false);
        cpm().insertApduTransaction("2", "00000002", "9004000010", "", false, true);
        assertEquals(2, hce().getSendApduCount());

        // Index 0 is the first one inserted, and its REG_DT is the key that removeApduTransaction
        // takes.
        String oldest = cpm().selectApduTransation().get(0).getREG_DT();
        assertEquals("904C000004", cpm().selectApduTransation().get(0).getCMD());
        cpm().removeApduTransaction(oldest);
        assertEquals(1, hce().getSendApduCount());
    }

    @Test
    public void initDBDataClearsEveryTableWhenACardStatusExists() {
        // initDBData clears data only when a card status exists, so one is inserted alongside rows
        // in the other tables.
        cpm().insertCardStatus("0", "03", "Y", "0", "0", "0", "0", "0");
        cpm().insertApduTransaction("1", "00000001", "904C000004", "", true, false);
        cpm().insertLog("log");
        hce().insertNntupleData("k", "v");

        hce().initDBData();

        assertNull(hce().getCardStatus());
        assertEquals(0, hce().getSendApduCount());
        assertTrue(hce().selectLog().isEmpty());
        assertTrue(hce().selectNntupleData().isEmpty());
        // The tables are emptied, not dropped.
        assertTrue(tablesOnDisk().containsAll(tablesOfCreateTable()));
    }

    @Test
    public void initDBDataWithoutCardStatusKeepsTheData() {
        hce().insertNntupleData("k", "v");

        hce().initDBData();

        // Without a card status, initDBData leaves the n-tuple row in place.
        assertEquals(1, hce().selectNntupleData().size());
    }

    @Test
    public void nothingStoredGivesTheEmptyValues() {
        RailPlusHce hce = hce();
        // On an empty database, object getters give null, amounts give 0, lists are empty and
        // getMaxBalance gives -1.
        assertNull(hce.getCustId());
        assertNull(hce.getCardId());
        assertNull(hce.getCardNumber());
        assertNull(hce.getCardAlias());
        assertNull(hce.getCardStatus());
        assertEquals(0, hce.getCardBalance());
        assertEquals(0, hce.getCardCshBalance());
        assertEquals(0, hce.getCardMilBalance());
        assertTrue(hce.getCardBalanceList().isEmpty());
        assertNull(hce.getCardInfoFile());
        assertNull(hce.getCardTypeHolder());
        assertNull(hce.getCardIssueDate());
        assertEquals(-1, hce.getMaxBalance());
        assertEquals(0, hce.getSendApduCount());
        assertTrue(hce.selectLog().isEmpty());
        assertTrue(hce.selectNntupleData().isEmpty());
    }

    /** The issue reply RailPlusHce hands to CardProfileManager.insertCard. */
    private static ResponseMH11Msg issueReply(String balMax, String encKdp) {
        // Only BAL_MAX and ENC_KDP vary between calls, so a second reply for the same CARD_ID
        // differs only in maximum balance and key.
        ResponseMH11Msg mh11 = new ResponseMH11Msg();
        mh11.setCARD_ID("240101000001");
        mh11.setCARD_ST("00");
        mh11.setTYPE_EP("01");
        mh11.setALG_EP("01");
        mh11.setVK_EP("01");
        mh11.setID_CENTER("01");
        mh11.setID_EP("1234567890123456");
        mh11.setID_TR("0000012345");
        mh11.setDISS("20240101");
        mh11.setDEXP("20341231");
        mh11.setTYPE_HOLDER("02");
        mh11.setBAL_MAX(balMax);
        mh11.setM_MAX("00000000");
        mh11.setM_AL("00000000");
        mh11.setBAL_AL("00000000");
        mh11.setDISRATE("00");
        mh11.setNT_EP("00000003");
        mh11.setENC_KDP(encKdp);
        mh11.setREC_CNT("05050505");
        return mh11;
    }

    /** TAG, LEN 0x19, BAL_EP, NT_EP 3, AMT, ID_SAMCENTER, ID_SAM, NT_SAM: the 54-hex balance file. */
    private static String balanceFile(String balEp) {
        return "7019" + balEp + "00000003" + "00000000" + "00" + "0000000000000000" + "00000000";
    }

    @Test
    public void aSecondIssueReplyReplacesCardInfoBalanceAndKey() {
        // Two issue replies for the same card, each followed by a balance file. The second must
        // replace the card info, balance and key rows, not add to them.
        cpm().insertCard(issueReply("000F4240", "KDP1"));
        cpm().insertBalance(balanceFile("0000C350"));
        cpm().insertCard(issueReply("001E8480", "KDP2"));
        cpm().insertBalance(balanceFile("00002710"));

        assertEquals(1, cpm().selectCardInfo().size());
        // Hex 001E8480 is 2,000,000, the second reply's BAL_MAX, and hex 00002710 is the 10000
        // balance checked below.
        assertEquals(2000000L, hce().getMaxBalance());
        assertEquals(1, hce().getCardBalanceList().size());
        assertEquals(10000, hce().getCardBalance());
        assertEquals(1, cpm().selectKeyFile().size());
        assertEquals("KDP2", cpm().selectKeyFile().get(0).getENC_KDP());
    }

    @Test
    public void cardReplyWithinFourSecondsOfATapStoresTheCardWithItsNtEp() {
        // Records a tap time of now, so updateCard sees the MH13 reply arrive within the
        // four-second window the test name gives.
        PreferenceManager.setKeyApduServiceTime(context, System.currentTimeMillis());
        ResponseMH13Msg mh13 = new ResponseMH13Msg();
        mh13.setCARD_ID("240101000001");
        mh13.setCARD_ST("00");
        mh13.setID_EP("1234567890123456");
        mh13.setNT_EP("00000007");
        cpm().updateCard(mh13);

        // The reply's NT_EP becomes the NT_EP of the card info file.
        assertEquals("00000007", hce().getCardInfoFile().getNT_EP());
        assertEquals("1234567890123456", hce().getCardNumber());
    }
}
