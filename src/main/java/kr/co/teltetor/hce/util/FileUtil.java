/*
 * Encrypts and decrypts byte arrays and strings with AES in ECB mode with PKCS7 padding, keyed
 * from this device's identifier, and reports whether external storage is mounted. The public
 * encrypt and decrypt take the UUID from DeviceUtil.getDeviceUUID, strip its hyphens, pass it
 * through MD5.doEncoder and use the UTF-8 bytes of the result as the key. encString and decString
 * wrap them, converting UTF-8 text to hex and back through HexUtil. Data decrypts only when
 * getDeviceUUID returns the same string it returned at encryption.
 */
package kr.co.teltetor.hce.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import kr.co.teltetor.hce.util.log.Logger;
import kr.co.teltetor.hce.util.security.MD5;

public class FileUtil {
	private static final String TAG = FileUtil.class.getSimpleName();

	public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Writable only when fully mounted; MEDIA_MOUNTED_READ_ONLY counts as readable but not as
        // writable.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
	}

	public static boolean isExternalStorageReadable() {
	    String state = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(state) ||
	        Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        return true;
	    }
	    return false;
	}

	private static Cipher getAESECBEncryptor(String encKey) throws Exception {
		// An empty key gives a null cipher instead of an exception.
		if (TextUtils.isEmpty(encKey)) return null;

		// AES accepts only 16, 24 or 32-byte keys, so the UTF-8 length of encKey must be one of
		// these or init throws; ECB uses no IV, so the key alone is enough to decrypt.
		SecretKeySpec keySpec = new SecretKeySpec(encKey.getBytes("UTF-8"), "AES");
		Cipher ci = Cipher.getInstance("AES/ECB/PKCS7Padding");
		ci.init(Cipher.ENCRYPT_MODE, keySpec);

		return ci;
	}

	private static Cipher getAESECBDecryptor(String encKey) throws Exception {
		if (TextUtils.isEmpty(encKey)) return null;

		SecretKeySpec keySpec = new SecretKeySpec(encKey.getBytes("UTF-8"), "AES");
		Cipher ci = Cipher.getInstance("AES/ECB/PKCS7Padding");
		ci.init(Cipher.DECRYPT_MODE, keySpec);

		return ci;
	}

	private static byte[] encrypt(Cipher cipher, byte[] srcData) throws Exception {
		ByteArrayInputStream bIn = new ByteArrayInputStream(srcData);
		CipherInputStream cIn = new CipherInputStream(bIn, cipher);

		ByteArrayOutputStream bOut = new ByteArrayOutputStream();

		int ch;
		// Reads byte by byte until -1. The padded final block is produced when the input runs out,
		// so the output is the input length rounded up to the next multiple of 16, e.g. 20 bytes
		// become 32 and 16 become 32.
		while ((ch = cIn.read()) >= 0) {
			bOut.write(ch);
		}

		bOut.close();
		cIn.close();

		byte[] encData = bOut.toByteArray();
		Logger.d(TAG, "++ encrypt byte encData : " + encData);
		return encData;
	}

	private static byte[] decrypt(Cipher cipher, byte[] encData) throws Exception {
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		CipherOutputStream cOut = new CipherOutputStream(bOut, cipher);

		cOut.write(encData);
		// close() finishes the cipher and writes the last block with its padding removed; reading
		// bOut before this would miss the final plaintext.
		cOut.close();

		byte[] srcData = bOut.toByteArray();

		return srcData;
	}

	public static byte[] encrypt(Context context, byte[] srcData) throws Exception {
		Logger.d(TAG, "++ encrypt byte data : " + srcData);
		// Null or empty input returns null, and so does an empty device UUID.
		if ((srcData == null || srcData.length == 0)) return null;

		String uuid = DeviceUtil.getDeviceUUID(context);
		if (TextUtils.isEmpty(uuid)) return null;

		MD5 md5 = new MD5();
		uuid = uuid.replace("-", "");
		String encKey = md5.doEncoder(uuid);
		Cipher ci = getAESECBEncryptor(encKey);
		return encrypt(ci, srcData);
	}

	public static byte[] decrypt(Context context, byte[] encData) throws Exception {
		if ((encData == null || encData.length == 0)) return null;

		String uuid = DeviceUtil.getDeviceUUID(context);
		if (TextUtils.isEmpty(uuid)) return null;

		MD5 md5 = new MD5();
		uuid = uuid.replace("-", "");
		String encKey = md5.doEncoder(uuid);
		Cipher ci = getAESECBDecryptor(encKey);
		return decrypt(ci, encData);
	}

	public static String encString(Context context, String data) {
		String encStr = "";
		// Empty input returns an empty string, success returns a hex string, and any exception
		// returns null.
		if (TextUtils.isEmpty(data)) return encStr;

		try {
			byte[] encData = encrypt(context, data.getBytes("UTF-8"));
			return HexUtil.toHexString(encData);
		} catch (UnsupportedEncodingException e) {
			System.out.println("UnsupportedEncodingException occured");
		} catch(NumberFormatException ne) {
			System.out.println("NumberFormatException occured");
		} catch (Exception e) {
			System.out.println("Exception occured");
		}
		return null;
	}

	public static String decString(Context context, String data) {
		String decStr = "";
		if (TextUtils.isEmpty(data)) return decStr;

		try {
			// Expects the hex form produced by encString; any failure is printed and the result
			// stays an empty string.
			byte[] encData = HexUtil.toByteArray(data);
			byte[] brepData = decrypt(context, encData);
			if (brepData != null && brepData.length > 0) {
				// Decodes with the platform default charset, while encString encoded with UTF-8;
				// on Android the default charset is UTF-8.
				decStr = new String(brepData);
			}
		} catch (UnsupportedEncodingException e) {
			System.out.println("UnsupportedEncodingException occured");
		} catch (ArrayIndexOutOfBoundsException ae) {
			System.out.println("ArrayIndexOutOfBoundsException occured");
		} catch (Exception e) {
			System.out.println("exception =[" + e.getMessage() + "]");
		}
		return decStr;
	}
}
