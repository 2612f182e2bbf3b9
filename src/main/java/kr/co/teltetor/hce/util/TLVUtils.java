package kr.co.teltetor.hce.util;

import kr.co.teltetor.hce.util.parser.TLVParser;

public class TLVUtils {

    // Value of the first tag found (depth first, into constructed tags) as uppercase hex, or null.
    // data is a whole response APDU: its last two bytes are the status word, not TLV, and are cut off.
    public static String parseTLV(byte[] tag, byte[] data) {
        String hex = HexUtil.toHexString(data);
        return find(HexUtil.toHexString(tag), hex.substring(0, Math.max(0, hex.length() - 4)));
    }

    private static String find(String tag, String tlv) {
        while (tlv.length() >= 4) {
            String t = TLVParser.getTag(tlv);
            // TLVParser marks a tag it cannot read with text ("(Error! ...)"); stop there.
            if (t.indexOf(' ') >= 0) return null;
            String l = TLVParser.getLength(tlv, t);
            String v = TLVParser.getValue(tlv, t, l);
            if (t.equals(tag)) return v;
            if (TLVParser.isConstructed(tlv)) {
                String r = find(tag, v);
                if (r != null) return r;
            }
            tlv = tlv.substring(t.length() + l.length() + v.length());
        }
        return null;
    }
}
