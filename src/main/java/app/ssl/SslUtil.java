/*
 * Builds TLS setups. Each create method forwards to buildSsl, which loads optional client keys
 * from a BKS keystore and optional trusted certificates into an in-memory trust store. It then
 * picks one X509TrustManager and initialises a TLS SSLContext with it. The result is an SslConfig
 * that pairs the context's socket factory with that trust manager, so both can be handed to an
 * HTTP client together. Load failures are logged and turned into null, which buildSsl treats as
 * absent input. A missing algorithm or a rejected context setup becomes an AssertionError.
 */
package app.ssl;

import app.logging.ErrorLogger;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL 辅助类
 */
public class SslUtil {

    /**
     * Resolved once, when the class initialises. A failure here surfaces as an error from class
     * initialisation, so every later use of SslUtil fails as well.
     */
    public static X509TrustManager DEFAULT_TRUST_MANAGER = defaultTrustManager();

    /**
     * Looks up the default verifier on each call instead of caching it, so a default installed
     * later through HttpsURLConnection is the one applied.
     */
    public static HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Passing a null KeyStore to init makes the factory use the platform's default trust store,
     * and the first X509TrustManager it yields is returned.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager manager = findX509TrustManager(factory.getTrustManagers());
            // Both this case and any exception from the factory end as an AssertionError, so this
            // method never returns null.
            if (manager == null) {
                throw new AssertionError("No X509TrustManager available");
            }
            return manager;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }


    /**
     * No keys, no certificates and no trust manager, so buildSsl falls back to
     * DEFAULT_TRUST_MANAGER and to SSLContext's default key managers.
     */
    public static SslConfig createDefaultSsl() {
        return buildSsl(null, null, null);
    }

    /**
     * Passes no certificates, so the varargs array is empty and trust comes from trustManager, or
     * from the platform default when it is null.
     */
    public static SslConfig createSsl(InputStream bksFile, String password, X509TrustManager trustManager) {
        return buildSsl(trustManager, bksFile, password);
    }

    /**
     * Trust comes from the given certificates. A stream without a password, or a password without
     * a stream, means no client keys.
     */
    public static SslConfig createSslWithCertificates(InputStream bksFile, String password, InputStream... certificates) {
        return buildSsl(null, bksFile, password, certificates);
    }

    public static SslConfig createSslWithTrustManager(X509TrustManager trustManager) {
        return buildSsl(trustManager, null, null);
    }

    public static SslConfig createSslWithStreams(InputStream... certificates) {
        return buildSsl(null, null, null, certificates);
    }

    /**
     * Trust is chosen in this order: an explicit trustManager wins, then the first
     * X509TrustManager built from certificates, then the platform default. For example,
     * buildSsl(null, null, null, a, b) trusts certificates a and b, stored under aliases "0" and
     * "1".
     */
    public static SslConfig buildSsl(X509TrustManager trustManager, InputStream bksFile, String password, InputStream... certificates) {
        SslConfig config = new SslConfig();
        try {
            // A null result, from missing input or a failed load, leaves SSLContext.init to use
            // its default key managers.
            KeyManager[] keyManagers = loadKeyManagers(bksFile, password);
            // Null when no certificates were given or any of them failed to load, which sends the
            // choice below to the default trust store.
            TrustManager[] trustManagers = loadTrustManagers(certificates);
            if (trustManager == null) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    // no certificates given: use the platform's default trust store
                    trustManager = DEFAULT_TRUST_MANAGER;
                }
            }
            // Only the trust manager picked above is installed, so the socket factory and the
            // trust manager stored in config agree.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the context use its default source of randomness.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);

            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        return config;
    }

    /**
     * Returns null when either argument is null or when loading fails. The stream is read as a BKS
     * keystore, and the same password unlocks both the store and its keys.
     */
    public static KeyManager[] loadKeyManagers(InputStream bksFile, String password) {
        if (bksFile == null || password == null) {
            return null;
        }
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * Each stream is parsed as an X.509 certificate and added to an empty keystore of the platform
     * default type, so the resulting trust managers trust only those certificates. Returns null
     * for no streams or on any failure.
     */
    public static TrustManager[] loadTrustManagers(InputStream... certificates) {
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty keystore, which must exist before entries can be
                // set.
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    // Aliases are the stream positions "0", "1" and so on, which keeps them unique
                    // within the store.
                    String alias = Integer.toString(index++);
                    keyStore.setCertificateEntry(alias, certificateFactory.generateCertificate(certificate));
                    // Each stream is closed after its certificate is read. A close failure is only
                    // logged, and the loop continues.
                    try {
                        if (certificate != null) {
                            certificate.close();
                        }
                    } catch (IOException e) { ErrorLogger.log(e); }
                }
                TrustManagerFactory trustManagerFactory;
                trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Returns the first X509TrustManager in array order, or null when none is present. The array
     * itself must not be null.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * buildSsl fills both fields together from the same SSLContext setup.
     */
    public static class SslConfig {

        public SSLSocketFactory socketFactory;

        public X509TrustManager trustManager;
    }

}
