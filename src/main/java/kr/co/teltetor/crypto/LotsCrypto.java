/*
 * Exposes routines from the lotsoncrypto native library as static methods that take and return
 * strings. The library is loaded once, when the class is first initialized.
 */
package kr.co.teltetor.crypto;

import android.util.Log;

public class LotsCrypto
{
    static String TAG="LotsCrypto";
    
    static {
        try
        {
            System.loadLibrary("lotsoncrypto");
        }
        catch( UnsatisfiedLinkError e )
        {
            // A failed load is only logged, so the class still initializes, and any later call to
            // one of its native methods throws UnsatisfiedLinkError.
            Log.e(TAG, "loadlibrary fail!!! -> " + e.getMessage());
        }
    }
    
    /**
     * Each method is implemented in the native library, so the formats of its parameters and
     * results are set there and not in Java.
     */
    public static native String InitializeJob(String param1, String param2);
    public static native String PrepaySign1(String param);
    public static native String PrepaySign2Verify(String param);
    public static native String PrepaySign3(String param);
    public static native String PrepayReCancelSign1(String param);
    
    public static native String EncPW(String param);
    public static native String EncCardNo(String param);
    public static native String getKeyVersion(String param1, String param2);
    public static native String getKeyVersionBin(byte[] param1, String param2);
    
    public static native String DecryptDBData(String param1, String param2);
    public static native String EncryptDBData(String param1, String param2);
    public static native String DecryptSectionData(String param1);
    public static native String EncryptSectionData(String param1);
}
