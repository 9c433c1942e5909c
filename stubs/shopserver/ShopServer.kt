package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the shop's backend, which can't be had here: a small HTTP server on this machine
 * that serves the endpoints the app's Retrofit APIs declare, from the data set in shop-data.json,
 * and keeps what the app changes (sessions, tokens) for as long as it runs. Image addresses in the data
 * are paths on this server ("/images/..."), answered as addresses on the port it listens on, where
 * every image is the one placeholder, placeholder.png.
 * The app finds it through the api_base_url setting (src/main/res/values/settings.xml).
 */
class ShopServer(internal val data: JsonObject = loadData()) {

    class Session(val userId: Long, val guest: Boolean)

    /** One request as a route's handler sees it: path parameters, query, form fields or JSON body, and the signed-in session. */
    class Request(
        val method: String,
        val params: Map<String, String>,
        val query: Map<String, String>,
        val form: Map<String, String>,
        val body: JsonElement?,
        val session: Session?,
    ) {
        val userId: Long? get() = session?.userId
    }

    /** An endpoint: METHOD and a path whose {name} parts match one segment each. */
    class Route(val method: String, pattern: String, val handle: (Request) -> Pair<Int, JsonElement>) {
        private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        private val regex = Regex("^" + pattern.trimEnd('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "/$")

        fun match(method: String, path: String): Map<String, String>? =
            if (method != this.method) null
            else regex.matchEntire(path)?.let { m -> names.zip(m.groupValues.drop(1)).toMap() }
    }

    /** The endpoints of each part of the app, each in its own file beside this one. */
    private val routes: List<Route> by lazy {
        homeRoutes() + feedRoutes() + onboardingRoutes() + searchRoutes() + productRoutes() + listRoutes() +
            accountRoutes() + checkoutRoutes() + linkRoutes() + authRoutes() + addressRoutes() + branchRoutes()
    }

    internal val tokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    internal val guests = ConcurrentHashMap<Long, JsonObject>()
    private var nextGuestId = 9000L
    private var server: HttpServer? = null
    private var branch: HttpServer? = null

    /** Requests received, as "METHOD path", in order: what the app asked for. */
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Paths whose answers wait until their latch opens, as a slow backend's do (a test sets them). */
    val held: MutableMap<String, java.util.concurrent.CountDownLatch> = ConcurrentHashMap()

    fun start(port: Int): ShopServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        branch = listenForBranch(port + 1) { handle(it) }
        return this
    }

    /** The port this server listens on, for the addresses of its own pages. */
    internal val port: Int get() = server!!.address.port

    fun stop() {
        server?.stop(0)
        branch?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/') + "/"
        val query = parseForm(exchange.requestURI.rawQuery)
        val raw = if (exchange.requestMethod == "GET") "" else exchange.requestBody.readBytes().decodeToString()
        val json = raw.trim().takeIf { it.startsWith("{") || it.startsWith("[") }?.let { JsonParser.parseString(it) }
        val form = if (json != null) emptyMap() else parseForm(raw)
        received += "${exchange.requestMethod} $path"
        held[path]?.await(60, java.util.concurrent.TimeUnit.SECONDS)
        if (exchange.requestMethod == "GET" && path.startsWith("/images/")) return servePlaceholder(exchange)
        val route = routes.firstNotNullOfOrNull { r -> r.match(exchange.requestMethod, path)?.let { r to it } }
        val (status, body) = if (route != null) {
            val session = exchange.requestHeaders.getFirst("Authorization")?.substringAfter(' ')?.let { tokens[it] }
            route.first.handle(Request(exchange.requestMethod, route.second, query, form, json, session))
        } else when ("${exchange.requestMethod} $path") {
            "GET /rest_api/configuration/" -> configuration(query["country_code"])
            "POST /rest_api/account/registration/guest/" -> guestLogin(form["country"])
            "POST /rest_api/account/registration/" -> register(form)
            "POST /rest_api/oauth2/token/" -> token(form)
            "GET /rest_api/account/profile/" -> profile(exchange.requestHeaders.getFirst("Authorization"))
            else -> 404 to error("not_found", "No endpoint ${exchange.requestMethod} $path")
        }
        // a route that answers a string serves a web page (the purchase authentication's)
        val page = (body as? com.google.gson.JsonPrimitive)?.takeIf { it.isString }?.asString
        val bytes = (page ?: withImageHost(body).toString()).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (page != null) "text/html; charset=utf-8" else "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Every product and story image: one plain placeholder PNG (a grey square on light grey). */
    private fun servePlaceholder(exchange: HttpExchange) {
        val bytes = ShopServer::class.java.getResourceAsStream("placeholder.png")!!.use { it.readBytes() }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The answer with each image path ("/images/...") made a full address on this server's port. */
    private fun withImageHost(element: JsonElement): JsonElement = when {
        element is JsonObject -> JsonObject().also { copy -> element.entrySet().forEach { (k, v) -> copy.add(k, withImageHost(v)) } }
        element is JsonArray -> JsonArray().also { copy -> element.forEach { copy.add(withImageHost(it)) } }
        element is JsonPrimitive && element.isString && element.asString.startsWith("/images/") ->
            JsonPrimitive("http://127.0.0.1:$port${element.asString}")
        else -> element
    }

    private fun configuration(country: String?): Pair<Int, JsonObject> {
        val countries = data.getAsJsonObject("countries")
        val config = countries.getAsJsonObject(country?.uppercase() ?: "")
            ?: return 400 to error("invalid_country", "Unknown country: $country")
        return 200 to config
    }

    private fun guestLogin(country: String?): Pair<Int, JsonObject> {
        if (country.isNullOrBlank() || !data.getAsJsonObject("countries").has(country.uppercase())) {
            return 400 to error("invalid_country", "Unknown country: $country")
        }
        val id = synchronized(this) { nextGuestId++ }
        val user = JsonObject().apply {
            addProperty("id", id)
            addProperty("slug", "guest-$id")
            addProperty("country", country.uppercase())
            addProperty("gender", "")
        }
        guests[id] = user
        val key = UUID.randomUUID().toString()
        tokens[key] = Session(id, guest = true)
        return 201 to JsonObject().apply { addProperty("key", key); add("user", user) }
    }

    /**
     * A new account joins the user list, so the password grant right after finds it. Bad input is
     * answered 400 with the messages per field, as the sign-up screen shows them.
     */
    private fun register(form: Map<String, String>): Pair<Int, JsonObject> = synchronized(this) {
        val email = form["email"].orEmpty().trim()
        val password = form["password"].orEmpty()
        val country = form["country"].orEmpty().uppercase()
        val emailErrors = when {
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> listOf("Enter a valid email address.")
            users().any { it["email"].asString.equals(email, ignoreCase = true) } -> listOf("A user with that email already exists.")
            else -> emptyList()
        }
        val passwordErrors = if (password.length < 6) listOf("This password is too short. It must contain at least 6 characters.") else emptyList()
        if (emailErrors.isNotEmpty() || passwordErrors.isNotEmpty()) {
            return 400 to registrationError("Invalid input.", JsonObject().apply {
                if (emailErrors.isNotEmpty()) add("email", JsonArray().apply { emailErrors.forEach { add(it) } })
                if (passwordErrors.isNotEmpty()) add("password", JsonArray().apply { passwordErrors.forEach { add(it) } })
            })
        }
        val countryInfo = data.getAsJsonObject("country_info").get(country)
            ?: return 400 to registrationError("Unknown country: $country", null)
        val id = (users().maxOfOrNull { it["id"].asLong } ?: 100L) + 1
        val user = JsonObject().apply {
            addProperty("id", id)
            addProperty("slug", email.substringBefore('@').lowercase().replace(Regex("[^a-z0-9]+"), "-") + "-$id")
            addProperty("email", email)
            addProperty("password", password)
            addProperty("gender", form["gender"].orEmpty())
            addProperty("country", country)
            addProperty("has_completed_onboarding", false)
        }
        data.getAsJsonArray("users").add(user)
        return 201 to JsonObject().apply {
            addProperty("id", id)
            addProperty("slug", user["slug"].asString)
            addProperty("gender", user["gender"].asString)
            addProperty("country", country)
            add("country_info", countryInfo)
        }
    }

    private fun token(form: Map<String, String>): Pair<Int, JsonObject> {
        val userId = when (form["grant_type"]) {
            "password" -> users().firstOrNull {
                it["email"].asString.equals(form["username"], ignoreCase = true) && it["password"].asString == form["password"]
            }?.get("id")?.asLong ?: return 400 to error("invalid_grant", "Invalid credentials given.")
            "refresh_token" -> refreshTokens.remove(form["refresh_token"])
                ?: return 400 to error("invalid_grant", "Invalid refresh token.")
            else -> return 400 to error("unsupported_grant_type", "Unsupported grant type: ${form["grant_type"]}")
        }
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[access] = Session(userId, guest = false)
        refreshTokens[refresh] = userId
        return 200 to JsonObject().apply {
            addProperty("access_token", access)
            addProperty("expires_in", 36000)
            addProperty("token_type", "Bearer")
            addProperty("scope", "read write")
            addProperty("refresh_token", refresh)
        }
    }

    private fun profile(authorization: String?): Pair<Int, JsonObject> {
        val session = authorization?.substringAfter(' ')?.let { tokens[it] }
            ?: return 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val user = user(session)
        val country = user!!["country"].asString
        return 200 to JsonObject().apply {
            addProperty("id", session.userId.toString())
            addProperty("slug", user["slug"].asString)
            addProperty("gender", user["gender"].asString)
            addProperty("country", country)
            add("country_info", data.getAsJsonObject("country_info").get(country))
            addProperty("has_completed_onboarding", user["has_completed_onboarding"]?.asBoolean ?: false)
        }
    }

    internal fun users(): List<JsonObject> = data.getAsJsonArray("users").map { it.asJsonObject }

    /** The signed-in user's record (a guest's too), where the routes keep what the user changes. */
    internal fun user(req: Request): JsonObject? = user(req.session)

    private fun user(session: Session?): JsonObject? = session?.let {
        if (it.guest) guests[it.userId] else users().firstOrNull { u -> u["id"].asLong == it.userId }
    }

    internal fun error(code: String, detail: String) = JsonObject().apply {
        addProperty("error", code)
        addProperty("detail", detail)
    }

    /** The registration's error body: field_errors holds each bad field's messages. */
    private fun registrationError(details: String, fieldErrors: JsonObject?) = JsonObject().apply {
        addProperty("error_code", 400)
        addProperty("details", details)
        add("field_errors", fieldErrors)
    }

    companion object {
        fun loadData(): JsonObject = ShopServer::class.java.getResourceAsStream("shop-data.json")!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }

        fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { pair ->
                val (k, v) = (pair.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8089
            ShopServer().start(port)
            println("shop server on http://127.0.0.1:$port/")
        }
    }
}
