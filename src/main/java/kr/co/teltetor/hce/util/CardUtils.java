/*
 * Builds a hex TLV string: tag, then the value's byte length in short form or 81/82 long form,
 * then the value; lengths of 0x10000 bytes or more return an empty string.
 */
package kr.co.teltetor.hce.util;

public class CardUtils {

    public static String makeTLV(String tag, String value) {
        String resultTlv = "";
        String resultLength = "";
        // Two hex characters per byte, e.g. 300 characters give 150 bytes, encoded as "8196".
        int length = value.length() / 2;

        if (length < 0x80) {
            resultLength += String.format("%02X", length);
        } else if (length < 0x100) {
            resultLength += "81" + String.format("%02X", length);
        } else if (length < 0x10000) {
            resultLength += "82" + String.format("%02X", length >> 8) + String.format("%02X", length & 0xFF);
        } else {
            return resultTlv;
        }

        resultTlv += tag + resultLength + value;
        return resultTlv;
    }
}
