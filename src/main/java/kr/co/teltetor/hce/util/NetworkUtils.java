package kr.co.teltetor.hce.util;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import kr.co.teltetor.hce.util.log.Logger;

public class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    private static final String[] PROTOCOLS = {"TLSv1.3", "TLSv1.2"};

    private static final String[] CIPHER_SUITES = {
            "TLS_AES_256_GCM_SHA384", "TLS_AES_128_GCM_SHA256", "TLS_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256"};

    // Only entries the running platform supports: SSLSocket rejects the whole list for one unknown name.
    public static String[] makeProtocols() {
        return supported(PROTOCOLS, true);
    }

    public static String[] makeCipherSuites() {
        return supported(CIPHER_SUITES, false);
    }

    private static String[] supported(String[] wanted, boolean protocols) {
        List<String> out = new ArrayList<>();
        try {
            SSLParameters p = SSLContext.getDefault().getSupportedSSLParameters();
            List<String> have = Arrays.asList(protocols ? p.getProtocols() : p.getCipherSuites());
            for (String w : wanted) {
                if (have.contains(w)) out.add(w);
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "no default SSLContext: " + e.getMessage());
        }
        return out.toArray(new String[0]);
    }
}
