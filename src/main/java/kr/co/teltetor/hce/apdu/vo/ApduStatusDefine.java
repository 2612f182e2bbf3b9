package kr.co.teltetor.hce.apdu.vo;

/**
 * Two-byte status words (SW1, SW2) appended to responses. The arrays are shared and mutable.
 * Compare them with Arrays.equals, because == compares references.
 */
public class ApduStatusDefine
{
	/**
	 * 0x90 0x00 is the normal completion status.
	 */
	public static byte[] STATUS_SUCCESS =					{(byte)0x90, (byte)0x00};
	public static byte[] STATUS_ERROR_DF_BLOCK =			{(byte)0x62, (byte)0X83}; // 선택된 데이터파일 차단
	public static byte[] STATUS_ERROR_RETRY = 				{(byte)0x63, (byte)0xC0};
    public static byte[] STATUS_ERROR_CMD_LENGHT =			{(byte)0x67, (byte)0x00}; // 잘못된 명령길이
    public static byte[] STATUS_ERROR_SECURITY =			{(byte)0x69, (byte)0x82}; // 보안 상태 불만족  
    public static byte[] STATUS_ERROR_NOT_CONDITION = 		{(byte)0x69, (byte)0x85}; // 사용조건이 충족되지 않음  
    public static byte[] STATUS_ERROR_NOT_CURRENT_EF =		{(byte)0x69, (byte)0x86};  // 현재 EF가 선택되지 않음. 	
	public static byte[] STATUS_ERROR_NOT_MAC =				{(byte)0x69, (byte)0x88}; // MAC 데이터 무결성 에러 	
    public static byte[] STATUS_ERROR_NOT_SUPPORT = 		{(byte)0x6A, (byte)0x81}; // 지원하지 않는 기능
    public static byte[] STATUS_ERROR_NOT_FILE = 			{(byte)0x6A, (byte)0x82}; // 파일이나 응용을 찾을 수 없음  
    public static byte[] STATUS_ERROR_NOT_RECORD =			{(byte)0x6A, (byte)0x83}; // 레코드를 찾을 수 없음  
    public static byte[] STATUS_ERROR_PARAM = 				{(byte)0x6A, (byte)0x86}; // 잘못된 P1~P2 매개변수
    /**
     * 6D00 and 6E00 are the usual ISO 7816-4 words for an unsupported instruction and class.
     */
    public static byte[] STATUS_ERROR_INS = 				{(byte)0x6D, (byte)0x00};
    public static byte[] STATUS_ERROR_CLA = 				{(byte)0x6E, (byte)0x00};
    public static byte[] STATUS_ERROR_ETC = 				{(byte)0x6F, (byte)0x00};
    
    public static byte[] STATUS_ERROR_DATA = 				{(byte)0x91, (byte)0x01};
    /**
     * DATA and DATA_01 to DATA_06 all hold 0x91 0x01. A received word cannot tell them apart; only
     * the sending side picks a name.
     */
    public static byte[] STATUS_ERROR_DATA_01 = 			{(byte)0x91, (byte)0x01}; //PPS, PPS_T값 에러(0~D1~AC)
    public static byte[] STATUS_ERROR_DATA_02 = 			{(byte)0x91, (byte)0x01}; // 밀어넣기할 금액이 거래가능금액보다 적을 시
    public static byte[] STATUS_ERROR_DATA_03 = 			{(byte)0x91, (byte)0x01}; // 무결성 검증 오류( 다시 시도 )
    public static byte[] STATUS_ERROR_DATA_04 = 			{(byte)0x91, (byte)0x01}; // 요청한 겁액만큼 선납할수 없는경우(거 래제한)
    public static byte[] STATUS_ERROR_DATA_05 = 			{(byte)0x91, (byte)0x01}; // 적용가능한 누적금 초과
    public static byte[] STATUS_ERROR_DATA_06 = 			{(byte)0x91, (byte)0x01}; // 명령처리가 불가능한 경우
    public static byte[] STATUS_ERROR_PROCCESS_CMD = 		{(byte)0x91, (byte)0x03}; // 명령처리가 불가능한 경우
    public static byte[] STATUS_ERROR_TRANS_CNT = 			{(byte)0x91, (byte)0x04}; // 거래가 취소 된 경우(사업자 영업상태변경)
    public static byte[] STATUS_ERROR_CHARGE_MAX = 			{(byte)0x91, (byte)0x0B};
    public static byte[] STATUS_ERROR_SIGNING = 			{(byte)0x91, (byte)0x0F};
    public static byte[] STATUS_ERROR_ALGORITHM = 			{(byte)0x91, (byte)0x10}; // 사용하지 않는 알고리즘으로 암호화된 경우
    public static byte[] STATUS_ERROR_KEY_VERSION = 		{(byte)0x91, (byte)0x11}; // 사용하지 않는 키 버전인 경우
    public static byte[] STATUS_ERROR_TRADE = 				{(byte)0x91, (byte)0x20}; // 현재거래가 이전 거래와 같은 시간에 같은디비 INSERT가 시도된 경우
    public static byte[] STATUS_ERROR_ID = 					{(byte)0x91, (byte)0x21}; // (PME703.ID 없는 경우)
    public static byte[] STATUS_ERROR_EQUAL_ID = 			{(byte)0x91, (byte)0x22};
    public static byte[] STATUS_ERROR_NT_EP = 				{(byte)0x91, (byte)0x23}; // (PME714/PME721.NT_EP 불일치 에러)
    public static byte[] STATUS_ERROR_ACCOUNT = 			{(byte)0x91, (byte)0x24}; // (PME714.ACCOUNT ID 오류)
    public static byte[] STATUS_ERROR_ID_EP = 				{(byte)0x91, (byte)0x25}; //(PME717.PME721.ID_EP) 
    
    /**
     * Both 0x99 values are distinct from every other status in this class, so either can be
     * matched on its own.
     */
    public static byte[] STATUS_ERROR_SOCKETTIMEOUT = 				{(byte)0x99, (byte)0xFF};
    public static byte[] STATUS_ERROR_SOCKETTIMEOUT2 = 				{(byte)0x99, (byte)0xF9};
}
