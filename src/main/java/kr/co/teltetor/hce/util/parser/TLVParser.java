package kr.co.teltetor.hce.util.parser;

import java.util.ArrayList;
import java.util.List;

import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * APDU TLV 파싱 Class
 * {@link TLVParser#makeList(String)}
 */
public class TLVParser {

    private static final String TAG = "TLVParser";

    /**
     * TLV에서 Tag를 추출하는 메소드
     * <br/>Tag 구조 1byte 파싱<br/>
     * B7 B6 B5 B4 B3 B2 B1 B0 설명<br/>
     * 0  0 x x x x x x Universal 객체는 0<br/>
     * 0  1 x x x x x x Application 객체는 0x40<br/>
     * 1  0 x x x x x x Context-specific 객체는 0x80<br/>
     * 1  1 x x x x x x Private 객체는 0xC0<br/>
     * x  x 1 x x x x x Constructed 객체는 0x20<br/>
     * x  x 0 x x x x x Primitive 객체는 0<br/>
     * x  x x 1 1 1 1 1 다음 바이트로 Tag가 이어짐<br/>
     * x  x x x x x x x 1-127 Tag 번호<br/><br/>
     * parameter apdu 는 응답된 Tag가 포함된 데이터
     * return Tlv String 에서 뒤에 length와 value 영역 삭제 된 Tag 값,
     * 예)“6F 1E 84 0E 31 50 41 59 2E 53 59 53 2E 44 44 46 30 31 A5 0C 88 01 01"에서 TAG는 6F<br/>
     */
    public static String getTag(String tlv) {
        String result = "";

        if ((HexUtil.hexToByte(tlv.substring(0, 2)) & 0x1F) == 0x00) {
            result += "" + tlv.substring(0, 2);
            return result;
            // ※Tag의 값이 xxx1 1111 일때
        } else if ((HexUtil.hexToByte(tlv.substring(0, 2)) & 0x1F) == 0x1F) {
            result += "" + tlv.substring(0, 2);
            for (int i = 2; i < tlv.length(); i += 2) {
                result += tlv.substring(i, i + 2);
                if ((HexUtil.hexToByte(tlv.substring(i, i + 2)) & 0x80) != 0x80) {
                    if ((HexUtil.hexToByte(tlv.substring(i, i + 2)) & 0x7F) == 0x00) {
                        result += " (Error! : Tag Number is not to '00')";
                    }
                    return result;
                }
            }
            return result;
        } else {
            result += "" + tlv.substring(0, 2);
            return result;
        }
    }

    /**
     * length 추출 메소드
     * <br/>바이트의 B7이 0일 때는 Contents 가 B6~B0까지 포함하고 있고,
     * 예)  ‘B7=0'이고 ‘B6~B0=28‘hex &rarr; B6~B0=40dec
     * <br/>B7이 1일 때는 B6~B0 만큼의 다음 바이트가 Contents의 길이를 포함하고 있다.<br/>
     * 예) ‘B7=1‘ 이고 ‘B6~B0=3‘hex &rarr; B6~B0=3dec
     * <br/>예)<br/>
     * 6F 82 02 68 84 07 A0 00 00 01 16 12 1F 06<br/>
     * 6F 2C 84 07 A0 00 00 01 16 12 05 50 A5 21<br/>
     * param tlv 가 응답된 tag를 포함한 데이터, Tag 문자열
     * return tag 삭제된 Length 문자열, 파싱 오류 시 빈 문자열
     * 예) “6F 1E 84 0E 31 50 41 59 2E 53 59 53 2E 44 44 46 30 31 A5 0C 88 01 01" 에서 Length는 1E<br/>
     */
    public static String getLength(String tlv, String tag) {
        String result = "";
        tlv=tlv.replaceFirst(tag,"");
        String lengthField = "" + tlv.substring(0, 2);
        int count = 0;
        try{
            if ((HexUtil.hexToByte(tlv.substring(0, 2)) & 0x80) == 0x80) {
                count = Integer.parseInt(
                        String.format("%02X", (HexUtil.hexToByte(tlv.substring(0, 2)) & 0x7F)), 16);
                for (int j = 2; j <= count * 2; j += 2) {
                    lengthField += tlv.substring(j, j + 2);
                }
            }
            result = lengthField;
        } catch (NullPointerException e) {
            System.out.println("NullPointerException =["+e.getMessage()+"]");
        } catch (NumberFormatException e) {
            System.out.println("NumberFormatException =["+e.getMessage()+"]");
        } catch (Exception e) {
            System.out.println("exception =["+e.getMessage()+"]");
        }
        return result;
    }

    /**
     * Value 추출 메소드
     * <br/>Tag 와 length 이후의 나머지 데이터를 추출한다.<br/>
     * param tlv Tag, Length, Value를 포함한 문자열
     * param tag tag문자열
     * param length        한번의 로직에서 사용할 length값
     * return Value 데이터<br/>
     */
    public static String getValue(String tlv, String tag, String length) {
        String result = "";
        tlv = tlv.replaceFirst(tag + length, "");

        int len = 0;
        if (length.length() > 2) {
            len = HexUtil.hexToInt(length.substring(2, length.length()));
        } else {
            len = HexUtil.hexToInt(length);
        }
        result += tlv.substring(0, len * 2);

        return result;
    }

    /**
     * TLV가 Constructed 인지 추출하는 메소드
     * param tlv Tag, Length, Value를 포함한 데이터<br/>
     * return 해당 Tlv Tag Length Value가 Constructed이면 True,False
     */
    public static boolean isConstructed(String tlv) {
        return (HexUtil.hexToByte(tlv.substring(0, 2)) & 0x20) == 0x20 ? true : false;
    }

    /**
     * TLV 문자열을 앞에서부터 Tag + Length + Value 단위로 잘라 List로 반환한다.
     * param tlv 연속된 TLV 문자열
     */
    public static List<String> makeList(String tlv) {
        List<String> tagList = new ArrayList<String>();
        while (!tlv.equals("")) {
            int tlvLen = 0;
            int valueLen = 0;
            String tag = getTag(tlv);
            String length = getLength(tlv, tag);

            if (length.length() > 2) {
                tlvLen = HexUtil.hexToInt(length.substring(2, length.length()));
            } else {
                tlvLen = HexUtil.hexToInt(length);
            }
            valueLen = tlvLen * 2;

            String tlv2 = tlv.replaceFirst(tag + length, "");
            String value = tlv2.substring(0, valueLen);
            tagList.add(tag + length + value);
            tlv = tlv.replaceFirst(tag + length + value, "");
        }

        return tagList;
    }

    /**
     * Constructed TLV의 Tag와 Length를 로그로 출력하고 Value를 다시 파싱하는 메소드
     *
     */
    private static void constructed(String avl) {
        if (TLVParser.isConstructed(avl)) {
            String tag = TLVParser.getTag(avl);
            String length = TLVParser.getLength(avl, tag);
            String value = TLVParser.getValue(avl, tag, length);

            if (tag.length() > 2) {
                Logger.d(TAG, "Tag : " + tag + "\t" + "Length : " + length + "\n");
            } else {
                Logger.d(TAG, "Tag : " + tag + "\t\t" + "Length : " + length + "\n");
            }

            constructed(value);
        } else {
            primitive(avl);
        }
    }

    /**
     * Primitive TLV들의 Tag, Length, Value를 차례로 로그로 출력하는 메소드
     *
     */
    private static void primitive(String avl) {
        while (!avl.equals("")) {
            if (!TLVParser.isConstructed(avl)) {
                String tag = TLVParser.getTag(avl);
                String length = TLVParser.getLength(avl, tag);
                String value = TLVParser.getValue(avl, tag, length);

                if (tag.length() > 2) {
                    Logger.d(TAG, "Tag : " + tag + "\t" + "Length : " + length + "\t\t" + "Value : " + value
                            + "\n");
                } else {
                    Logger.d(TAG, "Tag : " + tag + "\t\t" + "Length : " + length + "\t\t" + "Value : " + value
                            + "\n");
                }
                avl = avl.replaceFirst(tag + length + value, "");
            } else {
                constructed(avl);
                break;
            }
        }
    }
}
