/*
 * Gathers Android helpers used across the app: scheduling and cancelling exact wake-up alarms that
 * start a service, building URL-encoded query strings from JSON, reporting the active network
 * type, comparing delimited version strings, sizing bitmap decodes, converting bitmaps to and from
 * PNG bytes and hex text, and naming views by resource entry. All methods are static and share no
 * state. setAlarm and cancelAlarm must get the same type and service class to refer to the same
 * alarm.
 */
package kr.co.teltetor.hce.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.util.log.Logger;

public class Utils {

    private static final String TAG = "Utils";

    /**
     * The type argument is the PendingIntent request code, so alarms for the same service class
     * with different types coexist. A non-positive delay returns early without cancelling an alarm
     * already set.
     */
    public static void setAlarm(Context context, int type, Class<?> incomingServiceClass, long delay) {
        if (context == null)
            return;

        if (delay <= 0L)
            return;

        /**
         * 1. 이전이 cancel 한다
         * 2. 알람을 설정한다
         */

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, incomingServiceClass);
        PendingIntent pIntent = PendingIntent.getService(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancelling first replaces any earlier alarm for this type and service instead of
        // stacking a second one.
        am.cancel(pIntent);

        long triggerTime = System.currentTimeMillis() + delay;
        // From KitKat on, set() may be deferred by the system, so setExact keeps the trigger time
        // of wall-clock now plus delay.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pIntent);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, triggerTime, pIntent);
        }
    }

    public static void cancelAlarm(Context context, int type, Class<?> incomingServiceClass) {
        if (context == null)
            return;

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, incomingServiceClass);
        // FLAG_CANCEL_CURRENT drops the existing PendingIntent, and am.cancel then removes alarms
        // whose intent matches it.
        PendingIntent pIntent = PendingIntent.getService(context, type, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        am.cancel(pIntent);

    }

    final private static char PARAMETER_DELIMITER = '&';
    final private static char PARAMETER_EQUALS_CHAR = '=';

    /**
     * Keys are appended unencoded and values are UTF-8 URL-encoded. Nested objects become JSON
     * text first. For example, {"a":"x y","n":3} gives "a=x+y&n=3". A null or empty object gives
     * "".
     */
    public static String createQueryStringForParameters(JsonObject parameters) throws UnsupportedEncodingException {
        StringBuilder parametersAsQueryString = new StringBuilder();
        if (parameters != null) {
            boolean firstParameter = true;
            for (Map.Entry<String, JsonElement> entry : parameters.entrySet()) {
                if (!firstParameter) {
                    parametersAsQueryString.append(PARAMETER_DELIMITER);
                }
                parametersAsQueryString.append(entry.getKey()).append(PARAMETER_EQUALS_CHAR);
                JsonElement jsonElement = entry.getValue();
                if (jsonElement instanceof JsonObject) {
                    parametersAsQueryString.append(URLEncoder.encode(GsonHelper.getGson().toJson(jsonElement), "UTF-8"));
                } else {
                    parametersAsQueryString.append(URLEncoder.encode(entry.getValue().getAsString(),"UTF-8"));
                }
                firstParameter = false;
            }
        }
        return parametersAsQueryString.toString();
    }

    /**
     * 네트워크 상태를 체크합니다
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as not connected. Bluetooth returns the platform constant
        // rather than a Define value, and other types such as Ethernet fall through to not
        // connected.
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return Define.TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return Define.TYPE_MOBILE;

            // This is the network type for Bluetooth devices.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_BLUETOOTH)
                return ConnectivityManager.TYPE_BLUETOOTH;

        }
        return Define.TYPE_NOT_CONNECTED;
    }


    /**
     * Copies element by element, front to back, with no bounds checks.
     */
    public static void arrayCopy(byte[] src, short src_offset, byte[] dest,
                                 short dest_offset, short length) {
        for (int i = 0; i < length; i++) {
            dest[dest_offset + i] = src[src_offset + i];
        }
    }

    /**
     * Expects outWidth and outHeight already filled by a bounds-only decode, and returns the same
     * options object ready for a real decode. The target box is 600x780, or 780x600 for landscape
     * images.
     */
    public static BitmapFactory.Options getBitmapSize(BitmapFactory.Options options) {

        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        int displayWidth = 600;
        int displayHeight = 780;

        if (bitmapWidth > bitmapHeight) {
            displayWidth = 780;
            displayHeight = 600;
        }

        // Picks whichever dimension is further from its target.
        Boolean scaleByHeight = Math.abs(options.outHeight - displayHeight) >= Math.abs(options.outWidth - displayWidth);

        if (options.outHeight * options.outWidth * 2 >= 16384) {
            // Scale down by the largest power of 2 not exceeding the size ratio
            double sampleSize = scaleByHeight
                    ? options.outHeight / displayHeight
                    : options.outWidth / displayWidth;
            options.inSampleSize =
                    (int) Math.pow(
                            2d,
                            Math.floor(
                                    Math.log(sampleSize) / Math.log(2d)
                            )
                    );
        }

        // Prepare the options for the actual decoding
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16 * 1024];

        return options;
    }


    //버전이 더 높은지 체크(현재버전보다 높은지) 를 체크합니다
    public static boolean compareInt(String currentVer, String newVer, String delimiter) {
        try {

            // Validates that every part is numeric
            int[] currentParts = splitParseInt(currentVer, delimiter);
            int[] newParts = splitParseInt(newVer, delimiter);

            // Every character listed in the delimiter acts as a separator, and inside brackets a
            // "." is taken literally. The parts are compared one by one, and a missing part counts
            // as 0. For example, "1.2.3" against "1.3.0" gives true.
            for (int i = 0; i < Math.max(currentParts.length, newParts.length); i++) {
                int currentPart = i < currentParts.length ? currentParts[i] : 0;
                int newPart = i < newParts.length ? newParts[i] : 0;
                // The first differing part decides, compared numerically. So "1.10" against "1.9"
                // is false, and equal versions return false.
                if (currentPart != newPart)
                    return currentPart < newPart;
            }

            // A part that is not numeric or exceeds the int range throws NumberFormatException, so
            // the method returns false.
            return false;
        } catch (NumberFormatException e) {
            Logger.exception(e);
        }

        return false;
    }

    //구분자로 파싱합니다(Integer)
    public static int[] splitParseInt(String version, String delimiter) {
        // The delimiter is wrapped in a character class. "1.2.3" with "." splits on "[.]" into 1,
        // 2, 3. String.split drops trailing empty strings, so "1.2." gives 1, 2, while "1..2"
        // throws on the empty middle part.
        String[] split = version.split("[" + delimiter + "]");
        int[] splitInt = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            splitInt[i] = Integer.parseInt(split[i]);
        }
        return splitInt;
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap byteArrayToBitmap(byte[] bitmap) {
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
    }

    public static String bitmapToHexString(Bitmap bitmap) {
        // Hex-encodes the PNG bytes; hexStringToBitmap reverses this through ByteUtil and
        // decodeByteArray.
        return ByteUtil.toHexString(bitmapToByteArray(bitmap));
    }

    public static Bitmap hexStringToBitmap(String hex) {
        return byteArrayToBitmap(ByteUtil.toBytesFromHexString(hex));
    }

    public static String viewIdToString(View view) {
        try {
            // A view without an id or with an id missing from resources throws NotFoundException,
            // which becomes "".
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException ex) {
            return "";
        }
    }

}
