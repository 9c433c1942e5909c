package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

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
    // The signed-in user's orders, newest first, a page at a time; next_page is null on the last one.
    ShopServer.Route("GET", "/rest_api/account/orders/") { req ->
        val userId = req.userId ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val page = req.query["page"]?.toIntOrNull()?.takeIf { it >= 1 }
            ?: return@Route 400 to error("invalid_page", "Invalid page: ${req.query["page"]}")
        val size = accountOrders["page_size"].asInt
        val mine = orders().filter { it["user"].asLong == userId }.sortedByDescending { it["date"].asString }
        val pageOrders = mine.drop((page - 1) * size).take(size)
        200 to JsonObject().apply {
            add("orders", JsonArray().apply {
                pageOrders.forEach { order ->
                    add(JsonObject().apply {
                        addProperty("title", orderTitle(order))
                        addProperty("date", order["date"].asString)
                        addProperty("hash", order["hash"].asString)
                    })
                }
            })
            addProperty("next_page", if (page * size < mine.size) page + 1 else null)
        }
    },
)

/** The user's or the guest's own entry, which the profile endpoint reads. */
internal fun ShopServer.profileOf(userId: Long): JsonObject? =
    users().firstOrNull { it["id"].asLong == userId } ?: guests[userId]

/** The orders the shop holds (account-orders.json), each with its user, date, status and items. */
private val accountOrders: JsonObject by lazy {
    ShopServer::class.java.getResourceAsStream("account-orders.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
}

private fun orders(): List<JsonObject> = accountOrders.getAsJsonArray("orders").map { it.asJsonObject }

internal fun ShopServer.product(id: String): JsonObject =
    data.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asString == id }

/** The first item's name, and how many more the order holds. */
private fun ShopServer.orderTitle(order: JsonObject): String {
    val items = order.getAsJsonArray("items").map { it.asJsonObject }
    val first = product(items.first()["product"].asString)["name"].asString
    return if (items.size == 1) first else "$first and ${items.size - 1} more"
}
