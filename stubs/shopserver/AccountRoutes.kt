package shopserver

import com.google.gson.JsonObject

/** The backend stand-in's endpoints for account, gender, country, marketing preferences, orders. */
internal fun ShopServer.accountRoutes(): List<ShopServer.Route> = listOf(
    // The profile's gender ('M' or 'F') and country (one the shop serves) change; others are refused.
    ShopServer.Route("PUT", "/rest_api/account/profile/") { req ->
        val user = req.userId?.let { profileOf(it) }
            ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val body = req.body?.asJsonObject ?: JsonObject()
        val gender = body["gender"]?.asString
        val country = body["country"]?.asString?.uppercase()
        if (gender != null && gender !in setOf("M", "F")) return@Route 400 to error("invalid_gender", "Unknown gender: $gender")
        if (country != null && !data.getAsJsonObject("country_info").has(country)) {
            return@Route 400 to error("invalid_country", "Unknown country: $country")
        }
        gender?.let { user.addProperty("gender", it) }
        country?.let { user.addProperty("country", it) }
        200 to user
    },
)

/** The user's or the guest's own entry, which the profile endpoint reads. */
internal fun ShopServer.profileOf(userId: Long): JsonObject? =
    users().firstOrNull { it["id"].asLong == userId } ?: guests[userId]
