/*
 * Encodes and decodes Base64 by looking up the Apache Commons Codec Base64 class by reflection on
 * each call, so that library is needed only at runtime. The String overloads convert to bytes and
 * delegate to the byte[] forms. The String overloads that take a key ignore it, and the byte[]
 * overloads that take a key return null.
 */
package kr.co.teltetor.hce.util.security;

import java.lang.reflect.Method;

public class Base64 implements ICipher {
    private static final String TAG = "Base64";

    public Object doEncoder(byte[] str) throws Exception {
        return encodeBase64(str);
    }

    @Override
    public Object doEncoder(String str) throws Exception {
        // getBytes uses the platform default charset, so non-ASCII text can encode differently on
        // platforms with different defaults.
        return doEncoder(str.getBytes());
    }

    @Deprecated
    @Override
    public Object doEncoder(String str, String key) throws Exception {
        // The key is ignored; this gives the same result as doEncoder(str).
        return doEncoder(str);
    }

    @Override
    public Object doEncoder(byte[] by, String key) throws Exception {
        // Always returns null; plain byte arrays go through doEncoder(byte[]) instead.
        return null;
    }

    public Object doDecoder(byte[] str) throws Exception {
        return decodeBase64(str);
    }

    @Override
    public Object doDecoder(String str) throws Exception {
        return doDecoder(str.getBytes());
    }

    @Deprecated
    @Override
    public Object doDecoder(String str, String key) throws Exception {
        return doDecoder(str);
    }

    @Override
    public Object doDecoder(byte[] by, String key) throws Exception {
        return null;
    }

    // encodeBase64 메소드
    private byte[] encodeBase64(byte[] binaryData) {
        byte[] encode;

        try {
            // A missing class raises ClassNotFoundException, which lands in the last catch and
            // becomes IllegalStateException, whereas a NoClassDefFoundError yields null.
            Class<?> base64 = Class.forName("org.apache.commons.codec.binary.Base64");
            Method encodeBase64 = base64.getMethod("encodeBase64", new Class[] {byte[].class});
            // encodeBase64 is static, so invoke ignores the Class object passed as receiver.
            encode = (byte[]) encodeBase64.invoke(base64, binaryData);

            return encode;

        } catch (NoClassDefFoundError e) {
            System.out.println("NoClassDefFoundError occured");
            return null;

        } catch (UnsupportedOperationException e) {
            System.out.println("UnsupportedOperationException occured");
            return null;

        } catch (Exception e) {
            System.out.println("Exception occured");
            throw new IllegalStateException("Base64 encoding failed", e);
        }
    }

    // decodeBase64 메소드
    private byte[] decodeBase64(byte[] baseString) {
        byte[] decode;

        try {
            Class<?> base64 = Class.forName("org.apache.commons.codec.binary.Base64");
            // Same reflective lookup as encodeBase64, with the same outcomes: null on
            // NoClassDefFoundError, IllegalStateException on any other Exception.
            Method decodeBase64 = base64.getMethod("decodeBase64", new Class[] {byte[].class});
            decode = (byte[]) decodeBase64.invoke(base64, baseString);
            return decode;

        } catch (NoClassDefFoundError e) {
            System.out.println("NoClassDefFoundError occured");
            return null;

        } catch (UnsupportedOperationException e) {
            System.out.println("UnsupportedOperationException occured");
            return null;

        } catch (Exception e) {
            System.out.println("Exception occured");
            throw new IllegalStateException("Base64 decoding failed", e);
        }
    }
}
