/*
 * Implements ICipher with AES in CBC mode without padding for hex-string and byte-array payloads,
 * plus stream helpers that encrypt or decrypt whole files. Each ICipher method forwards to one
 * private encrypt or decrypt overload, and the String overloads that take no key use the fixed
 * KeyString. Each of those four private methods builds a fresh Cipher from the shared IV string
 * and the key text, both given to ByteUtil.toBytesFromHexString, so no cipher state carries over
 * between calls. The file helpers instead use the provider's default AES transformation, take key
 * bytes from the string's platform-charset encoding, and push data through the private copy loop.
 */
package kr.co.teltetor.hce.util.security;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.teltetor.hce.util.ByteUtil;

public class AES implements ICipher {

    /**
     * Key used by the doEncoder and doDecoder overloads that take no key; it goes through
     * ByteUtil.toBytesFromHexString like any key a caller supplies.
     */
    private static final String KeyString = "1234567890123456";
    public static final String imgKeyString = "IMG_KEY_PLACEHOLDER_0123456789AB";

    /**
     * NoPadding makes doFinal throw IllegalBlockSizeException unless the input is a whole number
     * of 16-byte AES blocks, so data must already be sized to blocks.
     */
    private static final String ENC_FORMAT = "AES/CBC/NoPadding";
    private static final String ENC_CHARSET = "UTF-8";

    /**
     * Package-visible and not final, so code in the same package can reassign it; each private
     * encrypt and decrypt reads it at call time.
     */
    static String IV = "00000000000000000000000000000000";

    /*
     * 밑에는 ICipher 인터페이스 구현체들
     */

    @Override
    public Object doDecoder(String str) throws Exception {
        // Returns the decrypted data as UTF-8 text, whereas doEncoder(String) returns lower-case
        // hex of the ciphertext, so the two String forms differ in output form.
        return decrypt(str, KeyString);
    }

    @Override
    public Object doEncoder(String str) throws Exception {
        return encrypt(str, KeyString);
    }

    @Override
    public Object doDecoder(String str, String key) throws Exception {
        return decrypt(str, key);
    }

    @Override
    public Object doDecoder(byte[] by, String key) throws Exception {
        return decrypt(by, key);
    }

    @Override
    public Object doEncoder(String str, String key) throws Exception {
        return encrypt(str, key);
    }

    @Override
    public Object doEncoder(byte[] by, String key) throws Exception {
        return encrypt(by, key);
    }

    /*
     * 밑 부터는 내부 로직
     */

    /**
     * 암호화 메서드.
     *
     * @return 암호화된 문자열
     */
    private String encrypt(String str, String key) throws Exception {
        IvParameterSpec ivSpec = new IvParameterSpec(ByteUtil.toBytesFromHexString(IV));
        Cipher c = Cipher.getInstance(ENC_FORMAT);
        byte[] byte_key = ByteUtil.toBytesFromHexString(key);
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(byte_key, "AES"), ivSpec);
        byte[] encrypted = c.doFinal(ByteUtil.toBytesFromHexString(str));
        // Returned through asHex, so the ciphertext comes back lower-case, two digits per byte.
        return asHex(encrypted);
    }

    /**
     * 암호화 메서드.
     *
     * @return 암호화된 바이트 배열
     */
    private byte[] encrypt(byte[] b, String key) throws Exception {
        IvParameterSpec ivSpec = new IvParameterSpec(ByteUtil.toBytesFromHexString(IV));
        Cipher cipher = Cipher.getInstance(ENC_FORMAT);
        byte[] by_key = ByteUtil.toBytesFromHexString(key);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(by_key, "AES"), ivSpec);

        return cipher.doFinal(b);
    }

    /**
     * 복호화 메서드.
     *
     * @return 복호화된 문자열
     */
    private String decrypt(String str, String key) throws Exception {
        IvParameterSpec ivSpec = new IvParameterSpec(ByteUtil.toBytesFromHexString(IV));
        Cipher c = Cipher.getInstance(ENC_FORMAT);
        byte[] byte_key = ByteUtil.toBytesFromHexString(key);
        SecretKeySpec keySpec = new SecretKeySpec(byte_key, "AES");
        // Whitespace at either end is removed before the text reaches
        // ByteUtil.toBytesFromHexString.
        str = str.trim();
        c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        byte[] back_data = c.doFinal(ByteUtil.toBytesFromHexString(str));
        // String.trim removes every char at or below U+0020 at both ends, NUL included, so zero
        // bytes that fill out the last block vanish from the result along with spaces.
        return (new String(back_data, ENC_CHARSET)).trim();
    }

    /**
     * 복호화 메서드.
     *
     * @return 복호화된 바이트 배열
     */
    private byte[] decrypt(byte[] b, String key) throws Exception {
        IvParameterSpec ivSpec = new IvParameterSpec(ByteUtil.toBytesFromHexString(IV));
        Cipher cipher = Cipher.getInstance(ENC_FORMAT);
        byte[] by_key = ByteUtil.toBytesFromHexString(key);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(by_key, "AES"), ivSpec);

        return cipher.doFinal(b);
    }

    /**
     * 바이트를 Hex 포맷으로 변환하는 메서드.
     *
     * @param buf 변환할 바이트
     * @return Textizing된 Hex 문자열
     */
    private static String asHex(byte buf[]) {
        StringBuffer strbuf = new StringBuffer(buf.length << 1);
        int i;

        for (i = 0; i < buf.length; i++) {
            // Values below 0x10 need the leading zero because Long.toString gives one digit for
            // them: 0x0A becomes "0a", while 0xFF becomes "ff" directly.
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append("0");

            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }
        return strbuf.toString();
    }

    /**
     * Hex 문자열을 byte 배열로 바꾸어 반환한다.
     *
     * @param hex
     * @return
     */
    private static byte[] fromString(String hex) {
        int len = hex.length();
        // Odd length rounds up, and the lone first digit fills the first byte by itself, so "ABC"
        // yields {0x0A, 0xBC}.
        byte[] buf = new byte[((len + 1) / 2)];

        int i = 0, j = 0;
        if ((len % 2) == 1)
            buf[j++] = (byte) fromDigit(hex.charAt(i++));

        while (i < len) {
            buf[j++] = (byte) ((fromDigit(hex.charAt(i++)) << 4) | fromDigit(hex
                    .charAt(i++)));
        }
        return buf;
    }

    /**
     * 문자->바이트 변환
     *
     * @param ch
     * @return
     */
    private static int fromDigit(char ch) {
        if (ch >= '0' && ch <= '9')
            return ch - '0';
        if (ch >= 'A' && ch <= 'F')
            return ch - 'A' + 10;
        if (ch >= 'a' && ch <= 'f')
            return ch - 'a' + 10;

        // Any character outside 0-9, A-F and a-f stops the conversion with
        // IllegalArgumentException.
        throw new IllegalArgumentException("invalid hex digit" + ch + "'");
    }

    public static void encryptFile(InputStream in, File out, String keyString) {
        CipherOutputStream cos = null;
        try {
            // Plain "AES" leaves mode and padding to the provider default and passes no IV, unlike
            // ENC_FORMAT, so these files are read back only by a cipher built the same way, as in
            // decryptFile.
            Cipher c = Cipher.getInstance("AES");
            // Key bytes come from the platform default charset; their count must be 16, 24 or 32,
            // or init throws InvalidKeyException.
            byte[] b = keyString.getBytes();
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(b, "AES"));

            // Closing cos in finally runs the cipher's final step and writes the last block, and
            // it closes the FileOutputStream too; in is left open for the caller.
            cos = new CipherOutputStream(new FileOutputStream(out), c);
            copy(in, cos);
        } catch (FileNotFoundException e) {
            System.out.println("FileNotFoundException occured");
            throw new RuntimeException(e);
        } catch (Exception e) {
            System.out.println("Exception occured");
            throw new RuntimeException(e);
        } finally {
            if (cos != null) {
                try {
                    cos.close();
                } catch (IOException e) {
                    System.out.println("IOException occured");
                }
            }
        }
    }

    public static void decryptFile(InputStream in, ByteArrayOutputStream out,
                                   String keyString) throws Exception {
        CipherInputStream cis = null;
        BufferedOutputStream bos = null;
        try {
            Cipher c = Cipher.getInstance("AES");
            byte[] b = keyString.getBytes();
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(b, "AES"));
            cis = new CipherInputStream(in, c);
            // Closing bos also flushes and closes out; ByteArrayOutputStream ignores close, so the
            // caller can still read the decrypted bytes afterwards.
            bos = new BufferedOutputStream(out);
            copy(cis, bos);
        } catch (FileNotFoundException e) {
            System.out.println("FileNotFoundException occured");
            throw e;
        } catch (IOException e) {
            System.out.println("IOException occured");
            throw e;
        } catch (Exception e) {
            System.out.println("Exception occured");
            throw e;
        } finally {
            // Closing cis closes in as well; an IOException from either close propagates out of
            // finally.
            if (cis != null) {
                cis.close();
            }
            if (bos != null) {
                bos.close();
            }
        }
    }

    public static void decryptFile(InputStream in, File out, String keyString) throws Exception {
        CipherInputStream cis = null;
        BufferedOutputStream bos = null;
        try {
            Cipher c = Cipher.getInstance("AES");
            byte[] b = keyString.getBytes();
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(b, "AES"));
            cis = new CipherInputStream(in, c);
            bos = new BufferedOutputStream(new FileOutputStream(out));
            copy(cis, bos);
        } catch (FileNotFoundException e) {
            System.out.println("FileNotFoundException occured");
            throw e;
        } catch (Exception e) {
            System.out.println("Exception occured");
            throw e;
        } finally {
            if (cis != null) {
                cis.close();
            }
            if (bos != null) {
                bos.close();
            }
        }
    }

    private static void copy(InputStream is, OutputStream os) throws Exception {
        // Copies in 1024-byte chunks until read returns -1; neither stream is closed here, since
        // the callers do that.
        byte[] buf = new byte[1024];
        int numBytes;
        while ((numBytes = is.read(buf)) != -1) {
            os.write(buf, 0, numBytes);
        }
    }
}
