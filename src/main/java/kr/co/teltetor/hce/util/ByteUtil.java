package kr.co.teltetor.hce.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {

    // Uppercase hex, two characters a byte.
    public static String byteArrayToHexString(byte[] b) {
        return HexUtil.toHexString(b);
    }

    public static String toHexString(byte[] b) {
        return HexUtil.toHexString(b);
    }

    public static String changeString(byte[] b) {
        return HexUtil.toHexString(b);
    }

    // Hex (either case) to bytes; bad hex throws NumberFormatException.
    public static byte[] toBytesFromHexString(String hex) {
        return HexUtil.toByteArray(hex);
    }

    public static byte[] changeStringToByte(String hex) {
        return HexUtil.toByteArray(hex);
    }

    public static String hexStringToString(String hex) {
        return new String(HexUtil.toByteArray(hex), StandardCharsets.UTF_8);
    }

    // Minimal big-endian bytes: one byte for 0..255, as the one-byte Le it is compared with.
    public static byte[] intToByteArray(int n) {
        int len = 1;
        while (len < 4 && (n >>> (8 * len)) != 0) len++;
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) b[i] = (byte) (n >>> (8 * (len - 1 - i)));
        return b;
    }

    // Unsigned big-endian.
    public static int byteArrayToInt(byte[] b) {
        int n = 0;
        for (byte x : b) n = (n << 8) | (x & 0xFF);
        return n;
    }

    public static int toInt(byte b) {
        return b & 0xFF;
    }
}
