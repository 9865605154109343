// Stand-in: the identity server, the API server (accounts, static image assets) and the data lake's
// event-report dispatcher can't be had here. This one loopback server does their work on this
// machine: it issues tokens, stores accounts and posted event reports, and serves device images.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Paths (repeated slashes are folded, so a base URL ending in '/' still matches):
 * POST /connect/token (form: client_credentials, or password with username and password),
 * GET /connect/userinfo, POST /account/password-reset, POST /features/account/users,
 * POST /features/remote-support/fcm-tokens, POST /features/rendezvous/{rid}/phone (the remote support
 * room a hearing device's RID names, opened for the phone), GET /features/rendezvous/{rid}/valid, GET /features/static-assets/management/assets,
 * GET /assets/{family}/{type}-{n}-{size}.png, POST and GET /data/eventreport.
 */
class BackendStandIn private constructor(private val server: HttpServer) : Closeable {

    /** One event report as received: its headers (lower-case names) and body text. */
    class Report(val headers: Map<String, String>, val body: String)

    private class Account(val id: String, val fields: JsonObject, val password: String)

    val url: String = "http://127.0.0.1:${server.address.port}"
    val eventReports: MutableList<Report> = CopyOnWriteArrayList()
    /** The password reset mails "sent": the address, country and language of each request. */
    val passwordResets: MutableList<Triple<String, String, String>> = CopyOnWriteArrayList()
    /** The push tokens registered for incoming remote support calls. */
    val fcmTokens: MutableList<String> = CopyOnWriteArrayList()
    /** The RIDs whose rooms the phone was given (transferred), in order. */
    val transferredRids: MutableList<String> = CopyOnWriteArrayList()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val appTokens = ConcurrentHashMap.newKeySet<String>()
    private val userTokens = ConcurrentHashMap<String, Account>()

    private val handler = HttpHandler { exchange ->
        exchange.use {
            try {
                route(it)
            } catch (e: Exception) {
                reply(it, 500, """{"error":"${e.javaClass.simpleName}"}""")
            }
        }
    }

    init {
        server.createContext("/", handler)
        server.start()
    }

    private val httpsServer = lazy {
        HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/", handler)
            start()
        }
    }

    /** The same routes over TLS (the remote support SDK only speaks HTTPS), started on first use; clients trust it through [tls]. */
    val httpsUrl: String get() = "https://127.0.0.1:${httpsServer.value.address.port}"

    private fun route(ex: HttpExchange) {
        // Read from the raw text: a path starting "//" would parse as a host name.
        val path = ex.requestURI.toString().substringBefore('?').replace(Regex("/+"), "/")
        when {
            path == "/connect/token" && ex.requestMethod == "POST" -> token(ex)
            path == "/connect/userinfo" -> userInfo(ex)
            path == "/account/password-reset" && ex.requestMethod == "POST" -> passwordReset(ex)
            path == "/features/account/users" && ex.requestMethod == "POST" -> createUser(ex)
            path == "/features/remote-support/fcm-tokens" && ex.requestMethod == "POST" -> fcmToken(ex)
            path.startsWith("/features/rendezvous/") -> rendezvous(ex, path.removePrefix("/features/rendezvous/"))
            path == "/features/static-assets/management/assets" -> assets(ex)
            path.startsWith("/assets/") -> image(ex, path)
            path == "/data/eventreport" && ex.requestMethod == "POST" -> eventReport(ex)
            path == "/data/eventreport" -> reply(ex, 200, buildJsonArray {
                eventReports.forEach { r -> add(Json.parseToJsonElement(r.body)) }
            }.toString())
            else -> reply(ex, 404, """{"error":"not_found"}""")
        }
    }

    private fun token(ex: HttpExchange) {
        val form = parseForm(ex.requestBody.readBytes().decodeToString())
        if (form["client_id"].isNullOrEmpty()) return reply(ex, 400, """{"error":"invalid_client"}""")
        val token = UUID.randomUUID().toString()
        when (form["grant_type"]) {
            "client_credentials" -> appTokens += token
            "password" -> {
                val account = accounts[form["username"]]
                if (account == null || account.password != form["password"]) {
                    return reply(ex, 400, """{"error":"invalid_grant"}""")
                }
                userTokens[token] = account
            }
            else -> return reply(ex, 400, """{"error":"unsupported_grant_type"}""")
        }
        reply(ex, 200, buildJsonObject {
            put("access_token", token)
            put("expires_in", 3600)
            put("token_type", "Bearer")
            put("scope", if (form["grant_type"] == "password") "openid profile" else "")
        }.toString())
    }

    private fun userInfo(ex: HttpExchange) {
        val account = userTokens[bearer(ex)] ?: return reply(ex, 401, """{"error":"invalid_token"}""")
        val given = account.fields
        reply(ex, 200, buildJsonObject {
            USER_INFO_FIELDS.forEach { name ->
                when (name) {
                    "allowMarketInsight", "allowNews" -> put(name, false)
                    "userProfileId" -> put(name, account.id)
                    "status" -> put(name, "active")
                    else -> put(name, given[name]?.jsonPrimitive?.content ?: "")
                }
            }
        }.toString())
    }

    /** Like an identity server, answers 204 whether or not an account has the address. */
    private fun passwordReset(ex: HttpExchange) {
        val form = parseForm(ex.requestBody.readBytes().decodeToString())
        val email = form["email"]
        if (form["client_id"].isNullOrEmpty() || email.isNullOrEmpty()) return reply(ex, 400, """{"error":"invalid_request"}""")
        if (accounts.values.any { it.fields["email"]?.jsonPrimitive?.content == email }) {
            passwordResets += Triple(email, form["country"].orEmpty(), form["language"].orEmpty())
        }
        reply(ex, 204, "")
    }

    /** "{rid}/phone" (POST) opens the room for the phone; "{rid}/valid" says whether it was opened. */
    private fun rendezvous(ex: HttpExchange, rest: String) {
        if (bearer(ex) !in appTokens) return reply(ex, 401, """{"error":"invalid_token"}""")
        val rid = rest.substringBefore('/')
        when {
            rest == "$rid/phone" && ex.requestMethod == "POST" && rid.isNotEmpty() -> {
                transferredRids += rid
                reply(ex, 204, "")
            }
            rest == "$rid/valid" -> reply(ex, if (rid in transferredRids) 204 else 404, "")
            else -> reply(ex, 404, """{"error":"not_found"}""")
        }
    }

    private fun fcmToken(ex: HttpExchange) {
        if (bearer(ex) !in appTokens) return reply(ex, 401, """{"error":"invalid_token"}""")
        val token = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject["fcmToken"]
            ?.jsonPrimitive?.content
        if (token.isNullOrEmpty()) return reply(ex, 400, """{"error":"invalid_request"}""")
        fcmTokens += token
        reply(ex, 204, "")
    }

    private fun createUser(ex: HttpExchange) {
        if (bearer(ex) !in appTokens) return reply(ex, 401, """{"error":"invalid_token"}""")
        val fields = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
        val username = fields["username"]?.jsonPrimitive?.content
        val password = fields["password"]?.jsonPrimitive?.content
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) return reply(ex, 400, """{"error":"invalid_user"}""")
        val email = fields["email"]?.jsonPrimitive?.content
        val account = Account(UUID.randomUUID().toString(), JsonObject(fields - "password"), password)
        val taken = synchronized(accounts) {
            (accounts.containsKey(username) || accounts.values.any { it.fields["email"]?.jsonPrimitive?.content == email })
                .also { if (!it) accounts[username] = account }
        }
        if (taken) return reply(ex, 409, """{"error":"user_exists"}""")
        reply(ex, 201, buildJsonObject { put("b2CUserId", account.id) }.toString())
    }

    private fun assets(ex: HttpExchange) {
        if (bearer(ex) !in appTokens) return reply(ex, 401, """{"error":"invalid_token"}""")
        val query = parseQuery(ex.requestURI.toString().substringAfter('?', ""))
        val size = query["size"]?.firstOrNull() ?: "x1"
        reply(ex, 200, buildJsonArray {
            query["family"].orEmpty().forEach { family ->
                for (type in listOf("body", "hook")) COLORS.forEachIndexed { n, color ->
                    add(buildJsonObject {
                        put("fullPath", "$url/assets/$family/$type-$n-$size.png")
                        put("brand", query["brand"]?.firstOrNull() ?: "")
                        put("client", query["client"]?.firstOrNull() ?: "")
                        put("type", type)
                        put("family", family)
                        put("side", "both")
                        put("color", color)
                        put("size", size)
                        put("custom", "$n")
                    })
                }
            }
        }.toString())
    }

    /** A solid square in the asset's color: 32 px at x1, more for the larger sizes. */
    private fun image(ex: HttpExchange, path: String) {
        val match = Regex("""/assets/[a-z0-9-]+/(body|hook)-(\d+)-(x1h?|x[234])\.png""").matchEntire(path)
            ?: return reply(ex, 404, """{"error":"not_found"}""")
        val color = COLORS.getOrNull(match.groupValues[2].toInt()) ?: return reply(ex, 404, """{"error":"not_found"}""")
        val side = 32 * (match.groupValues[3].drop(1).toIntOrNull() ?: 1)
        val png = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { this.color = Color(color.toInt(16)); fillRect(0, 0, side, side); dispose() }
        }.let { img -> ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray() }
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, png.size.toLong())
        ex.responseBody.write(png)
    }

    private fun eventReport(ex: HttpExchange) {
        if (bearer(ex) !in appTokens) return reply(ex, 401, """{"error":"invalid_token"}""")
        val body = ex.requestBody.readBytes().decodeToString()
        Json.parseToJsonElement(body).jsonObject.getValue("Event")
        eventReports += Report(ex.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }, body)
        reply(ex, 202, "")
    }

    private fun bearer(ex: HttpExchange): String? =
        ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    private fun parseQuery(text: String): Map<String, List<String>> =
        text.split('&').filter { it.isNotEmpty() }.map { it.substringBefore('=') to it.substringAfter('=', "") }
            .groupBy({ decode(it.first) }, { decode(it.second) })

    private fun parseForm(text: String): Map<String, String> = parseQuery(text).mapValues { it.value.last() }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun reply(ex: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    override fun close() {
        server.stop(0)
        if (httpsServer.isInitialized()) httpsServer.value.stop(0)
    }

    companion object {
        private val COLORS = listOf("D2B48C", "4A4A4A", "C0C0C0")
        private val USER_INFO_FIELDS = listOf(
            "allowMarketInsight", "allowNews", "city", "consumerSegment", "country", "dateOfBirth",
            "distributionChannel", "email", "firstName", "gender", "hcpId", "lang", "language", "lastName",
            "mobileNumber", "sourceIdentityType", "state", "status", "street1", "street2", "title",
            "userImprovementProgramId", "userImprovementProgramStatus", "userProfileId", "username",
            "validUntil", "zipCode",
        )

        /** The TLS context of [httpsUrl]: a key and certificate for 127.0.0.1 made once by the JDK's keytool, also trusted; the JDK's own key and trust managers, whatever providers (Conscrypt) the first user's test had installed. */
        val tls: SSLContext by lazy {
            val store = File.createTempFile("standin", ".p12").apply { delete(); deleteOnExit() }
            val pass = "standin".toCharArray()
            ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keystore", store.path,
                "-storepass", "standin", "-keyalg", "RSA", "-alias", "standin", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1")
                .redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor()
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, pass) } }
            SSLContext.getInstance("TLS", "SunJSSE").apply {
                init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, pass) }.keyManagers,
                    TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(keys) }.trustManagers, null)
            }
        }

        /** Starts on the loopback address; port 0 lets the system pick a free one. */
        fun start(port: Int = 0): BackendStandIn =
            BackendStandIn(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0))

        /** Runs until stopped; prints the system properties that point the app's URLs at it. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start(args.firstOrNull()?.toInt() ?: 0)
            println("stand-in at ${standIn.url}")
            for (key in listOf("mpj.identity.url", "mpj.api.url", "mpj.dispatcher.url")) println("-D$key=${standIn.url}/")
        }
    }
}
