/*
 * Parses a fixed-width response string into eleven fields kept in a map and read by key. Its
 * layout matches InitializeEpResItem's up to R_EP, then adds ID_LSAM, MLDA and NE_EP before SIGN1.
 */
package kr.co.teltetor.hce.card.vo;

import java.util.HashMap;

public class InitializeEpCancelResItem {
	public static final String KEY_ALG_EP = "ALG_EP";
	public static final String KEY_VK_EP = "VK_EP";
	public static final String KEY_BAL_EP = "BAL_EP";
	public static final String KEY_ID_CENTER = "ID_CENTER";
	public static final String KEY_ID_EP = "ID_EP";
	public static final String KEY_NT_EP = "NT_EP";
	public static final String KEY_R_EP = "R_EP";
	public static final String KEY_ID_LSAM = "ID_LSAM";
	public static final String KEY_MLDA = "MLDA";
	public static final String KEY_NE_EP = "NE_EP";
	public static final String KEY_SIGN1 = "SIGN1";
	
	private HashMap<String, String> hashMap;

	private int ALG_EP_LEN = 2;
	private int VK_EP_LEN = 2;
	private int BAL_EP_LEN = 8;
	private int ID_CENTER_LEN = 2;
	private int ID_EP_LEN = 16;
	private int NT_EP_LEN = 8;
	private int R_EP_LEN = 16;
	private int ID_LSAM_LEN = 16;
	private int MLDA_LEN = 8;
	private int NE_EP_LEN = 8;
	private int SIGN1_LEN = 8;

	public InitializeEpCancelResItem(String data) {

		this.hashMap = new HashMap<String, String>();
		parseHashMap(data);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap<String, String> getData() {
		return this.hashMap;
	}
	
	public String getValue(String key){
        if(hashMap != null)
		    return this.hashMap.get(key);

        return null;
	}

	private void parseHashMap(String data) {
		String keys[] = new String[] { KEY_ALG_EP, KEY_VK_EP, KEY_BAL_EP, KEY_ID_CENTER, KEY_ID_EP, KEY_NT_EP,
				KEY_R_EP, KEY_ID_LSAM, KEY_MLDA, KEY_NE_EP, KEY_SIGN1 };
		int[] len = new int[] {  ALG_EP_LEN, VK_EP_LEN, BAL_EP_LEN, ID_CENTER_LEN,
				ID_EP_LEN, NT_EP_LEN, R_EP_LEN, ID_LSAM_LEN, MLDA_LEN, NE_EP_LEN, SIGN1_LEN };

		// The widths sum to 94, and only a string of exactly that length is parsed.
		int dataLength = 0;

		for (int i = 0; i < len.length; i++)
			dataLength += len[i];

		// A string of any other length leaves the map empty, so every getValue call returns null;
		// a null string throws NullPointerException.
		if (data.length() == dataLength) {
			String value = "";
			int len2 = 0;
			int prev = 0;
			for (int i = 0; i < len.length; i++) {
				len2 += len[i];
				// Example offsets: R_EP is characters 38 to 53, ID_LSAM 54 to 69, MLDA 70 to 77
				// and SIGN1 86 to 93.
				value = data.substring(prev, len2);
				hashMap.put(keys[i], value);
				prev += len[i];
			}
		}
	}
}
