/*
 * Handles incoming APDU commands in two steps: parsingCmd reads the instruction byte, builds the
 * matching Cmd* object and records the command code in CUR_COMMAND_STATE, then processCmdApdu
 * hands that object to a freshly built Resp* handler and returns its response bytes. The two calls
 * must alternate per command, because processCmdApdu acts only on what the last parse stored.
 * CUR_COMMAND_STATE, LAST_COMMAND_STATE and cmdResult are static and so shared by every instance;
 * together with RespSelectCard's select type they decide which commands are accepted. PURCHASE
 * CARD must follow INITIALIZE CARD, COMPLETE CREDIT and UPDATE PARAM must follow INITIALIZE EP,
 * and refused commands get an error status word instead of reaching a handler.
 */
package kr.co.teltetor.hce.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Arrays;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdCompleteCredit;
import kr.co.teltetor.hce.apdu.vo.request.CmdGetData;
import kr.co.teltetor.hce.apdu.vo.request.CmdInitializeCard;
import kr.co.teltetor.hce.apdu.vo.request.CmdInitializeEp;
import kr.co.teltetor.hce.apdu.vo.request.CmdPurchaseCard;
import kr.co.teltetor.hce.apdu.vo.request.CmdReadBalance;
import kr.co.teltetor.hce.apdu.vo.request.CmdReadBinary;
import kr.co.teltetor.hce.apdu.vo.request.CmdReadRecord;
import kr.co.teltetor.hce.apdu.vo.request.CmdSelectCard;
import kr.co.teltetor.hce.apdu.vo.request.CmdUpdateParams;
import kr.co.teltetor.hce.apdu.vo.response.BaseRespMsg;
import kr.co.teltetor.hce.apdu.vo.response.RespCompleteCredit;
import kr.co.teltetor.hce.apdu.vo.response.RespGetData;
import kr.co.teltetor.hce.apdu.vo.response.RespInitializeCard;
import kr.co.teltetor.hce.apdu.vo.response.RespInitializeEp;
import kr.co.teltetor.hce.apdu.vo.response.RespPurchaseCard;
import kr.co.teltetor.hce.apdu.vo.response.RespReadBalance;
import kr.co.teltetor.hce.apdu.vo.response.RespReadBinary;
import kr.co.teltetor.hce.apdu.vo.response.RespReadRecord;
import kr.co.teltetor.hce.apdu.vo.response.RespSelectCard;
import kr.co.teltetor.hce.apdu.vo.response.RespUpdateParams;
import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class CommandManager extends BaseManager {
    private static final String TAG = "CommandManager";

    /**
     * Codes stored in CUR_COMMAND_STATE and LAST_COMMAND_STATE; init() writes 0, which equals none
     * of them.
     */
    public static final int CMD_NONE = -1;
    public static final int CMD_SELECT_CARD = 1;
    public static final int CMD_READ_BINARY = 2;
    public static final int CMD_READ_RECORD = 3;
    public static final int CMD_GET_DATA = 4;
    public static final int CMD_READ_BALANCE = 5;
    public static final int CMD_INITIALIZE_CARD = 6;
    public static final int CMD_PURCHASE_CARD = 7;
    public static final int CMD_INITIALIZE_EP = 8;
    public static final int CMD_COMPLETE_CREDIT = 9;
    public static final int CMD_UPDATE_PARAM = 10;

    /**
     * Set by parsingCmd and switched on by processCmdApdu; being static, it is shared across every
     * CommandManager instance.
     */
    public static int CUR_COMMAND_STATE = CMD_NONE;
    /**
     * Changes only when a command is accepted (or reset by init()), so refused commands leave it
     * as it was; PURCHASE, COMPLETE CREDIT and UPDATE PARAM check it for their required
     * predecessor.
     */
    public static int LAST_COMMAND_STATE = CMD_NONE;

    // 입력 명령에 대한 클래스 객체들
    private BaseCmdMsg baseCmdMsg;
    /**
     * Each parsed command is kept after processing, which is what lets PURCHASE and COMPLETE
     * CREDIT compare their P1 with the earlier initialize; init() does not clear these.
     */
    private CmdSelectCard cmdSelectCard;
    private CmdReadRecord cmdReadRecord;
    private CmdReadBinary cmdReadBinary;
    private CmdGetData cmdGetData;
    private CmdReadBalance cmdReadBalance;
    private CmdInitializeCard cmdInitializeCard;
    private CmdPurchaseCard cmdPurchaseCard;
    private CmdInitializeEp cmdInitializeEp;
    private CmdCompleteCredit cmdCompleteCredit;

    private CmdUpdateParams cmdUpdateParams;

    // 출력 명령어에 대한 클래스 객체들
    private RespSelectCard respSelectCard;
    /**
     * A new handler is built with the context for every accepted command, so no handler instance
     * is reused between commands.
     */
    private RespReadRecord respReadRecord;
    private RespReadBinary respReadBinary;
    private RespGetData respGetData;
    private RespReadBalance respReadBalance;
    private RespInitializeCard respInitializeCard;
    private RespPurchaseCard respPurchaseCard;
    private RespInitializeEp respInitializeEp;
    private RespCompleteCredit respCompleteCredit;

    private RespUpdateParams respUpdateParams;

    /**
     * Only stored and returned by the accessors.
     */
    private ApduService baseApduService;

    /**
     * Raw command bytes, copied in by setCmd and out by getCmd, so outside arrays never alias it.
     */
    private byte[] cmd;

    /**
     * Public and static: holds the last INITIALIZE CARD or INITIALIZE EP answer, shared by both
     * branches, and is checked before either initialize runs again.
     */
    public static byte[] cmdResult;

    /**
     * CommandManager
     *
     * @param context the context
     */
    public CommandManager(Context context) {
        super(context);
    }

    public BaseCmdMsg getBaseCmd() {
        return baseCmdMsg;
    }

    public void setBaseApduService(ApduService apduService) {
        baseApduService = apduService;
    }

    public ApduService getBaseApduService() {
        return this.baseApduService;
    }

    /**
     * Command 파싱 메서드
     */
    public void parsingCmd(byte[] _cmd) {
        byte[] cla = new byte[1];
        byte[] ins = new byte[1];

        // A command needs at least CLA and INS bytes; a null or one-byte input resets state, so
        // the following processCmdApdu answers STATUS_ERROR_INS because state 0 hits the default
        // case.
        if (_cmd == null || _cmd.length <= 1) {
            init();
            return;
        }

        // CLA 코드, INS 코드 저장
        System.arraycopy(_cmd, 0, cla, 0, 1);
        System.arraycopy(_cmd, 1, ins, 0, 1);

        // Dispatch uses the INS byte alone; CLA is not consulted, so two commands that differ only
        // in CLA parse the same way.
        switch (ins[0]) {
            case (byte) 0xA4:
                // 선택업무구분 비트 검사
                byte[] p1 = new byte[1];
                if (_cmd.length > 2) {
                    System.arraycopy(_cmd, 2, p1, 0, 1);
                }

                // Only SELECT resets state: LAST_COMMAND_STATE and the select type go to 0, so any
                // earlier INITIALIZE pairing is lost and later reads depend on the select type
                // left after this select is processed.
                init();

                cmdSelectCard = new CmdSelectCard();
                cmdSelectCard.parseCmdSelectCard(_cmd);

                baseCmdMsg = cmdSelectCard;
                CUR_COMMAND_STATE = CMD_SELECT_CARD;
                break;

            // Non-SELECT cases skip init(), keeping LAST_COMMAND_STATE so a PURCHASE parsed here
            // still sees the INITIALIZE CARD processed before it.
            case (byte) 0xB0:
                cmdReadBinary = new CmdReadBinary();
                cmdReadBinary.parseCmdReadBinary(_cmd);

                baseCmdMsg = cmdReadBinary;
                CUR_COMMAND_STATE = CMD_READ_BINARY;
                break;

            case (byte) 0xB2:
                cmdReadRecord = new CmdReadRecord();
                cmdReadRecord.parseCmdReadRecord(_cmd);

                baseCmdMsg = cmdReadRecord;
                CUR_COMMAND_STATE = CMD_READ_RECORD;
                break;

            case (byte) 0xCA:
                cmdGetData = new CmdGetData();
                cmdGetData.parseCmdGetData(_cmd);

                baseCmdMsg = cmdGetData;
                CUR_COMMAND_STATE = CMD_GET_DATA;
                break;

            case (byte) 0x4C:
                cmdReadBalance = new CmdReadBalance();
                cmdReadBalance.parseCmdReadBalance(_cmd);

                baseCmdMsg = cmdReadBalance;
                CUR_COMMAND_STATE = CMD_READ_BALANCE;
                break;

            // INITIALIZE CARD; its parsed object is later paired with PURCHASE CARD (0x04) by P1
            // and data.
            case (byte) 0x02:
                cmdInitializeCard = new CmdInitializeCard();
                cmdInitializeCard.parseCmdInitializeCard(_cmd);

                baseCmdMsg = cmdInitializeCard;
                CUR_COMMAND_STATE = CMD_INITIALIZE_CARD;
                break;

            case (byte) 0x04:
                cmdPurchaseCard = new CmdPurchaseCard();
                cmdPurchaseCard.parseCmdPurchaseCard(_cmd);

                baseCmdMsg = cmdPurchaseCard;
                CUR_COMMAND_STATE = CMD_PURCHASE_CARD;
                break;

            // INITIALIZE EP; paired later with COMPLETE CREDIT (0x08) by P1, and also a
            // prerequisite for UPDATE PARAM (0x10).
            case (byte) 0x06:
                cmdInitializeEp = new CmdInitializeEp();
                cmdInitializeEp.parseCmdInitializeEp(_cmd);

                baseCmdMsg = cmdInitializeEp;
                CUR_COMMAND_STATE = CMD_INITIALIZE_EP;
                break;

            case (byte) 0x08:
                cmdCompleteCredit = new CmdCompleteCredit();
                cmdCompleteCredit.parseCmdCompleteCredit(_cmd);

                baseCmdMsg = cmdCompleteCredit;
                CUR_COMMAND_STATE = CMD_COMPLETE_CREDIT;
                break;

            case (byte) 0x10:
                cmdUpdateParams = new CmdUpdateParams();
                cmdUpdateParams.parseCmdUpdateParams(_cmd);

                baseCmdMsg = cmdUpdateParams;
                CUR_COMMAND_STATE = CMD_UPDATE_PARAM;
                break;

            default:
                // An unknown INS resets state exactly like a too-short command, so it is answered
                // with STATUS_ERROR_INS.
                init();
                break;
        }
    }

    /**
     * 명령 초기화 메서드
     */
    private void init() {
        // CMD_NONE is -1, so this 0 matches no CMD_* case: processCmdApdu falls to its default and
        // getCmdTag reports "NONE".
        CUR_COMMAND_STATE = 0;
        // 0 also fails every LAST_COMMAND_STATE check, so PURCHASE, COMPLETE CREDIT and UPDATE
        // PARAM are refused until a new initialize is accepted.
        LAST_COMMAND_STATE = 0;

        // 카드 인식 업무 타입 초기화
        RespSelectCard.setSelectType(0);
    }

    public byte[] getCmd() {
        // Returns a copy; before setCmd runs the result is an empty array rather than null.
        byte[] returnBytes = new byte[cmd != null ? cmd.length : 0];

        if (cmd != null) {
            for (int i = 0; i < cmd.length; i++) {
                returnBytes[i] = cmd[i];
            }
        }

        return returnBytes;
    }

    public void setCmd(byte[] bytes) {
        // Stores a copy of the caller's array; a null argument throws NullPointerException at
        // bytes.length.
        cmd = new byte[bytes.length];

        for (int i = 0; i < bytes.length; i++) {
            cmd[i] = bytes[i];
        }
    }

    /**
     * [UI] 대화상자 띄우는 메서드
     *
     * @param statusWord01 status word
     */
    private void showDialog(byte[] statusWord01) {
        // Error 메시지 알림 UI
        // ex. Popup, Toast, ...

        if (Arrays.equals(statusWord01, ApduStatusDefine.STATUS_ERROR_NOT_RECORD) ||
                Arrays.equals(statusWord01, ApduStatusDefine.STATUS_ERROR_NOT_FILE)) {
            // 단순 오류 메시지 실행 제외
        } else {
            // Error 메시지 알림 UI
            String msg = BaseRespMsg.getSimpleErrorMessage(context, statusWord01);
            // The two status words tested above are never reported; any other one is reported only
            // if BaseRespMsg yields non-empty text for it.
            if (TextUtils.isEmpty(msg)) {
                // 메시지가 없으므로 리턴
                return;
            }
            // Reports through a broadcast carrying the text under the "msg" extra, leaving display
            // to whichever receiver listens for that action.
            Intent intent = new Intent();
            intent.setAction("com.mic.set.hce.railpluscardserviceandroid.apdu.intent.RECEIVE");
            intent.putExtra("msg", msg);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 거래로그 저장 메서드
     */
    private void saveLog(String cmd) {
        // 명령어 제시시간 추출
        String formatTime = "yyyy-MM-dd HH:mm:ss.SSS";
        // The entry reads "<timestamp to the millisecond> / <cmd>", with the time formatted
        // through DateUtil.
        long currentTime = System.currentTimeMillis();
        String tzTime = DateUtil.format(formatTime, currentTime);

        // 거래로그 문자열 생성
        String writeStr = String.format("%s / %s", tzTime, cmd);
        Logger.v(TAG, "[saveLog] writeStr -> " + writeStr);

        // 거래로그 추가
        CardProfileManager cpm = (CardProfileManager)
                RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF");
        // The manager fetched by key is cast to CardProfileManager; a different type throws
        // ClassCastException and a null result throws NullPointerException here.
        cpm.insertLog(writeStr);
    }

    /**
     * APDU 명령 처리를 위한 메서드
     */
    public byte[] processCmdApdu() {
        // Every refusal path assigns an error status word, so this stays null only when a handler
        // itself returns null.
        byte[] value = null;

        switch (CUR_COMMAND_STATE) {
            // SELECT CARD 명령 처리
            case CMD_SELECT_CARD:
                // SELECT has no precondition; parsingCmd has already reset state before this runs.
                LAST_COMMAND_STATE = CMD_SELECT_CARD;

                respSelectCard = new RespSelectCard(context);
                value = respSelectCard.processCmdApdu(cmdSelectCard);
                break;

            // READ BINARY 명령 처리
            case CMD_READ_BINARY:
                // READ BINARY, GET DATA, READ BALANCE, INITIALIZE CARD and INITIALIZE EP require
                // select type exactly 98, while READ RECORD below accepts any nonzero type.
                if (RespSelectCard.getSelectType() != 98) {
                    value = ApduStatusDefine.STATUS_ERROR_INS;
                } else {
                    // Updated only on acceptance, so an accepted read between INITIALIZE CARD and
                    // PURCHASE overwrites the pairing and the PURCHASE is then refused.
                    LAST_COMMAND_STATE = CMD_READ_BINARY;

                    respReadBinary = new RespReadBinary(context);
                    value = respReadBinary.processCmdApdu(cmdReadBinary);
                }
                break;

            // READ RECORD 명령 처리
            case CMD_READ_RECORD:
                // Any nonzero select type is enough here; 0, the value init() sets, is refused.
                if (RespSelectCard.getSelectType() == 0) {
                    value = ApduStatusDefine.STATUS_ERROR_INS;
                } else {
                    LAST_COMMAND_STATE = CMD_READ_RECORD;

                    respReadRecord = new RespReadRecord(context);
                    value = respReadRecord.processCmdApdu(cmdReadRecord);
                }
                break;

            // GET DATA 명령 처리
            case CMD_GET_DATA:
                if (RespSelectCard.getSelectType() != 98) {
                    value = ApduStatusDefine.STATUS_ERROR_INS;
                } else {
                    LAST_COMMAND_STATE = CMD_GET_DATA;

                    respGetData = new RespGetData(context);
                    value = respGetData.processCmdApdu(cmdGetData);
                }
                break;

            // READ BALANCE 명령 처리
            case CMD_READ_BALANCE:
                if (RespSelectCard.getSelectType() != 98) {
                    value = ApduStatusDefine.STATUS_ERROR_INS;
                } else {
                    LAST_COMMAND_STATE = CMD_READ_BALANCE;

                    respReadBalance = new RespReadBalance(context);
                    value = respReadBalance.processCmdApdu(cmdReadBalance);
                }
                break;

            // INITIALIZE CARD 명령 처리
            case CMD_INITIALIZE_CARD:
                if (RespSelectCard.getSelectType() != 98) {
                    value = ApduStatusDefine.STATUS_ERROR_INS;
                } else if (cmdResult != null && Arrays.equals(ApduStatusDefine.STATUS_SUCCESS, cmdResult)) {
                    // Blocks a new initialize while cmdResult, from either INITIALIZE CARD or
                    // INITIALIZE EP, equals STATUS_SUCCESS as a whole array; an answer with data
                    // before a success status word is not equal and does not block.
                    value = ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD;
                } else {
                    // Set before the handler runs, so an answer that is null or ends in success
                    // leaves PURCHASE allowed.
                    LAST_COMMAND_STATE = CMD_INITIALIZE_CARD;

                    respInitializeCard = new RespInitializeCard(context);
                    // Overwrites the static cmdResult that the INITIALIZE EP branch also reads and
                    // replaces.
                    cmdResult = respInitializeCard.processCmdApdu(cmdInitializeCard);
                    if (cmdResult != null) {
                        // Takes the last two bytes as the status word, e.g. bytes 8 and 9 of a
                        // 10-byte answer; an answer shorter than two bytes throws
                        // ArrayIndexOutOfBoundsException here.
                        byte[] temp = new byte[]{
                                cmdResult[cmdResult.length - 2],
                                cmdResult[cmdResult.length - 1]
                        };
                        if (!Arrays.equals(ApduStatusDefine.STATUS_SUCCESS, temp)) {
                            // An error status word clears the state, so no PURCHASE follows. A
                            // null answer, sent later by the server, keeps it.
                            LAST_COMMAND_STATE = CMD_NONE;
                        }
                    }
                    value = cmdResult;
                }
                break;

            // PURCHASE CARD 명령 처리
            case CMD_PURCHASE_CARD:
                // PURCHASE is accepted only straight after an accepted INITIALIZE CARD with no
                // other accepted command in between.
                if (LAST_COMMAND_STATE != CMD_INITIALIZE_CARD) {
                    value = ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD;
                }
                // P1이 일치하는지 확인
                else if (cmdInitializeCard == null || cmdPurchaseCard == null ||
                        !Arrays.equals(cmdInitializeCard.getP1(), cmdPurchaseCard.getP1())) {
                    // Both command objects must exist and carry equal P1; this refusal leaves
                    // LAST_COMMAND_STATE at INITIALIZE CARD, so a PURCHASE with matching P1 can
                    // still follow.
                    value = ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD;
                } else {
                    // Recorded before processing, so a second PURCHASE right after this one is
                    // refused at the first check.
                    LAST_COMMAND_STATE = CMD_PURCHASE_CARD;

                    respPurchaseCard = new RespPurchaseCard(context);

                    // The handler receives the data of the paired INITIALIZE CARD command through
                    // setMpdaData before it processes the purchase.
                    respPurchaseCard.setMpdaData(cmdInitializeCard.getData());

                    value = respPurchaseCard.processCmdApdu(cmdPurchaseCard);
                }
                break;

            case CMD_INITIALIZE_EP:
                // Mirrors INITIALIZE CARD; because cmdResult is shared, a bare success answer left
                // by INITIALIZE CARD blocks INITIALIZE EP too, and the reverse.
                if (RespSelectCard.getSelectType() != 98) {
                    value = ApduStatusDefine.STATUS_ERROR_INS;
                } else if (cmdResult != null && Arrays.equals(ApduStatusDefine.STATUS_SUCCESS, cmdResult)) {
                    value = ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD;
                } else {
                    LAST_COMMAND_STATE = CMD_INITIALIZE_EP;

                    respInitializeEp = new RespInitializeEp(context);
                    cmdResult = respInitializeEp.processCmdApdu(cmdInitializeEp);
                    if (cmdResult != null) {
                        byte[] temp = new byte[]{
                                cmdResult[cmdResult.length - 2],
                                cmdResult[cmdResult.length - 1]
                        };
                        if (!Arrays.equals(ApduStatusDefine.STATUS_SUCCESS, temp)) {
                            // An error status word resets the pairing, so COMPLETE CREDIT and
                            // UPDATE PARAM are refused until another INITIALIZE EP succeeds.
                            LAST_COMMAND_STATE = CMD_NONE;
                        }
                    }
                    value = cmdResult;
                }
                break;

            // COMPLETE_CREDIT 명령 처리
            case CMD_COMPLETE_CREDIT:
                // COMPLETE CREDIT needs an accepted INITIALIZE EP as the immediately preceding
                // accepted command.
                if (LAST_COMMAND_STATE != CMD_INITIALIZE_EP) {
                    value = ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD;
                }
                // P1이 일치하는지 확인
                else if (cmdInitializeEp == null || cmdCompleteCredit == null ||
                        !Arrays.equals(cmdInitializeEp.getP1(), cmdCompleteCredit.getP1())) {
                    // P1 of INITIALIZE EP and COMPLETE CREDIT must match; refusal keeps
                    // LAST_COMMAND_STATE, so a matching retry can follow.
                    value = ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD;
                } else {
                    // After this, LAST_COMMAND_STATE is COMPLETE CREDIT, so neither another
                    // COMPLETE CREDIT nor UPDATE PARAM is accepted without a new INITIALIZE EP.
                    LAST_COMMAND_STATE = CMD_COMPLETE_CREDIT;

                    respCompleteCredit = new RespCompleteCredit(context);
                    value = respCompleteCredit.processCmdApdu(cmdCompleteCredit);
                }
                break;

            case CMD_UPDATE_PARAM:
                // UPDATE PARAM checks only that INITIALIZE EP came just before, with no P1
                // comparison; once it is accepted, COMPLETE CREDIT is refused.
                if (LAST_COMMAND_STATE != CMD_INITIALIZE_EP) {
                    value = ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD;
                } else {
                    LAST_COMMAND_STATE = CMD_UPDATE_PARAM;

                    respUpdateParams = new RespUpdateParams(context);
                    value = respUpdateParams.processCmdApdu(cmdUpdateParams);
                }
                break;

            default:
                // Reached for the 0 written by init() and for CMD_NONE, so a reset or never-parsed
                // state answers STATUS_ERROR_INS.
                value = ApduStatusDefine.STATUS_ERROR_INS;
                break;
        }

        return value;
    }

    /**
     * Turns a state code into its constant's name for display; any other value, such as the 0
     * written by init(), yields "NONE".
     */
    private String getCmdTag(int cmdIndex) {
        String cmdTag = "NONE";

        if (CMD_NONE == cmdIndex) {
            cmdTag = "CMD_NONE";
        } else if (CMD_SELECT_CARD == cmdIndex) {
            cmdTag = "CMD_SELECT_CARD";
        } else if (CMD_READ_BINARY == cmdIndex) {
            cmdTag = "CMD_READ_BINARY";
        } else if (CMD_READ_RECORD == cmdIndex) {
            cmdTag = "CMD_READ_RECORD";
        } else if (CMD_GET_DATA == cmdIndex) {
            cmdTag = "CMD_GET_DATA";
        } else if (CMD_READ_BALANCE == cmdIndex) {
            cmdTag = "CMD_READ_BALANCE";
        } else if (CMD_INITIALIZE_CARD == cmdIndex) {
            cmdTag = "CMD_INITIALIZE_CARD";
        } else if (CMD_PURCHASE_CARD == cmdIndex) {
            cmdTag = "CMD_PURCHASE_CARD";
        } else if (CMD_INITIALIZE_EP == cmdIndex) {
            cmdTag = "CMD_INITIALIZE_EP";
        } else if (CMD_COMPLETE_CREDIT == cmdIndex) {
            cmdTag = "CMD_COMPLETE_CREDIT";
        } else if (CMD_UPDATE_PARAM == cmdIndex) {
            cmdTag = "CMD_UPDATE_PARAM";
        }

        return cmdTag;
    }
}
