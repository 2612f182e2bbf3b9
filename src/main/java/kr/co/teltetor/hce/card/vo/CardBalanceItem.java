/*
 * Parses a card balance record, given as a fixed-width character string, into a map from field key
 * to substring. Cash and mileage fields are either filled with zero strings or parsed from a
 * second string. Each constructor sets the field widths first, because parseHashMap builds its
 * length array from them and would otherwise see zeros. Callers read fields by key through
 * getValue or take the whole map through getData.
 */
package kr.co.teltetor.hce.card.vo;

import java.util.HashMap;

public class CardBalanceItem {
	public static final String KEY_TAG = "TAG";
	public static final String KEY_LEN = "LEN";
	public static final String KEY_BAL_EP = "BAL_EP";
	public static final String KEY_NT_EP = "NT_EP";
	public static final String KEY_AMT = "AMT";
	public static final String KEY_ID_SAMCENTER  = "ID_SAMCENTER";
	public static final String KEY_ID_SAM = "ID_SAM";
	public static final String KEY_NT_SAM = "NT_SAM";
	public static final String KEY_CSH_BAL_EP = "CSH_BAL_EP";
	public static final String KEY_CSH_AMT = "CSH_AMT";
	public static final String KEY_MIL_BAL_EP = "MIL_BAL_EP";
	public static final String KEY_MIL_AMT = "MIL_AMT";
	
	/**
	 * A key missing from the map means its input was null or had the wrong length; getValue then
	 * returns null.
	 */
	private HashMap<String, String> hashMap;
	private int TAG_LEN = 2;
	private int LEN_LEN = 2;
	private int BAL_EP_LEN;
	private int NT_EP_LEN;
	private int AMT_LEN;
	private int ID_SAMCENTER_LEN;
	private int ID_SAM_LEN;
	private int NT_SAM_LEN;
    private int CSH_BAL_EP_LEN;
    private int CSH_AMT_LEN;
    private int MIL_BAL_EP_LEN;
    private int MIL_AMT_LEN;
	
	public CardBalanceItem(String data){
		
		BAL_EP_LEN = 8;
		NT_EP_LEN = 8;
		AMT_LEN = 8;
		ID_SAMCENTER_LEN = 2;
		ID_SAM_LEN = 16;
		NT_SAM_LEN = 8;
        CSH_BAL_EP_LEN = 8;
        CSH_AMT_LEN = 8;
        MIL_BAL_EP_LEN = 8;
        MIL_AMT_LEN = 8;
		
		this.hashMap = new HashMap<String, String>();
		// Runs before the zero-fill, so a 54-character record yields eight parsed keys plus the
		// four zero entries, while any other length or null leaves only the four zero entries.
		parseHashMap(data);

        // 현금/마일리지 값은 0으로 채움
        hashMap.put(KEY_CSH_BAL_EP, "00000000");
        hashMap.put(KEY_CSH_AMT, "00000000");
        hashMap.put(KEY_MIL_BAL_EP, "00000000");
        hashMap.put(KEY_MIL_AMT, "00000000");
	}
	
	/**
	 * Returns the live map, so changes made by the caller show up in getValue.
	 */
	public HashMap<String, String> getData(){
		return this.hashMap;
	}

    public String getValue(String key){
        if(hashMap != null)
            return this.hashMap.get(key);
        
        return null;
    }
	
	private void parseHashMap(String data){
		String keys[] = new String[] { KEY_TAG, KEY_LEN, KEY_BAL_EP, KEY_NT_EP, KEY_AMT, KEY_ID_SAMCENTER, KEY_ID_SAM, KEY_NT_SAM };
		int[] len = new int[]{
				TAG_LEN,	LEN_LEN, 	BAL_EP_LEN, NT_EP_LEN,		AMT_LEN,
				ID_SAMCENTER_LEN,		ID_SAM_LEN,		NT_SAM_LEN
		};
		
		// For the widths above this sums to 54: 2 + 2 + 8 + 8 + 8 + 2 + 16 + 8.
		int dataLength = 0;
		
		for(int i=0; i<len.length; i++)
			dataLength += len[i];
		
        if(data != null){
		// An exact length is required; a 53- or 55-character string stores nothing rather than a
		// partial record.
		if(data.length() == dataLength){ 
			String value = "";
			int len2 = 0;
			int prev = 0;
			for(int i=0; i<len.length; i++){
				len2 += len[i];
				// prev and len2 are the start and end of field i; for example, BAL_EP is
				// characters 4 to 11, ID_SAM 30 to 45 and NT_SAM 46 to 53.
				value = data.substring( prev, len2);
				hashMap.put(keys[i], value);
				prev += len[i];
			}
		}
	}
    }
	
	/**
	 * Slices all twelve fields the same way and needs exactly 86 characters; unlike parseHashMap
	 * it has no null guard, so null data throws NullPointerException.
	 */
	private void parseHashMapNew(String data){
		String keys[] = new String[] {
				KEY_TAG, KEY_LEN, KEY_BAL_EP, KEY_NT_EP,
				KEY_AMT, KEY_ID_SAMCENTER, KEY_ID_SAM, KEY_NT_SAM,
				KEY_CSH_BAL_EP, KEY_CSH_AMT, KEY_MIL_BAL_EP, KEY_MIL_AMT
		};
		int[] len = new int[]{
				TAG_LEN,	LEN_LEN, 	BAL_EP_LEN, NT_EP_LEN,		AMT_LEN,
				ID_SAMCENTER_LEN,		ID_SAM_LEN,		NT_SAM_LEN, CSH_BAL_EP_LEN, CSH_AMT_LEN, MIL_BAL_EP_LEN, MIL_AMT_LEN
		};

		int dataLength = 0;

		for(int i=0; i<len.length; i++)
			dataLength += len[i];

        	if(data.length() == dataLength){ 
		String value = "";
		int len2 = 0;
		int prev = 0;
		for(int i=0; i<len.length; i++){
			len2 += len[i];
			value = data.substring( prev, len2);
			hashMap.put(keys[i], value);
			prev += len[i];
		}
	}
    }

    /**
     * Fills the four cash and mileage fields from a 32-character string of 8 characters each;
     * other lengths leave those keys unset, and a null string throws NullPointerException.
     */
    private void parseHashMapCshMil(String data){
        String keys[] = new String[] {
                KEY_CSH_BAL_EP, KEY_CSH_AMT, KEY_MIL_BAL_EP, KEY_MIL_AMT
        };
        int[] len = new int[]{
                CSH_BAL_EP_LEN, CSH_AMT_LEN, MIL_BAL_EP_LEN, MIL_AMT_LEN
        };

        int dataLength = 0;

        for(int i=0; i<len.length; i++)
            dataLength += len[i];

        	if(data.length() == dataLength){ 
            String value = "";
            int len2 = 0;
            int prev = 0;
            for(int i=0; i<len.length; i++){
                len2 += len[i];
                value = data.substring( prev, len2);
                hashMap.put(keys[i], value);
                prev += len[i];
            }
        }
    }


    /**
     * Unlike the one-argument constructor, this one does not zero-fill missing cash and mileage
     * values.
     */
    public CardBalanceItem(String data, String csh_mil) {
        BAL_EP_LEN = 8;
        NT_EP_LEN = 8;
        AMT_LEN = 8;
        ID_SAMCENTER_LEN = 2;
        ID_SAM_LEN = 16;
        NT_SAM_LEN = 8;
        CSH_BAL_EP_LEN = 8;
        CSH_AMT_LEN = 8;
        MIL_BAL_EP_LEN = 8;
        MIL_AMT_LEN = 8;

        this.hashMap = new HashMap<String, String>();
        parseHashMap(data);
        parseHashMapCshMil(csh_mil);
    }
}
