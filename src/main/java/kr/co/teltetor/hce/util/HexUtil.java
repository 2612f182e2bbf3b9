/*
 * Converts between hex strings, bytes, ints, longs and space-separated binary digit strings;
 * hexToByte goes through hexToByteArray and byteToBinary goes through hexToBinary, while the rest
 * stand alone. Two families sit side by side with different edge rules: hexToByteArray and
 * byteArrayToHex return null on null or empty input, while toByteArray and toHexString(byte[])
 * return an empty result or throw. Hex output is upper-case except from toHexString(int), which is
 * lower-case and unpadded.
 */
package kr.co.teltetor.hce.util;

/**
 * Hex 문자열과 binary 간 변환 유틸리티
 */
public class HexUtil {

    /**
     * Hex 문자열을 byte 배열로 변환하는 메서드
     * 
     */
    public static byte[] hexToByteArray(String hex) {
        // Null or empty gives null, not an empty array. An odd length silently drops the last
        // digit ("ABC" gives the single byte 0xAB), and a non-hex pair throws
        // NumberFormatException.
        if (hex == null || hex.length() == 0) {
            return  null;
        }

        byte[] ba = new byte[hex.length() / 2];
        for (int i = 0; i < ba.length; i++) {
            // parseInt yields 0-255 and the cast wraps values above 127, so "FF" gives 255, stored
            // as -1.
            ba[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }

        return ba;
    }

    /**
     * Hex 문자열의 첫 바이트를 반환하는 메서드.
     *
     */
    public static byte hexToByte(String hex) {
        // Null or empty input makes ba null, and a one-character string gives an empty array, so
        // ba[0] then throws NullPointerException or ArrayIndexOutOfBoundsException.
        byte[] ba = hexToByteArray(hex);
        byte b = ba[0];

        return b;
    }

    /**
     * byte 배열을 대문자 Hex 문자열로 변환하는 메서드
     */

    public static String byteArrayToHex(byte[] ba) {
        if (ba == null || ba.length == 0) {
            return  null;
        }
        StringBuffer sb = new StringBuffer(ba.length * 2);
        String hexNumber;

        for (int x = 0; x < ba.length; x++) {
            // Masking with 0xff turns a negative byte into 0-255; the prefixed "0" plus keeping
            // the last two characters pads to two digits: 0x05 gives "05", and 0xAB gives "0ab",
            // then "ab".
            hexNumber = "0" + Integer.toHexString(0xff & ba[x]);

            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Int to Hex format
     *
     */
    public static String intToHex(int i) {
        String h;

        // Values under 16 get a leading zero, so 10 gives "0A"; negatives also take this branch,
        // so -1 gives "0FFFFFFFF".
        if (i < 16) {
            h = "0" + String.format("%X", i);
        } else
            h = String.format("%X", i);

        return h;
    }

    /**
     * Hex format to Int
     * 
     */
    public static int hexToInt(String h) {
        // parseInt stops at 7FFFFFFF, so "80000000" throws NumberFormatException here, where toInt
        // accepts it.
        return Integer.parseInt(h, 16);
    }

    /**
     * Byte to binary String
     *
     */
    public static String byteToBinary(byte b) {
        // %02X formats a byte as unsigned, so (byte) 0x85 gives "85" and then "1000 0101 ".
        return hexToBinary(String.format("%02X", b));
    }

    /**
     * Hex format to binary String
     *
     */
    public static String hexToBinary(String hex) {
        String binString = "";
        // Each digit adds four bits plus a space, so "A5" gives "1010 0101 " with a trailing
        // space; any other character adds only the space.
        for (int i = 0; i < hex.length(); i++) {
            char ch = hex.charAt(i);
            switch (ch) {
                case '0':
                    binString += "0000";
                    break;
                case '1':
                    binString += "0001";
                    break;
                case '2':
                    binString += "0010";
                    break;
                case '3':
                    binString += "0011";
                    break;
                case '4':
                    binString += "0100";
                    break;
                case '5':
                    binString += "0101";
                    break;
                case '6':
                    binString += "0110";
                    break;
                case '7':
                    binString += "0111";
                    break;
                case '8':
                    binString += "1000";
                    break;
                case '9':
                    binString += "1001";
                    break;
                case 'A':
                case 'a':
                    binString += "1010";
                    break;
                case 'B':
                case 'b':
                    binString += "1011";
                    break;
                case 'C':
                case 'c':
                    binString += "1100";
                    break;
                case 'D':
                case 'd':
                    binString += "1101";
                    break;
                case 'E':
                case 'e':
                    binString += "1110";
                    break;
                case 'F':
                case 'f':
                    binString += "1111";
                    break;
            }
            binString += " ";
        }

        return binString;
    }

    // Left-pads with '0' up to len characters; longer strings are returned as they are.
    public static String padding(String s, int len) {
        StringBuilder sb = new StringBuilder();
        if (s == null) s = "";
        for (int i = s.length(); i < len; i++) sb.append('0');
        return sb.append(s).toString();
    }

    // Hex (either case) to bytes; "" gives byte[0], odd length or a non-hex digit throws NumberFormatException.
    public static byte[] toByteArray(String hex) {
        if (hex.length() % 2 != 0) throw new NumberFormatException("odd hex length: " + hex);
        byte[] ba = new byte[hex.length() / 2];
        for (int i = 0; i < ba.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new NumberFormatException("not hex: " + hex);
            // Example: 'A' and '5' give 10 * 16 + 5 = 165, stored as -91.
            ba[i] = (byte) ((hi << 4) | lo);
        }
        return ba;
    }

    /**
     * Null gives "" and an empty array gives "", unlike byteArrayToHex, which returns null for
     * both.
     */
    public static String toHexString(byte[] ba) {
        if (ba == null) return "";
        StringBuilder sb = new StringBuilder(ba.length * 2);
        for (byte b : ba) sb.append(toHexString(b));
        return sb.toString();
    }

    // Unpadded, as Integer.toHexString.
    public static String toHexString(int i) {
        return Integer.toHexString(i);
    }

    public static String toHexString(byte b) {
        // b & 0xFF maps -1 to 255, printed as "FF".
        return String.format("%02X", b & 0xFF);
    }

    // Through long, so 8 digits from 80000000 up give the int with that bit pattern.
    public static int toInt(String hex) {
        return (int) Long.parseLong(hex, 16);
    }

    public static long toLong(String hex) {
        // Accepts values up to 7FFFFFFFFFFFFFFF; a 16-digit value starting with 8 or higher throws
        // NumberFormatException.
        return Long.parseLong(hex, 16);
    }
}
