/*
 * Holds app-wide settings: tamper-check switches, the encryption mode codes, and the API and
 * secondary server base URLs. The public URL constants are fixed to the real servers. The two
 * private helpers instead choose a URL from the generated build setting.
 */
package kr.co.teltetor.hce.constants;

import kr.co.teltetor.hce.BuildConfig;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * Environment
 *
 * 환경에 대한 전체적인 설정을 한다.
 * 빌드설정에 따라서 서버url 을 가져오도록 메소드 추가
 *
 */
public class Environment {

    // App변조 여부 진입시 검증여부 선택
    public static final boolean APP_DEFENCE_CAPTURE = true;

    public static final boolean APP_DEFENCE = true;

    /**
     * Holds the active mode and matches CRYPTO_TYPE_CRYPT below.
     */
    public static final String CRYPTO_TYPE = "1";
    /**
     * 암호화 설정 값
     */
    public static final String CRYPTO_TYPE_NONE = "0";
    public static final String CRYPTO_TYPE_CRYPT = "1";

    /**
     * API 서버 URL 설정
     */
    public static final boolean SERVICE_REAL = true;   //운영서버 설정값
    public static final String SERVER_URL_DEV = "https://dev-api.example:9444/";
    public static final String SERVER_URL_REAL = "https://api.example:9443/";
    public static final String SERVER_URL_EXTRUS_REAL = "http://safe-api.example:8088/";
    public static final String SERVER_URL_EXTRUS_TEST = "http://203.0.113.10:8098/";

    public static final String SERVER_URL_EXTRUS = SERVER_URL_EXTRUS_REAL;
    public static final String SERVER_URL = SERVER_URL_REAL;


    private static String getServerUrl() {
        Logger.d(Environment.class.getSimpleName(), "BuildConfig.BUILD_SETTING -> " + BuildConfig.BUILD_SETTING);
        String result;

        // BUILD_SETTING is a BuildSettings value. Only Release selects the real server, and Debug
        // or any other value falls to the dev URL.
        switch (BuildConfig.BUILD_SETTING) {
            case Release:
                result = SERVER_URL_REAL;
                break;
            default:
                result = SERVER_URL_DEV;
                break;
        }
        return result;
    }

    private static String getServerExtrusUrl() {
        Logger.d(Environment.class.getSimpleName(), "BuildConfig.BUILD_SETTING -> " + BuildConfig.BUILD_SETTING);

        String result;
        // Same choice as getServerUrl: Release gives the real URL, and anything else gives the
        // test address.
        switch (BuildConfig.BUILD_SETTING) {
            case Release:
                result = SERVER_URL_EXTRUS_REAL;
                break;
            default:
                result = SERVER_URL_EXTRUS_TEST;
                break;
        }

        return result;

    }
}
