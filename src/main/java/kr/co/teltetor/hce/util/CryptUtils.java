/*
 * Triple-DES helpers working on hex strings: text is hex-encoded, padded with 0x80 then zero bytes
 * to a 16-byte multiple, and encrypted in CBC mode with a zero IV, and getDecryption undoes those
 * steps in reverse order. A 16-byte key is widened to 24 bytes before use. The other methods
 * convert between hex and bytes, add or strip FF, 20 and 80 padding, and wrap ByteUtil conversions
 * with size padding.
 */
package kr.co.teltetor.hce.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.teltetor.hce.util.security.SEED128;

/**
 * 암호화, 복호화, MAC생성을 위한 Util Class.
 */
public class CryptUtils {

    private static final String TAG = CryptUtils.class.getSimpleName();

    private static final String DESede = "DESede";
    private static final String AES = "AES";

    private static final String ECBNOPadding = "DESede/ECB/NoPadding";
    private static final String CBCNOPadding = "DESede/CBC/NoPadding";
    private static final String PKCS7Padding = "AES/ECB/PKCS7Padding";

    private static final String paddingTAG = "8000";

    private static final String hexString = "0123456789ABCDEF";

    private static final String utf8 = "UTF-8";


    /**
     * 단순 DATA 암호화
     * @param tdesKey 암복호화를 위한 키
     * @param data 암호화대상 문자열
     * @return 암호화된 Hex 문자열
     * @throws Exception 암복호화 오류 Exception
     */
    public static String getEncryption(String tdesKey, String data) throws Exception
    {
        // Text bytes in the platform default charset become hex and get 0x80-then-zero padding up
        // to a 16-byte multiple, since CBC NoPadding only accepts whole blocks.
        String encrytDATA = add80Padding(byteArrayToHexString(data.getBytes()));
        encrytDATA = tdesCBCEncryption(tdesKey,encrytDATA);

        return encrytDATA;
    }

    /**
     * 단순 DATA 복호화
     * @param tdesKey 암복호화를 위한 키
     * @param data 복호화대상 Hex 문자열
     * @return 복호화된 문자열
     * @throws Exception 암복호화 오류 Exception
     */
    public static String getDecryption(String tdesKey, String data) throws Exception
    {
        // Decrypt first, then cut at the last "80", which is the marker because only "00" pairs
        // follow it, then decode the remaining bytes as UTF-8.
        String decrytDATA = tdesCBCDecryption(tdesKey,data);
        decrytDATA = remove80Padding(decrytDATA);
        decrytDATA = HexToSting(decrytDATA);

        return decrytDATA;
    }

    /**
     * MAC 생성 (암호문 앞 8자리)
     * @param tdesKey 암복호화를 위한 키
     * @param data 암호화대상 Hex 문자열
     * @return MAC Hex 문자열
     * @throws Exception 암복호화 오류 Exception
     */
    public static String getMAC(String tdesKey, String data) throws Exception
    {
        // No padding is added here, so data must already be a whole number of 8-byte blocks; the
        // MAC is the first 8 hex characters, that is 4 bytes, of the ciphertext.
        return tdesCBCEncryption(tdesKey, data).substring(0, 8);
    }

    /** HexString to ByteArray 변환 함수*/
    public static byte[] hexStringToByteArray(String s) {
        // Reads two characters per byte, high nibble first, e.g. "4A" gives 0x4A; an odd length
        // makes charAt(i+1) throw StringIndexOutOfBoundsException.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                                 + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /** ByteArray to HexString 변환 함수*/
    public static String byteArrayToHexString(byte[] bytes){
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes 255 and is written
            // as "FF", always two uppercase digits per byte.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /** Hex decode*/
    public static String HexToSting(String hex) throws Exception
    {
        byte[] bts = HexUtil.toByteArray(hex);
        return new String(bts, utf8);
    }

    /** Hex Pading 80 Add*/
    public static String add80Padding (String str)
    {
        int  count = 0;
        int  len = str.length();
        // Lengths are counted in hex characters, so 32 characters make one 16-byte block.
        int  pad = len%32;

        // 16바이트 블록 단위로 패딩
        if ( (pad%32) != 0 ) {
            str += "80";
            // Example: 10 characters give pad 10 and count 11, so "80" plus ten "00" pairs bring
            // the string to 32 characters.
            count = (32-pad)/2;

            for ( int i=1; i<count; i++ ) {
                str += "00";
            }

        } else {
            // Already aligned input, including empty input, gets a whole extra block so a marker
            // is always present.
            str += "80000000000000000000000000000000";
        }

        return str;

    }

    /** Hex Pading 80 Remove*/
    public static String remove80Padding (String str)
    {
        // Cuts at the last "80" at any character offset; input with no "80" comes back unchanged.
        int  len1 = str.lastIndexOf("80");
        if ( len1 >= 0 ) {
            return str.substring (0, len1);
        } else {
            return str;
        }
    }

    /** Hex Pading 80 Add*/
    public static String add80Padding (int size, String str)
    {
        int  count = 0;
        int  len = str.length();
        int  pad = len%32;

        // 16바이트 블록 단위로 패딩
        if ( (pad%32) != 0 ) {
            str += "80";
            count = (32-pad)/2;

            for ( int i=1; i<count; i++ ) {
                str += "00";
            }

        } else {
            str += "80000000000000000000000000000000";
        }


        // Same padding as add80Padding(String), then cut to size characters; a size longer than
        // the padded string throws StringIndexOutOfBoundsException.
        return str.substring(0,size);

    }

    /** Hex Pading F Add*/
    public static String addFFPadding (int size, String str)
    {

        String addFF = "";

        if ( str != null ) {

            // size counts hex characters; e.g. "4142" with size 8 gives count 4, halved to 2, so
            // "FFFF" is appended to give "4142FFFF".
            int count = size - str.length();

            if ( count > 0 ) {

                count = count/2;

                for ( int i=0; i<count; i++ ) {
                    addFF += "FF";
                }
                str += addFF;

            } else {
                // Input of size characters or more is truncated to size; null input yields an
                // empty string.
                str = str.substring(0, size);
            }

        } else {
            str = "";
        }

        return str;
    }

    /** Space Pading Add*/
    public static String addSpacePadding (int size, String str)
    {

        String addFF = "";

        if ( str != null ) {

            int count = size - str.length();

            if ( count > 0 ) {

                // As in addFFPadding, but with "20" pairs and a final cut to size characters.
                count = count/2;

                for ( int i=0; i<count; i++ ) {
                    addFF += "20";
                }
                str += addFF;
                str = str.substring(0, size);

            } else {
                str = str.substring(0, size);
            }

        } else {
            str = "";
        }

        return str;
    }

    /** Hex Pading F Remove*/
    public static String removeFFPadding (String str)
    {

        String sRet;
        // Everything from the first "FF" on is dropped, whatever its offset, so a 0xFF byte inside
        // the value ends it too.
        int nPos = str.indexOf("FF");

        if ( nPos >= 0 ) {
            sRet =  str.substring (0, nPos);
        } else {
            sRet = str;
        }

        return sRet;
    }

    /** Space Pading 20 Remove*/
    public static String removeSpacePadding (String str)
    {

        String sRet;
        int nPos = str.length();
        // Steps back two characters at a time while the string ends in "20", e.g. "41422020" stops
        // at 4 and returns "4142".
        while ( nPos >= 2 && str.startsWith("20", nPos - 2) ) {
            nPos -= 2;
        }

        if ( nPos >= 0 ) {
            sRet =  str.substring (0, nPos);
        } else {
            sRet = str;
        }

        return sRet;
    }
    /**
     * TDES ECBNoPadding Encrytion
     *
     * @param source 평문
     * @param keyStr 암호화키
     * @return String 암호화된 ECBNoPadding
     * @throws Exception exception
     */
    private static String tdesECBEncryption(String keyStr, String source) throws Exception {
        String key = null;

        // A 32-character (16-byte) key K1K2 becomes K1K2K1, the 24-byte form used for DESede; any
        // other length is passed through as given.
        if ( keyStr.length()==32 ) {
            key = keyStr+keyStr.substring(0, 16);
        } else {
            key = keyStr;
        }

        //Mode : ECB, Padding : NoPadding
        SecretKey  deskey = new SecretKeySpec(hexStringToByteArray(key),DESede);

        // ECB with NoPadding: source must be a whole number of 8-byte blocks or doFinal throws
        // IllegalBlockSizeException.
        Cipher     cipher = Cipher.getInstance(ECBNOPadding);
        cipher.init(Cipher.ENCRYPT_MODE,deskey);
        byte[] encrypted=cipher.doFinal(hexStringToByteArray(source));

        return byteArrayToHexString(encrypted);
    }

    /**
     * TDES CBCNoPadding Encrytion
     *
     * @param source 평문
     * @param keyStr 암호화키
     * @return String 암호화된 TDES CBCNoPadding
     */
    private static String tdesCBCEncryption(String keyStr, String source) throws Exception {
        String key = null;

        if ( keyStr.length()==32 ) {
            key = keyStr+keyStr.substring(0, 16);
        } else {
            key = keyStr;
        }

        SecretKey  deskey = new SecretKeySpec(hexStringToByteArray(key),DESede);
        // Zero IV, the same as in tdesCBCDecryption; both sides need the same IV for the first
        // block to decrypt correctly.
        IvParameterSpec ivParam = new IvParameterSpec(new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00});

        //Mode : CBC, Padding : NoPadding
        Cipher     cipher = Cipher.getInstance(CBCNOPadding);
        cipher.init(Cipher.ENCRYPT_MODE,deskey,ivParam);
        // Source hex must cover a whole number of 8-byte blocks, as NoPadding adds nothing.
        byte[] encrypted=cipher.doFinal(hexStringToByteArray(source));
        return byteArrayToHexString(encrypted);
    }

    /**
     * TDES CBCNoPadding Decrytion
     *
     * @param source 암호문
     * @param keyStr 복호화키
     * @return String 복호화된 Hex 문자열
     * @throws Exception
     */
    private static String tdesCBCDecryption(String keyStr, String  source) throws Exception {

        String key = null;

        if ( keyStr.length()==32 ) {
            key = keyStr+keyStr.substring(0, 16);
        } else {
            key = keyStr;
        }

        SecretKey  deskey = new SecretKeySpec(hexStringToByteArray(key),DESede);
        IvParameterSpec ivParam = new IvParameterSpec(new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00});

        //Mode : CBC, Padding : NoPadding
        Cipher cipher = Cipher.getInstance(CBCNOPadding);
        // Output still carries the 0x80 padding; getDecryption strips it afterwards.
        cipher.init(Cipher.DECRYPT_MODE,deskey,ivParam);
        byte[] decrypted;

        decrypted = cipher.doFinal(hexStringToByteArray(source));

        return byteArrayToHexString(decrypted);
    }


    public static String makeValueToHex(String value, int size)
    {
        String sRet= value;

        try {
            // The value's bytes go to hex via ByteUtil, then FF padding or truncation brings the
            // result to size hex characters; if the ByteUtil call throws, the message is printed
            // and value is returned as given.
            sRet=ByteUtil.toHexString((value.getBytes()));
            sRet = addFFPadding (size, sRet);

        } catch (NumberFormatException e) {
            System.out.println("NumberFormatException occured");

        } catch (Exception e) {
            System.out.println("exception =["+e.getMessage()+"]");

        }

        return sRet;
    }

    public static String makeHexToValue(String value)
    {

        String sRet;

        // FF padding is stripped before decoding; if ByteUtil fails, the stripped hex string is
        // returned instead of text.
        value = removeFFPadding(value);
        sRet = value;

        try {
            sRet=ByteUtil.hexStringToString((value));

        } catch (NumberFormatException e) {
            System.out.println("NumberFormatException occured");

        } catch (Exception e) {
            System.out.println("exception =["+e.getMessage()+"]");

        }

        return sRet;
    }


    public static String encInitialKeyInfo(String hexString)
    {
        new SEED128();

        String sRet = "";

        return sRet;

    }

    public static String decInitialKeyInfo(String hexString)
    {
        new SEED128();

        String sRet = "";

        return sRet;

    }

    public static String generateSessionENCKey(String SevierKey) throws Exception
    {
        String SessionKey="";

        return SessionKey;

    }

    public static String generateSessionMACKey(String SevierKey) throws Exception
    {
        String SessionKey="";

        return SessionKey;

    }

}
