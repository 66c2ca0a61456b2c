/*
 * Lets one system property redirect the SDK's fixed URLs and adds its host to the names a pinned
 * verifier accepts. The property is read on every call, so setting it at run time takes effect at
 * once.
 */
package com.obdevex.ringsdk.util

/**
 * The one setting that points the SDK's fixed servers at another machine, for runs and tests:
 * the system property "ringsdk.server" = "host:port" (e.g. "127.0.0.1:40123"). Unset, the
 * fixed hosts stand.
 */
object ServerSetting {
    /** The system property's name. */
    const val PROPERTY = "ringsdk.server"

    private val server: String?
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    /** [url] with its host and port replaced by the setting's. */
    fun url(url: String): String = server?.let { url.replaceFirst(Regex("^(https?://)[^/?]+"), "$1$it") } ?: url

    /** The host names a pinned verifier accepts: its own, and the setting's host. */
    fun hosts(vararg pinned: String): List<String> = pinned.toList() + listOfNotNull(server?.substringBeforeLast(':'))
}
