/*
 * Supplies one lazily created, shared HostnameVerifier that checks hosts with the platform's
 * default HTTPS verifier.
 */
package com.galbeto.trust.http.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustedHostnameVerifier {
    private static javax.net.ssl.HostnameVerifier sTrustedVerifier = null;

    public static HostnameVerifier getTrustedVerifier() {
        if (sTrustedVerifier == null) {
            sTrustedVerifier = new HostnameVerifier() {

                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // The default verifier is fetched on every call, so a later
                    // HttpsURLConnection.setDefaultHostnameVerifier change applies here too.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };
        }
        return sTrustedVerifier;
    }
}
