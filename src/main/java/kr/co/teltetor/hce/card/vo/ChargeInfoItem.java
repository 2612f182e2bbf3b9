/*
 * Splits a charge information string into eleven fixed-width fields stored by key. The constructor
 * sets TR_LEN before parsing, because parseHashMap reads it when it builds its length array and
 * would see zero otherwise.
 */
package kr.co.teltetor.hce.card.vo;

import java.util.HashMap;

public class ChargeInfoItem {
	public static final String TAG = "TAG";
	public static final String LEN = "LEN";
	public static final String TRT = "TRT";
	public static final String ID_SAM_CENTER = "ID_SAM_CENTER";
	public static final String ID_SAM = "ID_SAM";
	public static final String MONEY = "MONEY";
	public static final String NT_SAM = "NT_SAM";
	public static final String NT_EP = "NT_EP";
	public static final String BAL_EP = "BAL_EP";
	public static final String SN_EP = "SN_EP";
	public static final String TR_DT = "TR_DT";
	
	private HashMap<String, String> hashMap;
	private int TAG_LEN = 2;
	private int LEN_LEN = 2;
	private int TRT_LEN = 2;
	private int ID_SAM_CENTER_LEN = 2;
	private int ID_SAM_LEN = 16;
	private int MONEY_LEN = 8;
	private int NT_SAM_LEN = 8;
	private int NT_EP_LEN = 8;
	private int BAL_EP_LEN = 8;
	private int SN_EP_LEN = 8;
	private int TR_LEN;
	
	/**
	 * make charge information data item
	 */
	public ChargeInfoItem(String data){
		
		// set TR_LEN
		this.TR_LEN = 14;
		
		this.hashMap = new HashMap<String, String>();
		parseHashMap(data);
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap<String, String> getChargeInfoItem(){
		return this.hashMap;
	}
	
	/**
	 * Needs at least 78 characters with no length check; shorter input throws
	 * StringIndexOutOfBoundsException from the constructor, and longer input is cut off after
	 * TR_DT.
	 */
	private void parseHashMap(String data){
		String keys[] = new String[] { TAG, LEN, TRT, ID_SAM_CENTER, ID_SAM, MONEY, NT_SAM, NT_EP, BAL_EP, SN_EP, TR_DT };
		int[] len = new int[]{
				TAG_LEN,	LEN_LEN, 	TRT_LEN, 		ID_SAM_CENTER_LEN, 	ID_SAM_LEN,
				MONEY_LEN,	NT_SAM_LEN,	NT_EP_LEN,		BAL_EP_LEN,	SN_EP_LEN, 	TR_LEN
		};
		String value = "";
		int len2 = 0;
		int prev = 0;
		for(int i=0; i<len.length; i++){
			len2 += len[i];
			// Offsets follow the running sum of widths; for example, ID_SAM is characters 8 to 23,
			// BAL_EP 48 to 55 and TR_DT 64 to 77.
			value = data.substring( prev, len2);
			hashMap.put(keys[i], value);
			prev += len[i];
		}
	}

    public String getValue(String key){
        if(hashMap != null)
            return this.hashMap.get(key);

        return null;
    }
}
