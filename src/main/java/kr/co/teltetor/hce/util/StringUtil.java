/*
 * Static helpers for text handling: blank checks, parsing with defaults, joining arrays and stream
 * lines, URL encoding, and masking and layout of digit strings such as card numbers, versions,
 * amounts and dates. The parse and getString methods route through nullTrans, which swaps a null
 * or whitespace-only input for a default before parsing. As a result, blank input yields the
 * default, while malformed non-blank input still throws. The class keeps no mutable state; its
 * only shared objects are the log tag and one SecureRandom used by getRandom. Calls are
 * independent and need no order.
 */
package kr.co.teltetor.hce.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.security.SecureRandom;

import kr.co.teltetor.hce.util.log.Logger;

public class StringUtil {
	
	/**
	 * Tag for Logger debug output.
	 */
	private static final String TAG = "StringUtil";

	/**
	 * Single generator shared by every getRandom call.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	// 문자열이 널이거나 화이트스페이스로만 구성되어있거나 Zero-length이면 true
	public static boolean isNull(String s) {
		return s == null || s.trim().equals("");
	}

	// 문자열이 널이거나 화이트스페이스로만 구성되어있거나 Zero-length이면 빈 문자열로 바꿈
	public static String replaceNull(String s) {
		return replaceNullToOtherString(s, "");
	}

	// 문자열이 널이거나 화이트스페이스로만 구성되어있거나 Zero-length 변환될 문자열을 정함.
	public static String replaceNullToOtherString(String s, String replaceStr) {
		if (isNull(s)) {
			return replaceStr;
		} else
			return s.trim();
	}
	
	// 문자열이 널이거나 화이트스페이스로만 구성되어있거나 Zero-length이 아니면 원문을 리턴
	private static String nullTrans(String str, String def) {
		if (str == null || "".equals(str.trim()))
			return def;
		else
			return str;
	}

	/**
	 * Splits on the regex pattern, turns each whitespace-only piece into "", then pads with "" up
	 * to limitSize. For example, "a,b" with "," and 4 gives ["a","b","",""].
	 */
	public static String[] splitToSize(String value, String pattern,
			int limitSize) {

		ArrayList<String> alResult = new ArrayList<String>();
		// String.split drops trailing empty pieces, so "a,," yields only "a" before padding; a
		// null value is split as "" and gives one empty piece.
		String[] strTemp = nullTrans(value, "").split(pattern);

		for (int i = 0; i < strTemp.length; i++)
			alResult.add(nullTrans(strTemp[i], ""));

		for (int i = 0, max = limitSize - alResult.size(); i < max; i++)
			alResult.add("");

		// If the list is longer than limitSize, toArray allocates a new array of the list's size,
		// so extra pieces are kept rather than cut.
		String[] strResult = alResult.toArray(new String[limitSize]);

		return strResult;
	}

	public static boolean parseBoolean(String str) {
		return parseBoolean(str, false);
	}

	public static boolean parseBoolean(String str, boolean def) {
		return Boolean.parseBoolean(nullTrans(str, String.valueOf(def)));
	}

	public static byte parseByte(String str) {
		return parseByte(str, (byte) 0);
	}

	public static byte parseByte(String str, byte def) {
		return parseByte(str, def, 10);
	}

	public static byte parseByte(String str, byte def, int radix) {
		return Byte.parseByte(nullTrans(str, String.valueOf(def)), radix);
	}

	public static String getString(String str) {
		return getString(str, "");
	}

	public static String getString(String str, String def) {
		return nullTrans(str, def);
	}

	public static int parseInt(String str) {
		return parseInt(str, 0);
	}

	public static int parseInt(String str, int def) {
		return parseInt(str, def, 10);
	}

	/**
	 * Blank input becomes the decimal text of def and is parsed in radix; non-blank input is
	 * parsed untrimmed, so " 7" throws NumberFormatException rather than falling back to def.
	 */
	public static int parseInt(String str, int def, int radix) {
		return Integer.parseInt(nullTrans(str, String.valueOf(def)), radix);
	}

	public static float parseFloat(String str) {
		return parseFloat(str, 0f);
	}

	public static float parseFloat(String str, float def) {
		return Float.parseFloat(nullTrans(str, String.valueOf(def)));
	}

	public static long parseLong(String str) {
		return parseLong(str, 0L);
	}

	public static long parseLong(String str, long def) {
		return parseLong(str, def, 10);
	}

	public static long parseLong(String str, long def, int radix) {
		return Long.parseLong(nullTrans(str, String.valueOf(def)), radix);
	}

	public static double parseDouble(String str) {
		return parseDouble(str, 0d);
	}

	public static double parseDouble(String str, double def) {
		return Double.parseDouble(nullTrans(str, String.valueOf(def)));
	}

	/**
	 * Returns null when the text is not a valid URL; the failure is only printed to standard
	 * output, so callers must check for null.
	 */
	public static URL getURL(String url) {
		URL u = null;

		try {
			u = new URL(url);
		} catch (MalformedURLException e) {
			System.out.println("MalformedURLException occured");
		} catch (Exception e) {
			System.out.println("exception =[" + e.getMessage() + "]");
		}

		return u;

	}

	/**
	 * Reads the stream as UTF-8 line by line, appending "\n" after every line including the last,
	 * so "a\nb" comes back as "a\nb\n". Read errors are printed and swallowed, and whatever was
	 * read is returned. The stream is closed in finally, and an IOException from close propagates.
	 * A null stream returns "".
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		/*
		 * To convert the InputStream to String we use the
		 * BufferedReader.readLine() method. We iterate until the BufferedReader
		 * return null which means there's no more data to read. Each line will
		 * appended to a StringBuilder and returned as String.
		 */
		if (is != null) {
			StringBuilder sb = new StringBuilder();
			String line;

			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"));
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} catch (FileNotFoundException e) {
				System.out.println("FileNotFoundException occured");
			} catch (IOException e) {
				System.out.println("IOException occured");
			} catch (Exception e) {
				System.out.println("Exception occured");
			} finally {
				if (is != null) {
					is.close();
				}
			}
			Logger.d(TAG, "++ sb="+sb.toString());
			return sb.toString();
		} else {
			return "";
		}
	}

	public static String convertStringArrayToString(String[] strArray) {
		return convertStringArrayToString(strArray, "");
	}

	public static String convertVAStringArrayToString(String... corp) {
		return convertStringArrayToString(corp);
	}

	/**
	 * Calls toString on every element, so elements must be non-null; the strings are joined with
	 * no delimiter, and blank ones are skipped.
	 */
	public static String convertObjectArrayToString(Object[] objArray) {
		List list = new ArrayList();

		for (int i = 0; objArray != null && i < objArray.length; i++) {
			list.add(objArray[i].toString());
		}

		return convertStringArrayToString((String[]) list.toArray(new String[list
				.size()]));
	}

	/**
	 * Appends non-blank entries untrimmed, with delim only between kept entries, so ["a", " ",
	 * null, "b"] with "," gives "a,b". A null or empty array yields "".
	 */
	public static String convertStringArrayToString(String[] strArray,
			String delim) {
		StringBuffer buf = new StringBuffer();

		if (strArray != null && strArray.length > 0) {

			for (String each : strArray) {
				if (getString(each, "").length() != 0) {
					if (buf.length() > 0)
						buf.append(delim);
					buf.append(each);
				}
			}
		}
		return buf.toString();
	}

	/**
	 * 입력받은 문자열을 지정한 캐릭터셋으로 URL 디코딩하여 리턴함. 
	 * @param s : 문자열
	 * @param enc : 타켓이 되는 캐릭터셋명
	 * @return 디코딩된 문자열, 지원하지 않는 캐릭터셋이면 빈 문자열
	 */
	public static String getURLDecodeString(String s, String enc) {
		try {
			return URLDecoder.decode(s, enc);
		} catch (UnsupportedEncodingException e) {
			Logger.d(TAG, "UnsupportedEncodingException =[" + e.getMessage()
					+ "]");
			return "";
		}
	}

	/**
	 * 입력받은 문자열을 지정한 캐릭터셋으로 URL 인코딩하여 리턴함. 
	 * @param s : 문자열
	 * @param enc : 타켓이 되는 캐릭터셋명
	 * @return 인코딩된 문자열, 지원하지 않는 캐릭터셋이면 빈 문자열
	 */
	public static String getURLEncodeString(String s, String enc) {
		try {
			return URLEncoder.encode(s, enc);
		} catch (UnsupportedEncodingException e) {
			Logger.d(TAG, "UnsupportedEncodingException =[" + e.getMessage() + "]");
			return "";
		}
	}

	/**
	 * Keeps the first third, stars the second third and keeps the rest, so the length is
	 * preserved. With 16 characters blockLen is 5, giving "12345*****" followed by the last 6
	 * characters. Input shorter than 4 is returned unchanged; null input throws.
	 */
	public static String blockCardNo(String pCardNo) {

		StringBuilder sb = new StringBuilder();
		if (pCardNo.length() < 4)
			return pCardNo;

		int pCardLen = pCardNo.length();
		int blockLen = pCardLen / 3;
		Logger.d(TAG, "++ blockCardNo -> " + blockLen);

		sb.append(pCardNo.substring(0, blockLen));
		for (int i = 0; i < blockLen; i++) {
			sb.append("*");
		}
		// sb.length() is 2*blockLen here, so the tail starts right after the masked span.
		sb.append(pCardNo.substring(sb.length()));
		Logger.d(TAG, "++ blockCardNo -> " + sb.toString());
		return sb.toString();
	}

	/**
	 * Replaces the first two characters with "**", so "ABCD" becomes "**CD"; values of two
	 * characters or fewer are returned unmasked.
	 */
	public static String blockCardContractName(String pBlockCardMask) {
		StringBuilder sb = new StringBuilder();
		if (pBlockCardMask.length() <= 2)
			return pBlockCardMask;
		sb.append("**").append(pBlockCardMask.substring(2));
		
		return sb.toString();
	}
	
	/**
	 * Returns true when the value matches a weak pattern: blank, one character repeated (a single
	 * character included), or an ascending or descending run of digits. cnt counts the positions
	 * that match the first character, the first one included.
	 */
	public static boolean passwordCheck(String pCardPassword) {
		if (isNull(pCardPassword))
			return true;
		
		int cnt = 1;
		boolean ret = false;

		for (int i = 1; i < pCardPassword.length(); i++) {
			// 각 자리의 문자를 첫 문자와 비교해서 같은 문자가 나오는지 체크합니다.
			String tmp = pCardPassword.substring(0, 1);
			if (String.valueOf(tmp).equals(
					String.valueOf(pCardPassword.substring(i, i + 1)))) {
				cnt++;
			}
		}

		// cnt equal to the length means every character equals the first, as in "1111".
		if (cnt == pCardPassword.length()) {
			ret = true;
		}

		// 오름차순 혹은 내림차순의 연속된 숫자로 비밀번호를 만들었을 경우에도 true를 리턴합니다.
		if ((cnt == 1)
				&& ("01234567890".contains(pCardPassword) || "09876543210"
						.contains(pCardPassword))) {
			// Reached only when no later character repeats the first and the value is a substring
			// of either digit run, such as "3456" or "6543"; "1231" fails both checks and returns
			// false.
			ret = true;
		}

		return ret;
	}
	
	/**
	 * Builds lengh decimal digits, each drawn independently from the shared SecureRandom, so
	 * leading zeros are kept; a zero or negative lengh returns "".
	 */
	public static String getRandom(int lengh){
		String ret = "";
		String cardcodel = "";
		for(int i = 1; i <= lengh; i++){
			cardcodel = Integer.toString(RANDOM.nextInt(10));
			ret += cardcodel;
		}
		
		return ret;
	}
	
	/**
	 * Inserts a space after each of the first three 4-character groups when there are at least 12
	 * characters. Exactly 12 leaves a trailing space, so "123456789012" gives "1234 5678 9012 ".
	 * Shorter input is unchanged.
	 */
	public static String formatSpaceCardNumber(String pCardNumber){
		if(pCardNumber.length() >= 12)
			pCardNumber= new StringBuffer().append(pCardNumber.substring(0,4)).append(" ")
				.append(pCardNumber.substring(4,8)).append(" ")
				.append(pCardNumber.substring(8,12)).append(" ")
				.append(pCardNumber.substring(12)).toString();
		return pCardNumber;
	}
	
	/**
	 * Same grouping and length rule as formatSpaceCardNumber, with dashes instead of spaces.
	 */
	public static String formatDashCardNumber(String pCardNumber){
		if(pCardNumber.length() >= 12)
			pCardNumber= new StringBuffer().append(pCardNumber.substring(0,4)).append("-")
				.append(pCardNumber.substring(4,8)).append("-")
				.append(pCardNumber.substring(8,12)).append("-")
				.append(pCardNumber.substring(12)).toString();
		return pCardNumber;
	}
	
	/**
	 * Replaces every occurrence of aid with oid before handing the result and pad to
	 * HexUtil.padding.
	 */
	public static String formatVersionToPadding(String pVersion, String aid, String oid, int pad){		
		return HexUtil.padding(pVersion.replace(aid, oid), pad);
	}
	
	/**
	 * Uses only the characters at indexes 2, 3 and 4 joined by dots, so "01234" gives "2.3.4".
	 * Anything after index 4 is dropped, and shorter input is unchanged.
	 */
	public static String formatVersion(String pVersion){
		if(pVersion.length() >= 5)
			pVersion = new StringBuffer().append(pVersion.substring(2, 3)).append(".")
				.append(pVersion.substring(3,4)).append(".")
				.append(pVersion.substring(4,5)).toString();
		return pVersion;
	}
	
	/**
	 * Parses the text as a double and prints it with comma grouping and no fraction digits, so
	 * "1234567" gives "1,234,567" and fractions are rounded away. Non-numeric text comes back
	 * unchanged.
	 */
	public static String formatCurrent(String strNum) {
		String newNum = "";
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Forcing ',' keeps the grouping separator fixed whatever the default locale; the other
        // symbols still follow that locale.
        symbols.setGroupingSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###,###");
        formatter.setDecimalFormatSymbols(symbols);
        try {
            double dblNum = Double.parseDouble(strNum);

            newNum = formatter.format(dblNum).toString();

        } catch (NumberFormatException e) {
            newNum = strNum;
        }
        return newNum;
    }
	
	/**
	 * Only 8-character input is split 4.2.2 with dots, so "abcdefgh" gives "abcd.ef.gh"; other
	 * lengths are returned as given.
	 */
	public static String formatDate(String pDate){
		if(pDate.length() == 8){
			pDate =  new StringBuffer().append(pDate.substring(0,4)).append(".")
				.append(pDate.substring(4,6)).append(".")
				.append(pDate.substring(6,8)).toString();
		}
		return pDate;
	}
}
