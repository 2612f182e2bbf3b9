package kr.co.teltetor.hce.constants;

/**
 *
 * Define
 * 상수값에 대한 Defind 정의
 *
 */

public class Define {

    // 회원 할인종류 코드
    public static final String TYPE_HOLDER_NORMAL   = "01"; //일반회원
    /**
     * Holder codes are kept as two-character strings so the leading zero survives, e.g. "02"
     * rather than 2. They are sent under INTENT_KEY_TYPE_HOLDER.
     */
    public static final String TYPE_HOLDER_CHILD    = "02"; //어린이회원
    public static final String TYPE_HOLDER_TEENAGER = "03"; //청소년회원
    public static final String TYPE_HOLDER_OLD      = "04"; //경로회원
    public static final String TYPE_HOLDER_IMPAIRED = "05"; //장애우회원
    public static final String TYPE_HOLDER_BUS      = "11"; //버스
    public static final String TYPE_HOLDER_TRUCK    = "12"; //트럭

    /**
     * 카드 리더 결과 키값
     */
    public static final String CARDREADER_ERR_KEY = "CARDREADER_ERR_KEY";
    /**
     * These are result keys for the card reader. Each string must be unique so results stored
     * under one key do not overwrite another.
     */
    public static final String CARDREADER_MAX_KEY = "CARDREADER_MAX_KEY";
    public static final String CARDREADER_CARDBAL_KEY = "CARDREADER_CARDBAL_KEY";
    public static final String CARDREADER_CARDNM_KEY = "CARDREADER_CARDNM_KEY";
    public static final String CARDREADER_RESULT_KEY = "CARDREADER_RESULT_KEY";
    public static final String KEY_INTENT_CMD_SEND = "CMD_SEND";

    // Card Command Data Key
    public final static String KEY_INTENT_CMD_TYPE = "CMD_TYPE";
    /**
     * These values are sent under KEY_INTENT_CMD_TYPE, so each command type needs its own number.
     */
    public final static int CARDREADER_TYPE_GET_CARDINFO = 1;   //NFC 태깅하여 카드정보 가져오기
    public final static int CARDREADER_TYPE_ONLINECHARGE = 2;   //모바일충전
    public final static int CARDREADER_TYPE_ONLINECHARGE_CANCEL = 3; //충전 취소

    public static final String INTENT_KEY_PAY_TYPE = "PAY_TYPE";
    public static final String INTENT_KEY_ONLINE = "INTENT_KEY_ONLINE";
    public static final String INTENT_KEY_BALANCE = "BALANCE";
    public static final String INTENT_KEY_CARD_NO = "CARD_NO";
    public static final String INTENT_KEY_CHANGE_THEMA = "INTENT_KEY_CHANGE_THEMA";

    /**
     * Interface 키값
     */
    public static final String INTENT_KEY_PAYMENT_RETURN_SCHEME = "PAYMENT_RETURN_URL_SCHEME";      //스키마명
    /**
     * The key is the bare string "CALLBACK", not a name with the INTENT_KEY_ prefix.
     */
    public static final String INTENT_KEY_KORAIL_TALK_RETURN_SCHEME = "CALLBACK";      //충전 복귀 스키마명
    public static final String INTENT_KEY_AMOUNT = "AMOUNT";
    public static final String INTENT_KEY_TYPE_HOLDER = "TYPE_HOLDER";   //할인종류코드
    public static final String INTENT_KEY_KORAIL_ID = "KORAIL_ID";   //회원 ID
    public static final String INTENT_KEY_RET_MSG = "RET_MSG";      //외부 충전 Interface 에 대한 결과값
    public static final String INTENT_KEY_RET_CODE = "RET_CODE";      //외부 충전 Interface 에 대한 결과값
    public static final String INTENT_KEY_GOOD_MNY = "GOOD_MNY";      //외부 충전 Interface 에 대한 결과값
    public static final String INTENT_KEY_ORDR_IDXX = "ORDR_IDXX";      //외부 충전 Interface 에 대한 결과값
    public static final String INTENT_KEY_FEE = "FEE";      //수수료

    /**
     * 충전에 대한 며칠간의 정보 및 전체 금액 등에 대한 정보키값
     */
    public static final String INTENT_KEY_CHARGE_TOTAL = "INTENT_KEY_CHARGE_TOTAL";
    public static final String INTENT_KEY_CHARGE_COMMISSION = "INTENT_KEY_CHARGE_COMMISSION";   //수수료
    public static final String INTENT_KEY_CHARGE_AMOUNT = "INTENT_KEY_CHARGE_AMOUNT";           //충전금액

    public static final String INTENT_KEY_REFRESH_CHARGE_APPROVE_INFO = "INTENT_KEY_REFRESH_CHARGE_APPROVE_INFO";          //충전정보 새로고침
    public static final String INTENT_KEY_REFRESH_MOBILE_CARD_INFO = "INTENT_KEY_REFRESH_MOBILE_CARD_INFO";          //모바일 카드정보 새로고침
    public static final String INTENT_KEY_REFRESH_CARD_VIEW = "INTENT_KEY_REFRESH_CARD_VIEW";          //카드뷰 새고고침
    public static final String INTENT_KEY_REFRESH_CARD_INFO = "INTENT_KEY_REFRESH_CARD_INFO";          //카드정보 새고고침


    //==== 거래 금액 및 한도 복원 정보 키값 ====//
    public static final String INTENT_KEY_TXN_BF_CRD_RMD = "TXN_BF_CRD_RMD";                //거래전금액
    public static final String INTENT_KEY_TXN_AMT = "TXN_AMT";                //거래금액
    public static final String INTENT_KEY_TXN_AFT_CRD_RMD = "TXN_AFT_CRD_RMD";                //거래후금액
    /**
     * This key string differs from INTENT_KEY_TXN_AFT_CRD_RMD even though the comment is the same.
     * A value put under one key is not found under the other.
     */
    public static final String INTENT_KEY_TXN_AFX_CRD_RMD = "TXN_AFX_CRD_RMD";                //거래후금액
    public static final String INTENT_KEY_LIMIT_RESTORE_COUNT_TODAY = "INTENT_KEY_LIMIT_RESTORE_COUNT_TODAY";  //일자별기한내 호출횟수
    public static final String INTENT_KEY_LIMIT_RESTORE_COUNT_MAXIMUM = "INTENT_KEY_LIMIT_RESTORE_COUNT_MAXIMUM";  //기한내 최대호출횟수
    public static final String INTENT_KEY_LIMIT_RESTORE_AMOUNT = "INTENT_KEY_LIMIT_RESTORE_AMOUNT";    //기한내 최대복원가능금액
    public static final String INTENT_KEY_LIMIT_RESTORE_APPRV_NO = "INTENT_KEY_LIMIT_RESTORE_APPRV_NO";    //승인번호
    public static final String INTENT_KEY_LIMIT_RESTORE_APPRV_DT = "INTENT_KEY_LIMIT_RESTORE_APPRV_DT";    //승인일시

    /**
     * 카드 애플릿 AID
     */
    public static final String CASH_BEE_AID = "D4100000140001";
    /**
     * Each AID is hex text with two characters per byte. The 14-character strings are 7 bytes, and
     * RAILPLUS_AID's 16 characters are 8 bytes.
     */
    public static final String T_MONEY_AID = "D4100000030001";
    public static final String RAILPLUS_AID = "D410000029000001";
    public static final String CONFIG_DF_AID = "A0000004520001";

    /**
     * Delivery method codes are one-character strings, not ints.
     */
    public static final String DLVR_MTD_CD_LAT = "1";   //배송수단코드-라사
    public static final String DLVR_MTD_CD_PRE = "2";   //배송수단코드-점포


    /**
     *  작업구분을 위한 JobId
     */
    public final static int NORMAL_JOBID = 1;    // 일반적인 API 작업
    /**
     * Job ids tell work kinds apart, so each must stay distinct.
     */
    public final static int AUTO_CHARGE_JOBID = 2;  // 자동충전 작업
    public final static int APDU_JOBID = 3;   // APDU 서버 원격 작업

    /**
     * 사용 카드 상태값에 대한 상수 값
     * 03-정상카드, 08-카드내역없음, 0f-미발급카드
     */
    public static final String CARD_ST_03 = "03";
    /**
     * The name does not show the value. CARD_ST_BL holds "08", which the header lists as 카드내역없음.
     */
    public static final String CARD_ST_BL = "08";
    public static final String CARD_ST_0F = "0F";
    public static final String CARD_ST_07 = "07"; //이용되지 않은 카드

    /**
     * 네트워크 연결 TYPE
     **/
    public static int TYPE_NOT_CONNECTED = 0;     // Not Connected
    /**
     * These three are not final, so they are not compile-time constants. They can be reassigned at
     * runtime and cannot be used as switch case labels.
     */
    public static int TYPE_WIFI = 1;              // WIFI Network
    public static int TYPE_MOBILE = 2;            // Mobile Network
}
