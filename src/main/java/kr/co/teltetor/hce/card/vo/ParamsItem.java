/*
 * Parses a parameter record string into ten fixed-width fields keyed by name, and also defines
 * five four-character update code constants. Parsing never throws out of the constructor: short or
 * null input is logged, and the map keeps only the fields read before the failure.
 */
package kr.co.teltetor.hce.card.vo;

import java.util.HashMap;

import kr.co.teltetor.hce.util.log.Logger;

public class ParamsItem {
    public static final String UPDATE_TYPEEP = "0001";
    public static final String UPDATE_TYPEHOLDER = "0002";
    public static final String UPDATE_DEXP = "0003";
    public static final String UPDATE_BALMAX = "0004";
    public static final String UPDATE_MMAX = "0005";

	public static final String KEY_TRT = "TRT";
	public static final String KEY_IDCENTER = "IDCENTER";
	public static final String KEY_IDEP = "IDEP";
	public static final String KEY_NTEP = "NTEP";
	public static final String KEY_IDSAM_CENTER = "IDSAM_CENTER";
	public static final String KEY_IDSAM = "IDSAM";
	public static final String KEY_PAR = "PAR";
    public static final String KEY_PVOLD = "PVOLD";
    public static final String KEY_PVNEW = "PVNEW";
    public static final String KEY_STATUSWORD = "StatusWord";

    private final static String TAG = ParamsItem.class.getSimpleName();

	private HashMap<String, String> hashMap;

	public ParamsItem(String data) {
		this.hashMap = new HashMap<String, String>();
		parseHashMap(data);
	}

	public HashMap<String, String> getData() {
		return this.hashMap;
	}

	private void parseHashMap(String data) {

        // The widths sum to 70: TRT is characters 0 to 1, IDEP 4 to 19, PAR 46 to 49, PVOLD 50 to
        // 57, PVNEW 58 to 65 and StatusWord 66 to 69.
        int[] len = new int[]{
                2, 2, 16, 8,
                2, 16, 4, 8,
                8, 4
        };

        String[] keys = new String[] { KEY_TRT, KEY_IDCENTER, KEY_IDEP, KEY_NTEP,
				KEY_IDSAM_CENTER, KEY_IDSAM, KEY_PAR , KEY_PVOLD,
                KEY_PVNEW, KEY_STATUSWORD };
		
		int len2 = 0;
		int prev = 0;

        // Fields are stored one at a time, so a 60-character string keeps the first eight fields
        // through PVOLD and fails at PVNEW; characters past 70 are ignored.
        try {
            for (int i = 0; i < len.length; i++) {
                len2 += len[i];
                String value = data.substring(prev, len2);
                hashMap.put(keys[i], value);
                prev += len[i];
            }
        } catch (IndexOutOfBoundsException e) {
            Logger.e(TAG, e.getMessage());

        } catch (Exception e) {
            // A null string ends up here through NullPointerException and leaves the map empty.
            Logger.e(TAG, e.getMessage());
        }
		// Logs the whole map at verbose level, whatever was parsed, even after a failure.
		Logger.v(TAG, ">> getNtEpF0011 -> " + hashMap.toString());
	}
	
	public String getValue(String key){
        if(hashMap != null)
		    return this.hashMap.get(key);

        return null;
	}
}
