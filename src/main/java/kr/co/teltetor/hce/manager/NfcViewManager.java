/*
 * Maps a phone's maker and model to a position string, TOP or MIDDLE. The constructor fills
 * deviceMap, keyed by lower-case maker, with one map per maker from a model label to a position.
 * getNFCLocation first picks the maker's map. getDeviceInfo then searches the
 * supported_devices.csv asset for the matching row, and column 1 of that row is the label looked
 * up in the maker's map. The asset is opened and parsed again on every call.
 */
package kr.co.teltetor.hce.manager;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.teltetor.hce.util.log.Logger;

public class NfcViewManager {
    private final String TAG= NfcViewManager.class.getSimpleName();
    /**
     * These are the two position strings the model maps hold and getNFCLocation can return.
     */
    public final String TOP = "TOP";
    public final String MIDDLE = "MIDDLE";

    private final String SAMSUNG="samsung";
    private final String LG="lge";
    private final String PANTECH="pantech";

    /**
     * The outer key is a lower-case maker and the inner key a model label compared
     * case-sensitively; both levels are filled only in the constructor.
     */
    private Map<String, Map<String, String>> deviceMap = new HashMap<String, Map<String, String>>();
    private Context ctx;

    public NfcViewManager(Context context) {
        ctx = context;

        Map<String, String> samsungModelInfo = new HashMap<String, String>();
        Map<String, String> LGModelInfo = new HashMap<String, String>();
        Map<String, String> pantechModelInfo = new HashMap<String, String>();


        samsungModelInfo.put("Galaxy S6", TOP);
        samsungModelInfo.put("Galaxy S6 Edge", TOP);
        samsungModelInfo.put("Galaxy S6 Edge+", TOP);
        samsungModelInfo.put("Galaxy A7", TOP);
        samsungModelInfo.put("Galaxy A7(2016)", TOP);
        samsungModelInfo.put("Galaxy A7(2017)", TOP);
        samsungModelInfo.put("Galaxy A5", TOP);
        samsungModelInfo.put("Galaxy A5(2016)", TOP);
        samsungModelInfo.put("Galaxy A5(2017)", TOP);
        samsungModelInfo.put("Galaxy A5(2017)", TOP);
        samsungModelInfo.put("Galaxy Note II", TOP);
        samsungModelInfo.put("Galaxy Note2", TOP);
        samsungModelInfo.put("Galaxy S7", MIDDLE);
        samsungModelInfo.put("Galaxy S7 Edge", MIDDLE);
        samsungModelInfo.put("Galaxy S4", MIDDLE);
        samsungModelInfo.put("Galaxy S3", MIDDLE);
        samsungModelInfo.put("Galaxy S2", MIDDLE);
        samsungModelInfo.put("Galaxy Note7", MIDDLE);
        samsungModelInfo.put("Galaxy Note5", MIDDLE);
        samsungModelInfo.put("Galaxy Note4", MIDDLE);
        samsungModelInfo.put("Galaxy Note3", MIDDLE);

        LGModelInfo.put("LG G5", TOP);
        LGModelInfo.put("LG G5 SE", TOP);
        LGModelInfo.put("Optimus G Pro", MIDDLE);
        LGModelInfo.put("V20", MIDDLE);
        LGModelInfo.put("LG G4", MIDDLE);
        LGModelInfo.put("LG G3", MIDDLE);
        LGModelInfo.put("LG G2", MIDDLE);
        LGModelInfo.put("G Pro2", MIDDLE);
        LGModelInfo.put("Optimus Vu2", MIDDLE);
        LGModelInfo.put("Optimus Vu", MIDDLE);

        pantechModelInfo.put("IM-100GN", MIDDLE);
        pantechModelInfo.put("IM-100K", MIDDLE);
        pantechModelInfo.put("IM-100S", MIDDLE);
        pantechModelInfo.put("VEGA Secret UP", MIDDLE);
        pantechModelInfo.put("VEGA Secret Note", MIDDLE);
        pantechModelInfo.put("VEGA RACER", MIDDLE);

        deviceMap.put(SAMSUNG, samsungModelInfo);
        deviceMap.put(LG, LGModelInfo);
        deviceMap.put(PANTECH, pantechModelInfo);
    }

    /**
     * Returns null when the maker has no map, when no CSV row matches, or when the row's column 1
     * is not a key of that maker's map. For example, if the matching row for maker "lge" has "V20"
     * in column 1, the result is MIDDLE.
     */
    public String getNFCLocation(String companyName, String modelName) {
        // The maker key is trimmed and lower-cased like the map keys ("LGE" finds "lge"). A null
        // companyName throws here.
        HashMap modelMap = (HashMap)deviceMap.get(companyName.trim().toLowerCase());

        if (modelMap != null) {
            // The same companyName is matched again against CSV column 0, upper-cased there, so it
            // must name the maker the same way in both places.
            String str[] = getDeviceInfo(companyName, modelName);

            if (str != null) {
                return (String) modelMap.get(str[1]);
            }

        }
        return null;
    }

    /**
     * Returns the first row whose maker and model equal the given ones after trimming and ignoring
     * case, or null when no row does.
     */
    private String[] getDeviceInfo(String companyName, String deviceModel) {
        String[] retString  = null;

        InputStream inputStream = null;

        try {
            inputStream = ctx.getResources().getAssets().open("supported_devices.csv");
        } catch (IOException e) {
            Logger.d(TAG, "IOException =["+e.getMessage()+"]");
        }

        CSVManager reader = new CSVManager(inputStream);

        List result = reader.read();

        // A null deviceModel throws here.
        String tempCompanyName = companyName.trim().toUpperCase();
        String tempDeviceModel = deviceModel.trim().toUpperCase();

        // column 0: company name, column 3: model name
        for (Object task : result)
        {
            // Rows that are not String arrays are skipped; a String row shorter than four columns
            // throws ArrayIndexOutOfBoundsException on the next lines.
            if (task instanceof String[]) {
                String [] checkList = (String [])task;
                String checkName = checkList[0].trim().toUpperCase();
                String checkModel = checkList[3].trim().toUpperCase();

                if (checkName.equals(tempCompanyName) && checkModel.equals(tempDeviceModel)) {
                    retString = checkList;
                }
            }

            if (retString  != null) {
                break;
            }
        }

        return retString;
    }

}
