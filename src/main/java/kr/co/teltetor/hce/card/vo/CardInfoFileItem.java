/*
 * Slices a card info file string into a map of fourteen fixed-width fields, such as identifiers,
 * dates and balance limits, and serves them by key. The constructor parses the fields once, and
 * later reads go only through the map.
 */
package kr.co.teltetor.hce.card.vo;

import java.util.HashMap;

/**
 * Card Info File(Balance File)
 */
public class CardInfoFileItem {

	public static final String KEY_TYPE_EP = "TYPE_EP";
	public static final String KEY_ALG_EP = "ALG_EP";
	public static final String KEY_VK_EP = "VK_EP";
	public static final String KEY_ID_CENTER = "ID_CENTER";
	public static final String KEY_ID_EP = "ID_EP";
	public static final String KEY_ID_TR = "ID_TR";
	public static final String KEY_DISS = "DISS";
	public static final String KEY_DEXP = "DEXP";
	public static final String KEY_TYPE_HOLDER = "TYPE_HOLDER";
	public static final String KEY_BAL_MAX = "BAL_MAX";
	public static final String KEY_M_MAX = "M_MAX";
	public static final String KEY_M_AL = "M_AL";
	public static final String KEY_BAL_AL = "BAL_AL";
	public static final String KEY_DISRATE = "DISRATE";
	
	private HashMap<String, String> hashMap;
	private int TYPE_EP_LEN = 2;
	private int ALG_EP_LEN = 2;
	private int VK_EP_LEN = 2;
	private int ID_CENTER_LEN = 2;
	private int ID_EP_LEN = 16;
	private int ID_TR_LEN = 10;
	private int DISS_LEN = 8;
	private int DEXP_LEN = 8;
	private int TYPE_HOLDER_LEN = 2;
	private int BAL_MAX_LEN = 8;
	private int M_MAX_LEN = 8;
	private int M_AL_LEN = 8;
	private int BAL_AL_LEN = 8;
	private int DISRATE_LEN = 2;
	private int RFU_LEN = 14;


	public CardInfoFileItem(String data){
		this.hashMap = new HashMap<String, String>();

		parseHashMap(data);
	}

	/**
	 * No length check is made, so input must hold at least 86 characters, the sum of every width
	 * except RFU. Shorter input throws StringIndexOutOfBoundsException out of the constructor, and
	 * characters from position 86 on are ignored.
	 */
	private void parseHashMap(String data){
		String keys[] = new String[] { KEY_TYPE_EP, KEY_ALG_EP, KEY_VK_EP, KEY_ID_CENTER, KEY_ID_EP, KEY_ID_TR, KEY_DISS, KEY_DEXP, KEY_TYPE_HOLDER, KEY_BAL_MAX, KEY_M_MAX, KEY_M_AL, KEY_BAL_AL, KEY_DISRATE };
		int[] len = new int[]{
				TYPE_EP_LEN,	ALG_EP_LEN,	VK_EP_LEN,	ID_CENTER_LEN,	ID_EP_LEN,	
				ID_TR_LEN,		DISS_LEN,	DEXP_LEN,	TYPE_HOLDER_LEN,
				BAL_MAX_LEN,	M_MAX_LEN,	M_AL_LEN,	BAL_AL_LEN,	DISRATE_LEN, RFU_LEN
		};
		String value = "";
		int len2 = 0;
		int prev = 0;
		// the trailing RFU field is not stored
		for(int i=0; i<len.length-1; i++){
			len2 += len[i]; 
			// Example offsets: ID_EP is characters 8 to 23, ID_TR 24 to 33, DISS 34 to 41, BAL_AL
			// 76 to 83 and DISRATE 84 to 85.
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

	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap<String, String> getCardInfoFile(){
		return this.hashMap;
	}

}
