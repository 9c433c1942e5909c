package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The backend stand-in's endpoints for account, gender, country, marketing preferences, orders. */
internal fun ShopServer.accountRoutes(): List<ShopServer.Route> = listOf(
    // The profile's gender ('M' or 'F') and country (one the shop serves) change; others are refused.
    ShopServer.Route("PUT", "/rest_api/account/profile/") { req ->
        val user = user(req)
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
        body["marketing_emails"]?.let { user.addProperty("marketing_emails", it.asBoolean) }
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
    // One of the user's orders in full: its items at the prices paid, the sums, the addresses.
    ShopServer.Route("GET", "/rest_api/account/orders/{hash}/") { req ->
        val userId = req.userId ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val order = orders().firstOrNull { it["hash"].asString == req.params["hash"] && it["user"].asLong == userId }
            ?: return@Route 404 to error("not_found", "No order ${req.params["hash"]}")
        200 to orderDetails(order)
    },
    // The user's marketing choices, email and push, each kept on the user's entry once chosen.
    ShopServer.Route("GET", "/rest_api/account/notifications/") { req ->
        val user = user(req)
            ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        200 to notificationSettings(user)
    },
    ShopServer.Route("PUT", "/rest_api/account/notifications/") { req -> updateNotifications(req) },
    ShopServer.Route("PATCH", "/rest_api/account/notifications/") { req -> updateNotifications(req) },
)

/** The marketing choices a user has, by id, with the names the app shows for them. */
private val notificationNames = linkedMapOf(
    "promotions_email" to "Promotions", "newsletters_email" to "Newsletters", "notifications_email" to "Price drops and stock",
    "promotions_push" to "Promotions", "newsletters_push" to "Newsletters", "notifications_push" to "Price drops and stock",
)

/** Each choice with its state: what the user chose, or off until they choose. */
private fun notificationSettings(user: JsonObject) = JsonObject().apply {
    val chosen = user.getAsJsonObject("notifications")
    add("settings", JsonArray().apply {
        notificationNames.forEach { (id, name) ->
            add(JsonObject().apply {
                addProperty("id", id)
                addProperty("enabled", chosen?.get(id)?.asBoolean ?: false)
                addProperty("displayable_name", name)
            })
        }
    })
}

/** Sets the choices the request names (the others stay); an unknown choice is refused. */
private fun ShopServer.updateNotifications(req: ShopServer.Request): Pair<Int, JsonObject> {
    val user = user(req)
        ?: return 401 to error("not_authenticated", "Authentication credentials were not provided.")
    val body = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    body.keySet().firstOrNull { it !in notificationNames }?.let { return 400 to error("invalid_setting", "Unknown setting: $it") }
    val chosen = user.getAsJsonObject("notifications") ?: JsonObject().also { user.add("notifications", it) }
    body.entrySet().forEach { (id, value) -> chosen.addProperty(id, value.asBoolean) }
    return 200 to notificationSettings(user)
}

private val statusIds = mapOf("placed" to 1, "shipped" to 2, "delivered" to 3, "cancelled" to 4)

private fun ShopServer.orderDetails(order: JsonObject): JsonObject {
    val lines = order.getAsJsonArray("items").map { it.asJsonObject }.map { it to product(it["product"].asString) }
    val currency = lines.first().second["currency"].asString
    fun money(amount: Double) = java.util.Currency.getInstance(currency).getSymbol(java.util.Locale.UK) + String.format(java.util.Locale.UK, "%.2f", amount)
    val paid = lines.map { (_, p) -> p["sale_price"]?.takeIf { !it.isJsonNull }?.asDouble ?: p["price"].asDouble }
    val subTotal = paid.sum()
    val promotion = order.getAsJsonObject("promotion")
    val discount = promotion?.let { subTotal * it["percent"].asDouble / 100 } ?: 0.0
    val shipping = order["shipping"].asDouble
    return JsonObject().apply {
        addProperty("orderHash", order["hash"].asString)
        addProperty("statusId", statusIds.getValue(order["status"].asString))
        addProperty("statusDescription", "Ordered on ${order["date"].asString}")
        addProperty("subTotal", money(subTotal))
        addProperty("tax", money(0.0))
        addProperty("total", money(subTotal - discount + shipping))
        addProperty("shipping", money(shipping))
        addProperty("shippingAddress", order["shipping_address"].asString)
        addProperty("billingAddress", order["billing_address"].asString)
        addProperty("customerCareEmail", accountOrders["customer_care_email"].asString)
        promotion?.let { addProperty("promotion", "${it["code"].asString}: -${money(discount)}") }
        add("items", JsonArray().apply {
            lines.forEachIndexed { i, (line, p) ->
                add(JsonObject().apply {
                    addProperty("title", p["name"].asString)
                    addProperty("designerName", data.getAsJsonArray("designers").map { it.asJsonObject }
                        .first { it["slug"].asString == p["designer"].asString }["name"].asString)
                    addProperty("size", line["size"].asString)
                    if (paid[i] != p["price"].asDouble) addProperty("previousPrice", money(p["price"].asDouble))
                    addProperty("displayPrice", money(paid[i]))
                    addProperty("image", p.getAsJsonArray("images").first().asString)
                })
            }
        })
    }
}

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
