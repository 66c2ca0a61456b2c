/*
 * Builds the socket factory and X509 trust manager an HTTPS connection needs, both taken from
 * platform defaults.
 */
package com.obdevex.ringsdk.ssl

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.security.KeyStore

/**
 * TLS for the SDK's HTTPS requests: the platform's trusted certificates, read on each call, so a
 * trust set installed later is used too.
 */
object HttpSslManager {

    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    fun getSslSocketFactory(): SSLParams {
        /**
         * init with a null KeyStore loads the system trust store. The first X509 manager is used,
         * and first() throws if there is none.
         */
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()
        return SSLParams(SSLContext.getDefault().socketFactory, trustManager)
    }
}
