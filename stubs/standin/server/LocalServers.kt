// Stand-in for the SDK's cloud: one local HTTPS server on 127.0.0.1 that answers for the fixed
// hosts (oms, ota, the emotion calculation), with a self-signed certificate made at start, and the
// glucose TCP server. start() points the SDK at them through its one setting, "ringsdk.server".
package standin.server

import com.obdevex.ringsdk.util.ServerSetting
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object LocalServers {
    val oms = OmsServer()
    val ota = OtaServer()
    val emotion = EmotionServer()
    val glu = GluServer()
    private var server: HttpsServer? = null

    /** The HTTPS server's port (after [start]). */
    val port: Int get() = server!!.address.port

    /** https://127.0.0.1:port/ */
    val baseUrl: String get() = "https://127.0.0.1:$port/"

    @Synchronized
    fun start(): LocalServers {
        if (server != null) return this
        val keyStore = certificate()
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD) }
        // the platform's trusted certificates plus this server's own
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { load(it, "changeit".toCharArray()) }
            setCertificateEntry("standin", keyStore.getCertificate("standin"))
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        val client = SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }
        SSLContext.setDefault(client)
        // HttpsURLConnection keeps the default factory of its first use, which may come before this start
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(client.socketFactory)
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
            createContext("/oms") { reply(it, oms.answer(it.requestBody.readBytes().decodeToString())) }
            createContext("/ota") { ota.handle(it) }
            createContext("/api/v6/algoppi/emotion-calculation") { reply(it, emotion.answer(it.requestBody.readBytes().decodeToString())) }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "local-https").apply { isDaemon = true } }
            start()
        }
        glu.start()
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:$port")
        return this
    }

    /** Adds a path to the running server (after [start]). */
    fun route(path: String, handler: com.sun.net.httpserver.HttpHandler) { server!!.createContext(path, handler) }

    fun reply(exchange: HttpExchange, body: String, status: Int = 200) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private val PASSWORD = "standin".toCharArray()

    /** A key pair and self-signed certificate for 127.0.0.1, made with the JDK's keytool. */
    private fun certificate(): KeyStore {
        val file = File.createTempFile("standin", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", "standin", "-keypass", "standin").redirectErrorStream(true).start()
        val output = process.inputStream.readBytes().decodeToString()
        check(process.waitFor() == 0) { "keytool failed: $output" }
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD) } }
    }
}
