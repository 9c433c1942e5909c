package shopserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The backend stand-in's endpoints for native checkout's shipping address: the checkout order's
 * addresses, and new ones checked as the shop's backend checks them (each required part there, a
 * postcode or ZIP code in its country's form, a US state, a country the shop delivers to, an email
 * with a domain). The check's verdict is served by the status endpoint; a taken address is kept on
 * the order, where the review shows it, and the order goes on to its delivery method.
 */
internal fun ShopServer.addressRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("GET", "/rest_api/checkout/shipping/") { req -> withCheckoutOrder(req) { 200 to shippingInformation(it) } },
    ShopServer.Route("POST", "/rest_api/checkout/shipping/add/") { req -> withCheckoutOrder(req) { addShippingAddress(it, req.body!!.asJsonObject) } },
    ShopServer.Route("GET", "/rest_api/checkout/shipping/status/") { req ->
        withCheckoutOrder(req) { order ->
            val status = order.getAsJsonObject("shipping_status") ?: return@withCheckoutOrder 404 to error("not_found", "No address sent")
            200 to status
        }
    },
)

private val postcodes = mapOf(
    "GB" to Regex("^[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}$", RegexOption.IGNORE_CASE),
    "US" to Regex("^\\d{5}(-\\d{4})?$"),
)

private fun ShopServer.withCheckoutOrder(req: ShopServer.Request, block: (JsonObject) -> Pair<Int, JsonElement>): Pair<Int, JsonElement> {
    val id = req.query["checkout_order_id"] ?: req.body?.asJsonObject?.get("checkout_order_id")?.asString
    val order = synchronized(data) { data.getAsJsonObject("checkout_orders")?.getAsJsonObject(id ?: "") }
        ?: return 404 to error("not_found", "No checkout order $id")
    return synchronized(order) { block(order) }
}

private fun shippingInformation(order: JsonObject) = JsonObject().apply {
    val shipping = order.getAsJsonObject("shipping")
    add("shipping_information", shipping?.let { information(it) })
    add("billing_information", (order.getAsJsonObject("billing") ?: shipping)?.let { information(it) })
    addProperty("email", shipping?.get("email")?.asString)
    addProperty("use_shipping_address_as_billing_address", order.getAsJsonObject("billing") == null)
    addProperty("local_state", order["local_state"].asString)
    addProperty("purchase_intent_session_id", order["purchase_intent_session_id"].asString)
}

private fun information(address: JsonObject) = JsonObject().apply {
    listOf("address", "first_name", "last_name", "phone_number").forEach { add(it, address[it]) }
}

/** What is wrong with [information] for the shop's backend (code and message), or null. */
private fun addressProblem(information: JsonObject): Pair<String, String>? {
    val address = information.getAsJsonObject("address")
    val country = address["country_code"].asString
    val missing = listOf("first_name", "last_name", "phone_number").filter { information[it].asString.isBlank() } +
        listOf("address_line_1", "city", "zip_code").filter { address[it].asString.isBlank() }
    val postcode = postcodes[country] ?: return "shipping_address_refused" to "We can't deliver to $country"
    return when {
        missing.isNotEmpty() -> "invalid_address" to "Missing ${missing.joinToString()}"
        !postcode.matches(address["zip_code"].asString.trim()) -> "invalid_address" to "${address["zip_code"].asString} is not a postcode in $country"
        country == "US" && !Regex("^[A-Z]{2}$").matches(address["region_code"].asString) -> "invalid_address" to "A state is required"
        else -> null
    }
}

private fun addShippingAddress(order: JsonObject, body: JsonObject): Pair<Int, JsonElement> {
    val email = body["email"]?.asString.orEmpty()
    val shipping = body.getAsJsonObject("shipping_information").deepCopy().apply { addProperty("email", email) }
    val billing = body.getAsJsonObject("billing_information").deepCopy().apply { addProperty("email", email) }
    val problem = when {
        !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) -> "bad_domain" to "$email can't receive mail"
        else -> addressProblem(shipping) ?: addressProblem(billing)
    }
    order.add("shipping_status", JsonObject().apply {
        if (problem != null) add("error", JsonObject().apply { addProperty("code", problem.first); addProperty("message", problem.second) })
    })
    if (problem == null) {
        order.add("shipping", shipping)
        if (billing == shipping) order.remove("billing") else order.add("billing", billing)
        // the order's next step is its delivery method; a later step stays where it is
        if (order["local_state"].asString in listOf("new", "address_error")) order.addProperty("local_state", "shipping_details_set")
    }
    return 200 to JsonObject()
}
