/*
 * Answers a READ BINARY command with a slice of one of two files, chosen by the SFI in the low
 * five bits of P1, starting at the offset in P2 and as long as Le. The card must be enabled and P1
 * must have its top bit set before any file is read. SFI 9 reads the key version taken from the
 * last KeyFile row of CardProfileManager; SFI 13 reads the card info file after decrypting it with
 * the device UUID. A slice running past the file end is cut at the end instead of rejected, and
 * the success status word fills the reply's last two bytes.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdReadBinary;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.db.vo.KeyFile;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * - Read Binary
 *
 * 카드 어플리케이션내의 정보를 가져오기 위해 카드 단말기에서 전송한다.
 *
 * - [Command]
 * Byte      # Name           Size
 * 2         P1+SFI         '80~9F'
 * 3         P2             'XX'
 * 4         Le             'XX
 *
 * - [Response]
 * Byte             # Name            Size
 * (value lenght)   Data            'n With Le'
 * n+1              Status Word 1   'XX'
 * n+2              Status Word 2   'XX'
 *
 *
 * << BINARY TABLE >>
 * SFI  / NAME             / LENGHT / COMMENT
 * 09     KeyVersionFile    1          현재 적용되어 있는 운영키 버전 값 (0~255중의 하나의 값)
 * 0D     CardInfoFile      50         탑승카드의 정보가 기록된 영역
 */

public class RespReadBinary extends BaseRespMsg {

    private static final String TAG = RespReadBinary.class.getSimpleName();
    private static final byte[] SW1 = { 0x6C };

    /**
     * Compared against P1 masked with 0x80, so only the top bit of P1 is tested.
     */
    public static final byte PARAM_P1_SFI = (byte)0x80;
    private static final byte PARAM_GET_SFI = (byte)0x1F;

    private static final int LE_CARD_INFO = 0x32;
    private static final int LE_KEY_FILE = 0x01;

    public RespReadBinary(Context context) {
        super(context);
    }

    @Override
    public byte[] processCmdApdu(BaseCmdMsg cmdMsg) {

        // A null command gets the length error status instead of an exception.
        if (cmdMsg == null)
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;

        byte[] result = null;
        CmdReadBinary cmdReadBinary = (CmdReadBinary) cmdMsg;

        Logger.d(TAG, ">> processCmdApdu");
        // 사용중인 카드인지 체크
        if (this.enableCard() == false)
            return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;

        // A P1 without its top bit set falls through to the parameter error at the end.
        if (PARAM_P1_SFI == (byte)(cmdReadBinary.getP1()[0] & 0x80)) {

            // P2 and Le are each read as unsigned hex values: P2 0x05 with Le 0x0A asks for ten
            // bytes starting at offset 5.
            int offset = HexUtil.toInt(
                    ByteUtil.byteArrayToHexString(cmdReadBinary.getP2()));
            int length = HexUtil.toInt(
                    ByteUtil.byteArrayToHexString(cmdReadBinary.getLe()));

            // P1 0x8D gives SFI 13, the card info file; P1 0x89 gives SFI 9, the key version file.
            byte SFI = (byte)(cmdReadBinary.getP1()[0] & 0x1F);

            switch (SFI) {
                case 9:	// KEY VERSION
                    Logger.i(TAG, ">> SFI_KEY_VERSION");
                    String keyVersionFile = this.getKeyVersionFile();
                    if (keyVersionFile == null)
                        return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

                    byte[] keyData = ByteUtil.toBytesFromHexString(keyVersionFile);
                    try {
                        // With a one-byte key file, offset 0 and Le 4, the sum exceeds 1, so the
                        // reply is that single byte plus two status bytes. An offset past the end
                        // makes the array size or copy invalid, and the exception becomes the
                        // parameter error.
                        if (offset + length > keyData.length) {
                            result = new byte[keyData.length-offset + ApduStatusDefine.STATUS_SUCCESS.length];
                            System.arraycopy( keyData, offset, result, 0, keyData.length-offset );
                        } else {
                            result = new byte[length + ApduStatusDefine.STATUS_SUCCESS.length];
                            System.arraycopy( keyData, offset, result, 0, length);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        return ApduStatusDefine.STATUS_ERROR_PARAM;
                    } catch (Exception e) {
                        return ApduStatusDefine.STATUS_ERROR_PARAM;
                    }

                    Logger.d(TAG, "++ SFI_KEY_VERSION -> " + ByteUtil.toHexString(result) + "(offset : "+offset+", lenght : "+length+")");
                    // The two trailing bytes reserved when sizing result receive the success
                    // status word.
                    System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, result, result.length-2, ApduStatusDefine.STATUS_SUCCESS.length);
                    break;
                case 13: // CARD INFO
                    Logger.i(TAG, ">> SFI_CARD_INFO");
                    CardInfoFile cardInfoFile = this.getCardInfoFile();
                    // A missing record or a record without INFO gives the not-record status.
                    if (cardInfoFile != null && cardInfoFile.getINFO() != null)
                    {
                        String decData = LotsCrypto.DecryptDBData(cardInfoFile.getINFO(), DeviceUtil.getDeviceUUID(this.context, true));
                        Logger.d(TAG, "++ cardInfoFile decrypted");

                        if (cardInfoFile == null)
                            return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

                        // As with the balance record, the first six characters of the decrypted
                        // text are skipped; the rest is the hex card data that offset and Le
                        // address.
                        byte[] data = ByteUtil.toBytesFromHexString(decData.substring(6));
                        try {
                            if (offset + length > data.length) {
                                result = new byte[data.length-offset + ApduStatusDefine.STATUS_SUCCESS.length];
                                System.arraycopy( data, offset, result, 0, data.length-offset );
                            } else {
                                result = new byte[length + ApduStatusDefine.STATUS_SUCCESS.length];
                                System.arraycopy( data, offset, result, 0, length);
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {
                            return ApduStatusDefine.STATUS_ERROR_PARAM;
                        } catch (Exception e) {
                            return ApduStatusDefine.STATUS_ERROR_PARAM;
                        }
                        Logger.d(TAG, "++ SFI_CARD_INFO -> " + ByteUtil.toHexString(result) + "(offset : "+offset+", lenght : "+length+")");
                        System.arraycopy(ApduStatusDefine.STATUS_SUCCESS, 0, result, result.length-2, ApduStatusDefine.STATUS_SUCCESS.length);
                    } else {
                        return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
                    }

                    break;
                default:
                    // Any SFI other than 9 or 13 is a parameter error.
                    Logger.e(TAG, ">> STATUS_ERROR_PARAM");
                    return ApduStatusDefine.STATUS_ERROR_PARAM;
            }
        } else {
            return ApduStatusDefine.STATUS_ERROR_PARAM;
        }

        // Only reached after case 9 or 13 has filled result, status word included.
        return result;
    }

    /**
     * 키 버전 값이 수록된 파일의 값 (현재 적용운영키 값)
     */
    private String getKeyVersionFile() {
        // The card profile manager is fetched by its string key from the shared RailPlusHce
        // instance.
        CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(this.context).getManagerController().getManager("IDX_MGR_CARD_PROF");
        ArrayList<KeyFile> keyFiles = cardProfileManager.selectKeyFile();
        if (keyFiles != null && keyFiles.size() > 0)
        {
            // The last row of the list supplies VK_EP, so the list's order decides which key
            // version is reported; a null or empty list yields null, which the caller turns into
            // the not-record status.
            KeyFile keyFile = keyFiles.get(keyFiles.size()-1);
            return keyFile.getVK_EP();
        }
        else
        {
            return null;
        }
    }
}
