/*
 * Accepts a hostname only if it matches, case-insensitively, one of the names from
 * ServerSetting.hosts and also passes the platform's default hostname verification; null input is
 * rejected.
 */
package com.obdevex.ringsdk.util

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object WearHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, sslSession: SSLSession?): Boolean {
        if (hostname == null || sslSession == null) return false
        val allowed = ServerSetting.hosts("api.ring-service.example").any { it.equals(hostname, ignoreCase = true) }
        return allowed && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession)
    }
}
