/*
 * Logs how many trust managers the default TrustManagerFactory builds from the system trust store,
 * and their class names, logging any failure instead of throwing.
 */
package com.calveza.wearsense.app.utils;

import android.util.Log;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class TrustManagerDetector {

    public static void detectInsecureTrustManagers() {
        try {
            // 1. 检查默认的 SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments select the default key managers, trust managers and random source.
            sslContext.init(null, null, null);

            // 2. 获取 TrustManagerFactory
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // The cast selects init(KeyStore) over the other overload; a null store means the
            // default one.
            tmf.init((KeyStore) null); // 使用系统默认的密钥库

            // 3. 记录每个 TrustManager
            TrustManager[] trustManagers = tmf.getTrustManagers();

            Log.d("TrustManagerDetector", "System TrustManagers count: " + trustManagers.length);
            for (TrustManager tm : trustManagers) {
                Log.d("TrustManagerDetector", "TrustManager: " + tm.getClass().getName());
            }

        } catch (Exception e) {
            Log.e("TrustManagerDetector", "Detection failed", e);
        }
    }

}
