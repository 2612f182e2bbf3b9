/*
 * Stand-in: Java twin of the stand-in for the device's native crypto library (lotsoncrypto,
 * stubs/lotsoncrypto/lotsoncrypto.c). It is not the real library's algorithm; it follows the
 * stand-in contract: HMAC-SHA256, SIV-style HMAC-CTR seal/open,
 * keys derived from APP_SECRET, card key KDP from ISSUER_MASTER, 4-byte signatures.
 * Used by the back-end stand-in (message bodies, ENC_KDP, online signatures) and by the
 * terminal stand-in (SIGN1/SIGN3 checks, SIGN2).
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandinCrypto {

    static final byte[] APP_SECRET = sha256("lotsoncrypto-standin-app-secret-v1");
    static final byte[] ISSUER_MASTER = sha256("lotsoncrypto-standin-issuer-master-v1");

    private StandinCrypto() {
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hmac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] p : parts) {
                mac.update(p);
            }
            return mac.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** kdf(label, ctx) = H(APP_SECRET, label || 0x00 || ctx). */
    public static byte[] kdf(String label, byte[] ctx) {
        return hmac(APP_SECRET, ascii(label), new byte[] {0}, ctx);
    }

    public static byte[] kDb(String uuid) {
        return kdf("DB", (uuid == null ? "" : uuid).getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] kKdp(String uuid) {
        return kdf("KDP", (uuid == null ? "" : uuid).getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] kSec() {
        return kdf("SECTION", new byte[0]);
    }

    /** Card purchase key: H(ISSUER_MASTER, "KDP" || 0x00 || ID_EP(8 bytes)). */
    public static byte[] kdp(String idEpHex) {
        return hmac(ISSUER_MASTER, ascii("KDP"), new byte[] {0}, unhex(idEpHex));
    }

    /** sig(KDP, label, data) = H(KDP, label || data)[0..4). */
    public static byte[] sig(byte[] kdp, String label, byte[] data) {
        byte[] h = hmac(kdp, ascii(label), data);
        byte[] out = new byte[4];
        System.arraycopy(h, 0, out, 0, 4);
        return out;
    }

    private static void xorKeystream(byte[] key, byte[] tag, byte[] in, byte[] out) {
        for (int block = 0; block * 32 < in.length; block++) {
            byte[] ks = hmac(key, new byte[] {2}, tag,
                    new byte[] {(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
            for (int i = 0; i < 32 && block * 32 + i < in.length; i++) {
                out[block * 32 + i] = (byte) (in[block * 32 + i] ^ ks[i]);
            }
        }
    }

    /** Deterministic authenticated encryption; uppercase hex of tag(16) || ct. */
    public static String seal(byte[] key, byte[] pt) {
        byte[] tag = new byte[16];
        System.arraycopy(hmac(key, new byte[] {1}, pt), 0, tag, 0, 16);
        byte[] out = new byte[16 + pt.length];
        System.arraycopy(tag, 0, out, 0, 16);
        byte[] ct = new byte[pt.length];
        xorKeystream(key, tag, pt, ct);
        System.arraycopy(ct, 0, out, 16, ct.length);
        return hex(out);
    }

    /** Opens what seal made; null on bad hex, short input or tag mismatch. */
    public static byte[] open(byte[] key, String hexText) {
        byte[] in;
        try {
            in = unhex(hexText);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (in.length < 16) {
            return null;
        }
        byte[] tag = new byte[16];
        System.arraycopy(in, 0, tag, 0, 16);
        byte[] ct = new byte[in.length - 16];
        System.arraycopy(in, 16, ct, 0, ct.length);
        byte[] pt = new byte[ct.length];
        xorKeystream(key, tag, ct, pt);
        byte[] check = new byte[16];
        System.arraycopy(hmac(key, new byte[] {1}, pt), 0, check, 0, 16);
        return MessageDigest.isEqual(check, tag) ? pt : null;
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(Character.toUpperCase(Character.forDigit((x >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(x & 0xF, 16)));
        }
        return sb.toString();
    }

    /** Case-insensitive; throws IllegalArgumentException on null, odd length or non-hex. */
    public static byte[] unhex(String s) {
        if (s == null || (s.length() & 1) != 0) {
            throw new IllegalArgumentException("bad hex");
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("bad hex");
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    public static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        n = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, n, p.length);
            n += p.length;
        }
        return out;
    }
}
