// Stand-in for OkGo's HTTPS helper: trust managers for given certificates, else the platform's own
// trust manager and OkHttp's host name check.
package com.lzy.okgo.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

public final class HttpsUtils {
    public static final X509TrustManager defaultTrustManager = (X509TrustManager) factory(null).getTrustManagers()[0];
    public static final HostnameVerifier hostnameVerifier = OkHostnameVerifier.INSTANCE;

    /** Trust managers that trust exactly the given certificates; null when none are given. */
    public static TrustManager[] loadTrustManagers(InputStream[] certificates) {
        if (certificates == null || certificates.length == 0) {
            return null;
        }
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Each stream is read into a certificate but not closed here, where OkGo's helper
            // closes each one after reading it.
            for (int i = 0; i < certificates.length; i++) {
                store.setCertificateEntry("certificate" + i, certificateFactory.generateCertificate(certificates[i]));
            }
            return factory(store).getTrustManagers();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static TrustManagerFactory factory(KeyStore store) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            return factory;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
