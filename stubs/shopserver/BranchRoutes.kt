package shopserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.Extensions
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.Date
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Stand-in for Branch's link service (the API that the Branch SDK calls), which this machine can't reach.
 * It answers the SDK's session requests (install, open) and makes short links (url) that it keeps in the
 * data set: a session opened with one of its links gets that link's data (the page it leads to), as
 * the splash's deep-link path reads it. It also takes the user's identity (profile). The SDK's
 * skip-list update, sent here too, finds no newer list (404): the SDK keeps its own.
 * The SDK only calls an https address (the branch_api_url setting): [listenForBranch] serves these
 * routes over TLS with a certificate made at start, which this machine's https connections then trust.
 */
internal fun ShopServer.branchRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("POST", "/v1/install") { req -> branchSession(req, firstSession = true) },
    ShopServer.Route("POST", "/v1/open") { req -> branchSession(req, firstSession = false) },
    ShopServer.Route("POST", "/v1/url") { req -> branchLink(req) },
    ShopServer.Route("POST", "/v1/profile") { req -> branchIdentity(req) },
)

/** The links made so far, by their id (the short link's path). */
private fun ShopServer.branchLinks(): JsonObject = synchronized(data) {
    data.getAsJsonObject("branch_links") ?: JsonObject().also { data.add("branch_links", it) }
}

/**
 * A session: an open keeps the tokens that the device sends (an install gets new ones), and the
 * session data is the opened link's own when the app was opened with one of the links made here.
 */
private fun ShopServer.branchSession(req: ShopServer.Request, firstSession: Boolean): Pair<Int, JsonElement> {
    val body = req.body?.asJsonObject ?: return 400 to error("invalid_request", "No request body")
    val opened = listOf("android_app_link_url", "external_intent_uri").firstNotNullOfOrNull { body[it]?.asString }
    val link = branchLinks().entrySet().map { it.value.asJsonObject }.firstOrNull { it["url"].asString == opened?.substringBefore('?') }
    val data = (link?.getAsJsonObject("data")?.deepCopy() ?: JsonObject()).apply {
        addProperty("+clicked_branch_link", link != null)
        addProperty("+is_first_session", firstSession)
        if (link != null) {
            addProperty("~referring_link", link["url"].asString)
            listOf("channel", "feature", "campaign", "stage").forEach { key -> link[key]?.let { add("~$key", it) } }
        }
    }
    val token = body["randomized_bundle_token"]?.asString ?: UUID.randomUUID().toString()
    return 200 to JsonObject().apply {
        addProperty("session_id", UUID.randomUUID().toString())
        addProperty("randomized_bundle_token", token)
        addProperty("randomized_device_token", body["randomized_device_token"]?.asString ?: UUID.randomUUID().toString())
        // the device's own link
        addProperty("link", "https://127.0.0.1:${port + 1}/?%24randomized_bundle_token=$token")
        addProperty("data", data.toString())
    }
}

/** The user's identity (Branch's setIdentity) joins the device's tokens; the user's own link names both. */
private fun ShopServer.branchIdentity(req: ShopServer.Request): Pair<Int, JsonElement> {
    val body = req.body?.asJsonObject ?: return 400 to error("invalid_request", "No request body")
    val identity = body["identity"]?.asString ?: return 400 to error("invalid_request", "No identity")
    val token = body["randomized_bundle_token"]?.asString ?: return 400 to error("invalid_request", "No device")
    return 200 to JsonObject().apply {
        addProperty("identity", identity)
        addProperty("randomized_bundle_token", token)
        addProperty("link", "https://127.0.0.1:${port + 1}/?%24identity=$identity")
    }
}

/** A short link on this stand-in's address that keeps the request's link data (the page it leads to, its title, image). */
private fun ShopServer.branchLink(req: ShopServer.Request): Pair<Int, JsonElement> {
    val body = req.body?.asJsonObject ?: return 400 to error("invalid_request", "No request body")
    val data = body["data"]?.asJsonObject ?: return 400 to error("invalid_request", "No link data")
    val links = branchLinks()
    val link = synchronized(links) {
        val id = (links.size() + 1).toString(36)
        JsonObject().apply {
            addProperty("url", "https://127.0.0.1:${port + 1}/$id")
            listOf("channel", "feature", "campaign", "stage").forEach { key -> body[key]?.let { add(key, it) } }
            add("data", data)
        }.also { links.add(id, it) }
    }
    return 200 to JsonObject().apply { addProperty("url", link["url"].asString) }
}

/**
 * Listens over TLS on [port] and hands each exchange to [handle], with the certificate below: from the
 * first start on, the https connections of this process trust it (besides the usual authorities), as a
 * device would with the stand-in's certificate installed.
 */
internal fun listenForBranch(port: Int, handle: (HttpExchange) -> Unit): HttpsServer =
    HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        httpsConfigurator = HttpsConfigurator(branchTls)
        createContext("/") { exchange -> exchange.use(handle) }
        start()
    }

/** The TLS context of the stand-in: a key made once a process, and its certificate for 127.0.0.1, valid for a day and signed with its own key. */
private val branchTls: SSLContext by lazy {
    val keys = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
    val algorithm = AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE)
    val name = X500Name("CN=127.0.0.1")
    val now = System.currentTimeMillis()
    val tbs = V3TBSCertificateGenerator().apply {
        setSerialNumber(ASN1Integer(now))
        setIssuer(name)
        setSubject(name)
        setStartDate(Time(Date(now - 60_000)))
        setEndDate(Time(Date(now + 86_400_000)))
        setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.public.encoded))
        setSignature(algorithm)
        setExtensions(Extensions(Extension(Extension.subjectAlternativeName, false,
            DEROctetString(GeneralNames(GeneralName(GeneralName.iPAddress, "127.0.0.1"))))))
    }.generateTBSCertificate()
    val signature = Signature.getInstance("SHA256withRSA", "SunRsaSign")
        .apply { initSign(keys.private); update(tbs.getEncoded(ASN1Encoding.DER)) }.sign()
    val der = DERSequence(arrayOf(tbs, algorithm, DERBitString(signature))).getEncoded(ASN1Encoding.DER)
    val certificate = CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream())
    val password = "branch".toCharArray()
    val own = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("branch", keys.private, password, arrayOf(certificate)) }
    val trusted = KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), null as CharArray?)
        .apply { setCertificateEntry("branch-stand-in", certificate) }
    // TLS from the first provider: the host's own, or Android's (Conscrypt) in the Robolectric sandbox
    HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply {
        init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }.trustManagers, null)
    }.socketFactory)
    SSLContext.getInstance("TLS").apply {
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(own, password) }.keyManagers, null, null)
    }
}
