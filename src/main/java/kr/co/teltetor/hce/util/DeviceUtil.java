/*
 * Static helpers that read device and SIM identifiers, package versions, permission state, network
 * type and NFC or host card emulation support, and that register ApduService with the platform's
 * CardEmulation. getDeviceUUID derives an identifier from ANDROID_ID, falling back to the
 * telephony device ID and then to a random UUID, and FileUtil uses it as key material. getIMEI and
 * onRequestPermissionsResult form a two-step flow that shares one request code: the first asks for
 * the permission when it is missing, and the second reads the ID once the grant arrives.
 * setHCEPreferredService and unsetHCEPreferredService work as a pair for a single activity.
 */
package kr.co.teltetor.hce.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.util.log.Logger;

public class DeviceUtil {
	private static final String SECURE_SETTINGS_BLUETOOTH_ADDRESS = "bluetooth_address";

	/**
	 * Request code passed to requestPermissions in getIMEI; onRequestPermissionsResult acts only
	 * on this same value, so the two must stay equal.
	 */
	private static final int REQUEST_READ_PHONE_STATE_PERMISSION = 225;

	/**
	 * Operator strings in the MCC plus MNC form returned by TelephonyManager.getSimOperator;
	 * getOperatorCode and getOperatorName compare against exactly these three.
	 */
	public static final String OPERATOR_SKT = "45005";
	public static final String OPERATOR_KT = "45008";
	public static final String OPERATOR_LGT = "45006";

	private final static String TAG = DeviceUtil.class.getSimpleName();

	/**
	 * Device ID의 UUID 를 생성하는 함수
	 */
	public static String getDeviceUUID(Context context) {
		// Stays empty when any step throws, so on failure callers get an empty string rather than
		// null.
		String deviceUUID = "";
		try {
			String androidID = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			UUID uuid = null;
			// Any ANDROID_ID other than this one fixed value is hashed with
			// UUID.nameUUIDFromBytes, an MD5-based version 3 UUID, so the same ID always gives the
			// same UUID. A null ANDROID_ID also passes this test, then throws NullPointerException
			// in getBytes, and the catch below turns that into an empty result.
			if (!"9774d56d682e549c".equals(androidID)) {
				uuid = UUID.nameUUIDFromBytes(androidID.getBytes("UTF-8"));
			} else {
				// For that fixed value the telephony device ID is hashed instead; when it is null
				// a random UUID is used, which differs on every call, so that case gives no
				// repeatable identifier.
				String deviceID = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				if( deviceID != null ) {
					uuid = UUID.nameUUIDFromBytes(deviceID.getBytes("UTF-8"));
				} else {
					uuid = UUID.randomUUID();
				}
			}
			deviceUUID = uuid.toString();
		} catch (UnsupportedEncodingException e) {
			Logger.d(TAG, "UnsupportedEncodingException =["+ e.getMessage()+"]");
		} catch(NullPointerException ne){
			Logger.d(TAG, "NullPointerException =["+ ne.getMessage()+"]");
		}
		return deviceUUID;
	}

	/**
	 * Device ID의 UUID 를 생성하는 함수
	 */
	public static String getDeviceUUID(Context context, boolean ishyphen) {
		// Same derivation as the single-argument getDeviceUUID, with extra logging and an optional
		// hyphen strip at the end.
		String deviceUUID = "";
		try {
			String androidID = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			Logger.d("CommonUtils", "++ getDeviceUUID androidId : " + androidID);
			UUID uuid = null;
			if (!"9774d56d682e549c".equals(androidID)) {
				uuid = UUID.nameUUIDFromBytes(androidID.getBytes("UTF-8"));
				Logger.d("CommonUtils", "++ getDeviceUUID 1uuid : " + uuid);
			} else {
				String deviceID = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				if( deviceID != null ) {
					uuid = UUID.nameUUIDFromBytes(deviceID.getBytes("UTF-8"));
				} else {
					uuid = UUID.randomUUID();
				}
				Logger.d("CommonUtils", "++ getDeviceUUID 2uuid : " + uuid);
			}
			deviceUUID = uuid.toString();
		} catch (UnsupportedEncodingException e) {
			Logger.d(TAG, "UnsupportedEncodingException =["+ e.getMessage()+"]");
		} catch(NullPointerException ne){
			Logger.d(TAG, "NullPointerException =["+ ne.getMessage()+"]");
		}
		// When ishyphen is true the four hyphens are removed, turning the 36-character 8-4-4-4-12
		// form into 32 hex characters; an empty result stays empty.
		if(ishyphen) {
			deviceUUID = deviceUUID.replaceAll("-", "");
		}
		return deviceUUID;
	}

	public static String getIMEI(Context context) {
		// Returns null whenever the permission is not yet granted; in that case the ID arrives
		// later through onRequestPermissionsResult.
		String imei = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String permissionCode;
			// The permission checked depends on the platform level: READ_PHONE_STATE below Android
			// 11 (R), READ_PHONE_NUMBERS from R on.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
				permissionCode = Manifest.permission.READ_PHONE_STATE;
			} else {
				permissionCode = Manifest.permission.READ_PHONE_NUMBERS;
			}
			int status = ContextCompat.checkSelfPermission(context, permissionCode);
			if (status != PackageManager.PERMISSION_GRANTED) {
				try {
					// The request needs an Activity; for any other Context the cast fails, the
					// ClassCastException is only logged, and no request is made.
					ActivityCompat.requestPermissions((Activity)context,
							new String[]{permissionCode},
							REQUEST_READ_PHONE_STATE_PERMISSION);
				} catch (ClassCastException e) {
					Logger.d(TAG, "ClassCastException =[" + e.getMessage() + "]");
				}
			} else {
				try {
					imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				} catch (SecurityException e) {
					Logger.d(TAG, "SecurityException =[" + e.getMessage() + "]");
				}
			}
		} else {
			// Before Android 6 (M) permissions are granted at install time, so the ID is read
			// directly without a check.
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		return imei;
	}

	/**
	 * Receives the results of the request started in getIMEI. It returns the device ID only for
	 * this request code when the first result exists and is granted; any other code, a denial or
	 * an empty grantResults gives null. It reads through Logger.context rather than a parameter,
	 * so that static context must already be set.
	 */
	public static String onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		String imei = null;
		switch (requestCode){
			case REQUEST_READ_PHONE_STATE_PERMISSION:
				if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//Permission Granted
					try {
						imei = ((TelephonyManager) Logger.context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
					} catch (SecurityException e) {
						Logger.d(TAG, "SecurityException =[" + e.getMessage() + "]");
					}
				}
				break;
		}
		return imei;
	}

	public static String getIMSI(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
	}

	public static String getPhoneNumber(Context context) {
		String phnNum = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		// Null and empty line numbers both come back as an empty string, never null.
		if (TextUtils.isEmpty(phnNum)) {
			return "";
		}
		// Every "+82" is rewritten to "0", so the international form +8210... becomes 010...;
		// replace acts on all occurrences, not only the prefix.
		phnNum = phnNum.replace("+82", "0");
		return phnNum;
	}

	public static String getSimSerialNumber(Context context) {
		TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String uiccid = telephonyMgr.getSimSerialNumber();
		// A null serial number maps to an empty string.
		if (uiccid == null) {
			Logger.d(TAG, "++ uiccid == null");
			return "";
		}
		Logger.d(TAG, "++ uiccid=" + uiccid);
		return uiccid;
	}

	/**
	 * Operator
	 * SKT : 450-05
	 * KT : 450-08
	 * LGT : 450-06
	 */
	public static String getOperator(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getSimOperator();
	}

	public static String getOperatorCode(Context context) {
		String ret = null;
		String operator = getOperator(context);
		// Returns the matching constant itself, or null for any other operator string, including
		// an empty one.
		if (operator.equals(OPERATOR_SKT)) {
			ret = OPERATOR_SKT;
		} else if (operator.equals(OPERATOR_KT)) {
			ret = OPERATOR_KT;
		} else if (operator.equals(OPERATOR_LGT)) {
			ret = OPERATOR_LGT;
		}

		return ret;
	}

	public static String getOperatorName(Context context) {
		String ret = null;
		String operator = getOperator(context);
		// Same three comparisons as getOperatorCode but returns a short name; an unmatched
		// operator gives null.
		if (operator.equals(OPERATOR_SKT)) {
			ret = "SKT";
		} else if (operator.equals(OPERATOR_KT)) {
			ret = "KT";
		} else if (operator.equals(OPERATOR_LGT)) {
			ret = "LGT";
		}
		return ret;
	}

	public static String getDeviceId(Context mContext) {
		TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceID = mTelephonyManager.getDeviceId();
		return deviceID;
	}

	/**
	 * Reads the versionName of this app's own package, not the platform version; returns null when
	 * the package lookup fails.
	 */
	public static String getAndroidVersion(Context context) {
		PackageInfo pkg = null;
		try {
			pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			Logger.d(TAG, "NameNotFoundException =[" + e.getMessage() + "]");
			return null;
		}
		return pkg.versionName;
	}

	/**
	 * Same package lookup as above, returning versionCode, or 0 when the package is not found.
	 */
	public static int getAndroidVersionCode(Context context) {
		PackageInfo pkg = null;
		try {
			pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			Logger.d(TAG, "NameNotFoundException =[" + e.getMessage() + "]");
			return 0;
		}

		return pkg.versionCode;
	}

	public static int getAndroidSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean checkPermissionGranted(Context context, String permissionName) {
		// Runtime permissions begin at API 23; below that level every permission is treated as
		// granted.
		if (Build.VERSION.SDK_INT < 23) {
			return true;
		}
		int permissionState = ContextCompat.checkSelfPermission(context, permissionName);
		return permissionState == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isSupportCardEmulation(Context context, Activity activity) {
		// With no NFC adapter there is no card emulation. Otherwise the result is true only when
		// CardEmulation.getInstance returns an instance; any exception it throws is printed and
		// gives false.
		if (NfcAdapter.getDefaultAdapter(context) == null ) return false;
		try {
            return CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context)) != null;
        } catch (RuntimeException re) {
            System.out.println("RuntimeException occured");
        } catch (Exception e) {
			System.out.println("exception =[" + e.getMessage() + "]");
        }
        return false;
	}

	public static void setHCEPreferredService(Context context, Activity activity) {
		if (NfcAdapter.getDefaultAdapter(context) == null ) return;
		CardEmulation cardEmul = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context));
		// The component is built from ApduService's canonical class name in this package's
		// context; setPreferredService then gives that service priority while the given activity
		// is in the foreground, and the call is made only on Lollipop or later.
		ComponentName cn = new ComponentName(context, ApduService.class.getCanonicalName());
		if (cardEmul != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				cardEmul.setPreferredService(activity, cn);
			}
		}
	}

	public static void unsetHCEPreferredService(Context context, Activity activity) {
		if (NfcAdapter.getDefaultAdapter(context) == null ) return;
		CardEmulation cardEmul = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context));
		if (cardEmul != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Clears the preference that setHCEPreferredService set for the same activity.
				cardEmul.unsetPreferredService(activity);
			}
		}
	}

	public static void checkDefaultApp(Context context) {
		if (NfcAdapter.getDefaultAdapter(context) == null ) return;
		CardEmulation cardEmul = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context));
		ComponentName cn = new ComponentName(context, ApduService.class.getCanonicalName());
		// Checks whether ApduService is the default service in the payment category; if it is not,
		// the system chooser for changing the default is started with that category and component.
		boolean isDefault = cardEmul.isDefaultServiceForCategory(cn, CardEmulation.CATEGORY_PAYMENT);
		String message;
		if (!isDefault) {
			message = "Requesting the default application.";

			// Set PAYWAVE as the default NFC payment application by starting
			// the chooser
			Logger.d(TAG, message);
			Intent changeDefault = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
			changeDefault.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
			changeDefault.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, cn);
			context.startActivity(changeDefault);
		} else {
			message = "PAYWAVE is already the default NFC payment application.";
			Logger.d(TAG, message);
		}
		// The selection mode is only logged; it changes neither the result nor any state.
		int selectionMode = cardEmul.getSelectionModeForCategory(CardEmulation.CATEGORY_PAYMENT);
		switch (selectionMode) {
			case CardEmulation.SELECTION_MODE_PREFER_DEFAULT:
				Logger.d("checkDefaultApp", "SELECTION_MODE_PREFER_DEFAULT");
				break;
			case CardEmulation.SELECTION_MODE_ALWAYS_ASK:
				Logger.d("checkDefaultApp", "SELECTION_MODE_ALWAYS_ASK");
				break;
			case CardEmulation.SELECTION_MODE_ASK_IF_CONFLICT:
				Logger.d("checkDefaultApp", "SELECTION_MODE_ASK_IF_CONFLICT");
				break;
			default:
				Logger.d("checkDefaultApp", "Unknown SELECTION_MODE");
		}
	}

	public static int getConnectivityStatus(Context context) {
		// Starts as not connected, and only Wi-Fi and mobile active networks change it, so no
		// active network, or any other network type, yields Define.TYPE_NOT_CONNECTED.
		int retVal = Define.TYPE_NOT_CONNECTED;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (null != activeNetwork) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
				retVal = Define.TYPE_WIFI;
			else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
				retVal = Define.TYPE_MOBILE;
		}

		return retVal;
	}

	/**
	 * HCE 가능여부를 확인한다.
	 * @return false 이면 가능, true면 불가능
	 */
	public static boolean checkAvailableHCE(Context context) {
		boolean retCode = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Inverted result: true when the device lacks the host card emulation feature. Below
			// KitKat the check is skipped and false is returned.
			retCode = !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
		}
		return retCode;
	}

	/**
	 * NFC 사용 가능여부를 확인한다. true이면 사용 가능, false이면 미지원 또는 꺼져 있음
	 */
	public static boolean checkEnableNFC(Context context) {
		// Check whether this device supports NFC
		NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
		// All three conditions must hold for true: an adapter exists, the NFC feature is declared,
		// and the adapter is switched on.
		NfcAdapter adapter = manager.getDefaultAdapter();
		if (adapter == null) {
			return false;
		}

		PackageManager pm = context.getPackageManager();
		if (!pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
			return false;
		}
		if (adapter.isEnabled()) return true;
		else return false;
	}

	public static boolean checkAvailableNFC(Context context) {
		// Looser than checkEnableNFC: true if an adapter exists or the NFC feature is declared,
		// whether or not NFC is switched on.
		boolean available = false;
		NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
		NfcAdapter adapter = manager.getDefaultAdapter();
		if (adapter != null) {
			available = true;
		} else {
			PackageManager pm = context.getPackageManager();
			if (pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
				available = true;
			}
		}
		return available;
	}

	public static String getDeviceLocale(Context context) {
		// Returns only the language code of the current locale, for example "ko" or "en", without
		// the country.
		String language = context.getResources().getConfiguration().locale.getLanguage();
		Logger.d(TAG, "locale : " + language);
		return language;
	}

	public static boolean existUsim(Context context) {
		// Only SIM_STATE_ABSENT counts as missing; every other state, including unknown or locked,
		// is reported as present.
		boolean isExist = true;
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telManager.getSimState();

		if (simState == TelephonyManager.SIM_STATE_ABSENT) {
			isExist = false;
		}
		return isExist;
	}

	public static boolean isPackageInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		try {
            // The package counts as installed when getPackageInfo finds it; NameNotFoundException
            // is the only signal that it is not installed.
            pm.getPackageInfo(packagename, 1);
        } catch (NameNotFoundException nnfe) {
            return false;
        }
        return true;
    }

	public static String getPackageVersion(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		// Stays an empty string when the package is not found.
		String versionName = "";
		try {
            versionName = pm.getPackageInfo(packagename, 1).versionName;
        } catch (NameNotFoundException nnfe) {
        }
        return versionName;
    }

	public static int getPackageVersionCode(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		// Stays 0 when the package is not found.
		int versionCode = 0;
		try {
            versionCode = pm.getPackageInfo(packagename, 1).versionCode;
        } catch (NameNotFoundException nnfe) {
        }
        return versionCode;
    }

	/**
	 * 임시로 필요한 전화번호를 사전정의
	 */
	public static String getTempPhoneNumber(int index) {
		// Indexes 1 through 24 and 99 map to fixed eleven-digit strings, and any other index
		// returns an empty string. From 17 on, the trailing digits no longer match the index, so
		// read the table rather than computing from it.
		String phoneNumber = "";
		switch (index) {
			case 1:
				phoneNumber = "01012340001";
				break;
			case 2:
				phoneNumber = "01012340002";
				break;
			case 3:
				phoneNumber = "01012340003";
				break;
			case 4:
				phoneNumber = "01012340004";
				break;
			case 5:
				phoneNumber = "01012340005";
				break;
			case 6:
				phoneNumber = "01012340006";
				break;
			case 7:
				phoneNumber = "01012340007";
				break;
			case 8:
				phoneNumber = "01012340008";
				break;
			case 9:
				phoneNumber = "01012340009";
				break;
			case 10:
				phoneNumber = "01012340010";
				break;
			case 11:
				phoneNumber = "01012340011";
				break;
			case 12:
				phoneNumber = "01012340012";
				break;
			case 13:
				phoneNumber = "01012340013";
				break;
			case 14:
				phoneNumber = "01012340014";
				break;
			case 15:
				phoneNumber = "01012340015";
				break;
			case 16:
				phoneNumber = "01012340016";
				break;
			case 17:
				phoneNumber = "01012348824";
				break;
			case 18:
				phoneNumber = "01012340017";
				break;
			case 19:
				phoneNumber = "01012340018";
				break;
			case 20:
				phoneNumber = "01012340019";
				break;
			case 21:
				phoneNumber = "01012340020";
				break;
			case 22:
				phoneNumber = "01012340021";
				break;
			case 23:
				phoneNumber = "01012340022";
				break;
			case 24:
				phoneNumber = "01000000024";
				break;
			case 99:
				phoneNumber = "01012340099";
				break;
			default:
				break;
		}
		return phoneNumber;
	}
}
