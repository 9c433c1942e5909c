package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nimbusds.jwt.JWTParser
import java.util.UUID

/**
 * The backend stand-in's endpoints for password reset, Google and Facebook sign-in.
 *
 * A real backend checks a Google ID token's signature against Google's keys and asks Facebook's Graph
 * API who owns an access token; neither can be had here. The stand-in reads the ID token's claims
 * (sub, email) without a signature check, and looks a Facebook token up in its own list
 * (auth-data.json, "facebook_tokens"), which stands for Facebook's answer. A social account whose email
 * is already a user's signs that user in ("login"); otherwise it joins the user list ("signup").
 */
internal fun ShopServer.authRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("PUT", "/rest_api/account/password-reset/") { req -> passwordReset(req.form["email"].orEmpty().trim()) },
    ShopServer.Route("POST", "/rest_api/account/registration/google/") { req ->
        googleAccount(req.form["id_token"])?.let { registerSocial(it, req.form["country"]) } ?: invalidToken()
    },
    ShopServer.Route("POST", "/rest_api/authentication/google/") { req ->
        googleAccount(req.form["id_token"])?.let { authenticateSocial(it) } ?: invalidToken()
    },
    ShopServer.Route("POST", "/rest_api/account/registration/facebook/") { req ->
        facebookAccount(req.form["access_token"])?.let { registerSocial(it, req.form["country"]) } ?: invalidToken()
    },
    ShopServer.Route("POST", "/rest_api/authentication/facebook/") { req ->
        facebookAccount(req.form["access_token"])?.let { authenticateSocial(it) } ?: invalidToken()
    },
)

/** A social provider's account as the backend learns it from a token: the provider's user id and email. */
private class SocialAccount(val provider: String, val id: String, val email: String)

/** The email check of the backend (a dot-atom local part, a domain with a top-level part of two letters or more). */
private val emailAddress = Regex("[\\w!#$%&'*+/=?^`{|}~-]+(\\.[\\w!#$%&'*+/=?^`{|}~-]+)*@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}")

private val authData: JsonObject by lazy {
    ShopServer::class.java.getResourceAsStream("auth-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
}

/**
 * Accepts any well-formed address, as a backend does so that it tells nobody which emails have accounts;
 * a reset email goes out (is recorded in "password_resets") only for a user's email.
 */
private fun ShopServer.passwordReset(email: String): Pair<Int, JsonElement> {
    if (!emailAddress.matches(email)) {
        return 400 to JsonObject().apply {
            addProperty("error_code", 400)
            addProperty("details", "Invalid input.")
            add("field_errors", JsonObject().apply { add("email", JsonArray().apply { add("Enter a valid email address.") }) })
        }
    }
    synchronized(this) {
        if (users().any { it["email"].asString.equals(email, ignoreCase = true) }) {
            (data.getAsJsonArray("password_resets") ?: JsonArray().also { data.add("password_resets", it) }).add(email)
        }
    }
    return 200 to JsonObject()
}

private fun googleAccount(idToken: String?): SocialAccount? = runCatching {
    val claims = JWTParser.parse(idToken).jwtClaimsSet
    SocialAccount("google", claims.subject!!, claims.getStringClaim("email")!!)
}.getOrNull()

private fun facebookAccount(accessToken: String?): SocialAccount? =
    authData.getAsJsonObject("facebook_tokens").getAsJsonObject(accessToken ?: "")
        ?.let { SocialAccount("facebook", it["id"].asString, it["email"].asString) }

private fun ShopServer.invalidToken() = 400 to error("invalid_token", "The token is not valid.")

private fun ShopServer.userFor(account: SocialAccount): JsonObject? = users().firstOrNull {
    it["${account.provider}_id"]?.asString == account.id || it["email"].asString.equals(account.email, ignoreCase = true)
}

/** Finds the account's user, or makes one in the given country: the answer's registration_type says which. */
private fun ShopServer.registerSocial(account: SocialAccount, country: String?): Pair<Int, JsonElement> = synchronized(this) {
    val known = userFor(account)
    val user = known ?: run {
        val code = country.orEmpty().uppercase()
        if (!data.getAsJsonObject("country_info").has(code)) return 400 to error("invalid_country", "Unknown country: $country")
        val id = (users().maxOfOrNull { it["id"].asLong } ?: 100L) + 1
        JsonObject().apply {
            addProperty("id", id)
            addProperty("slug", account.email.substringBefore('@').lowercase().replace(Regex("[^a-z0-9]+"), "-") + "-$id")
            addProperty("email", account.email)
            addProperty("password", UUID.randomUUID().toString())
            addProperty("gender", "")
            addProperty("country", code)
            addProperty("has_completed_onboarding", false)
        }.also { data.getAsJsonArray("users").add(it) }
    }
    user.addProperty("${account.provider}_id", account.id)
    return (if (known == null) 201 else 200) to JsonObject().apply {
        addProperty("id", user["id"].asLong)
        addProperty("country", user["country"].asString)
        add("country_info", data.getAsJsonObject("country_info").get(user["country"].asString))
        addProperty("email", user["email"].asString)
        addProperty("slug", user["slug"].asString)
        addProperty("gender", user["gender"].asString)
        addProperty("registration_type", if (known == null) "signup" else "login")
    }
}

/** Signs the account's user in: a session key the app sends as "Token key". */
private fun ShopServer.authenticateSocial(account: SocialAccount): Pair<Int, JsonElement> {
    val user = userFor(account)?.takeIf { it["${account.provider}_id"]?.asString == account.id }
        ?: return 400 to error("not_registered", "No user for this ${account.provider} account.")
    val key = UUID.randomUUID().toString()
    tokens[key] = ShopServer.Session(user["id"].asLong, guest = false)
    return 200 to JsonObject().apply { addProperty("key", key) }
}
