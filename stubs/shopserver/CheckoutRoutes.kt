package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Locale
import java.util.UUID

/**
 * The backend stand-in's endpoints for native checkout: address, delivery, payment, review, outcome.
 * Checkout orders live in the data set under "checkout_orders" (by id) while the server runs; a
 * placed order is added to "orders". The charge is this stand-in's: it is refused unless a test has
 * called [approvePayments].
 */
internal fun ShopServer.checkoutRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("POST", "/rest_api/checkout/now/") { req -> startCheckout(req) },
    ShopServer.Route("GET", "/rest_api/checkout/review/") { req ->
        withOrder(req) { 200 to review(it) }
    },
    ShopServer.Route("POST", "/rest_api/checkout/purchase/") { req ->
        withOrder(req) { order -> placeOrder(order, req) }
    },
    ShopServer.Route("GET", "/rest_api/checkout/purchase/status/") { req ->
        withOrder(req) { 200 to purchaseStatus(it) }
    },
    ShopServer.Route("GET", "/rest_api/checkout/delivery/") { req ->
        withOrder(req) { 200 to review(it) }
    },
    ShopServer.Route("POST", "/rest_api/checkout/delivery/submit/") { req ->
        withOrder(req) { order -> submitDelivery(order, req) }
    },
    ShopServer.Route("GET", "/rest_api/checkout/delivery/status/") { req ->
        withOrder(req) { order ->
            if (order.has("shipping_method_id")) 200 to JsonObject()
            else 200 to checkoutError("generic_error", "No delivery method chosen")
        }
    },
    ShopServer.Route("GET", "/rest_api/checkout/purchase/outcome/") { req ->
        withOrder(req) { order -> outcome(order) }
    },
    ShopServer.Route("GET", "/rest_api/checkout/payment/") { req ->
        withOrder(req) { 200 to paymentMethod(it) }
    },
    ShopServer.Route("POST", "/rest_api/checkout/payment/add/") { req ->
        withOrder(req) { order -> addPayment(order, req) }
    },
    // the card issuer's authentication page for a challenged purchase, and its answer
    ShopServer.Route("GET", "/checkout/authenticate/{id}/") { req -> withChallenge(req) { 200 to JsonPrimitive(challengePage(it)) } },
    ShopServer.Route("POST", "/checkout/authenticate/{id}/") { req -> withChallenge(req) { order -> answerChallenge(order, req.form["answer"]) } },
    // the web checkout: a cart for one offer in one size, its summary, and the retailer's checkout page for it
    ShopServer.Route("POST", "/rest_api/cart/") { req -> newCart(req) },
    ShopServer.Route("POST", "/rest_api/cart/{cartItemId}/items/") { req -> withCart(req.params["cartItemId"]) { addCartItem(it, req) } },
    ShopServer.Route("GET", "/rest_api/components/screens/cart_screen/") { req -> withCart(req.query["cart_uid"]) { 200 to cartScreen(it) } },
    ShopServer.Route("POST", "/rest_api/cart/{cart_item_id}/start_checkout/") { req ->
        withCart(req.params["cart_item_id"]) { cart ->
            if (!cart.has("item")) 400 to error("empty_cart", "The cart has no item")
            else 200 to JsonObject().apply { addProperty("checkout_url", "http://127.0.0.1:$port/checkout/web/${cart["uid"].asString}/") }
        }
    },
    ShopServer.Route("GET", "/checkout/web/{uid}/") { req -> withCart(req.params["uid"]) { 200 to JsonPrimitive(webCheckoutPage(it)) } },
    ShopServer.Route("GET", "/checkout/web/{uid}/payment/") { req -> withCart(req.params["uid"]) { 200 to webPayment(it) } },
)

/** The web checkout's carts, by uid, while the server runs. */
fun ShopServer.carts(): JsonObject = synchronized(data) {
    data.getAsJsonObject("carts") ?: JsonObject().also { data.add("carts", it) }
}

private fun ShopServer.withCart(uid: String?, block: (JsonObject) -> Pair<Int, JsonElement>): Pair<Int, JsonElement> {
    val cart = uid?.let { carts().getAsJsonObject(it) } ?: return 404 to error("not_found", "No cart $uid")
    return synchronized(cart) { block(cart) }
}

private fun ShopServer.newCart(req: ShopServer.Request): Pair<Int, JsonElement> {
    val country = req.form["country"]?.takeIf { it.isNotEmpty() } ?: return 400 to error("invalid_country", "A country is required")
    val uid = UUID.randomUUID().toString()
    carts().add(uid, JsonObject().apply { addProperty("uid", uid); addProperty("country", country); addProperty("user_id", req.userId) })
    return 201 to JsonObject().apply { addProperty("uid", uid) }
}

/** The offer is named by its link id as product details lists it (product id * 10 + offer index). */
private fun ShopServer.addCartItem(cart: JsonObject, req: ShopServer.Request): Pair<Int, JsonElement> {
    val linkId = req.form["item_id"]?.toIntOrNull() ?: return 400 to error("invalid_item", "An item id is required")
    val product = checkoutProduct((linkId / 10).toString()) ?: return 400 to error("invalid_item", "No product for item $linkId")
    val offer = product.getAsJsonArray("offers").toList().getOrNull(linkId % 10)?.asJsonObject
        ?: return 400 to error("invalid_item", "No offer $linkId")
    val size = req.form["size"].orEmpty()
    if (offer.getAsJsonArray("sizes").none { it.asString == size }) return 400 to error("size_unavailable", "Size $size is not offered")
    cart.add("item", JsonObject().apply {
        addProperty("link_id", linkId); addProperty("product", product["id"].asString)
        addProperty("retailer", offer["retailer"].asString); addProperty("size", size); addProperty("price", offer["price"].asDouble)
    })
    return 201 to JsonObject().apply { addProperty("uid", cart["uid"].asString) }
}

private fun ShopServer.cartScreen(cart: JsonObject): JsonObject = JsonObject().apply {
    val item = cart.getAsJsonObject("item")
    val product = item?.let { checkoutProduct(it["product"].asString) }
    val currency = product?.get("currency")?.asString ?: "GBP"
    val price = item?.get("price")?.asDouble ?: 0.0
    val shipping = if (price >= 500 || item == null) 0.0 else 5.0
    add("deliveries", JsonArray().apply {
        if (item != null && product != null) add(JsonObject().apply {
            val retailer = data.getAsJsonArray("retailers").map { it.asJsonObject }.first { it["slug"].asString == item["retailer"].asString }
            val designer = data.getAsJsonArray("designers").map { it.asJsonObject }.first { it["slug"].asString == product["designer"].asString }
            add("retailer", JsonObject().apply {
                addProperty("name", retailer["name"].asString); addProperty("slug", retailer["slug"].asString)
                addProperty("description", retailer["domain"].asString); addProperty("brand_type", "retailer")
                addProperty("following", false); addProperty("followers_count", 0)
                addProperty("profile_image", ""); addProperty("cover_image", ""); addProperty("share_url", "https://${retailer["domain"].asString}/")
            })
            add("items", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("cart_item_id", item["link_id"].asInt); addProperty("designer_slug", designer["slug"].asString)
                    addProperty("designer_name", designer["name"].asString); addProperty("title", product["name"].asString)
                    addProperty("previous_price", money(product["price"].asDouble, currency)["amount_with_currency"].asString)
                    addProperty("display_price", money(price, currency)["amount_with_currency"].asString)
                    addProperty("size", item["size"].asString); addProperty("image", product.getAsJsonArray("images")[0].asString)
                })
            })
            add("shipping_info", JsonObject().apply {
                addProperty("price", money(shipping, currency)["amount_with_currency"].asString)
                addProperty("description", "Standard delivery"); addProperty("delivery_method", "standard"); addProperty("is_free", shipping == 0.0)
            })
        })
    })
    addProperty("item_totals", money(price, currency)["amount_with_currency"].asString)
    addProperty("estimated_shipping", money(shipping, currency)["amount_with_currency"].asString)
    addProperty("total_price", money(price + shipping, currency)["amount_with_currency"].asString)
}

/** The retailer's checkout page: its pay link leads to the payment's outcome, which the app reads. */
private fun webCheckoutPage(cart: JsonObject): String =
    "<html><body><h1>Checkout</h1><a href=\"payment/\">Pay</a> for ${cart.getAsJsonObject("item")?.get("size")?.asString ?: "nothing"}</body></html>"

/** The payment's outcome: money is taken only once a test has called [approvePayments]. */
private fun ShopServer.webPayment(cart: JsonObject): JsonObject = JsonObject().apply {
    val approved = synchronized(data) { data["checkout_payments_approved"]?.asBoolean == true }
    val item = cart.getAsJsonObject("item")
    addProperty("order_id", cart["uid"].asString)
    addProperty("success", approved && item != null)
    add("retailers", JsonArray().apply {
        item?.let { add(JsonObject().apply { addProperty("retailer_name", it["retailer"].asString); addProperty("estimate", "3-5 days") }) }
    })
}

/**
 * The test's own call that has the card issuer ask for the buyer's authentication on the orders
 * placed after it: the purchase waits in "3ds_challenged" until the buyer answers the issuer's page.
 */
fun ShopServer.challengePayments() = synchronized(data) { data.addProperty("checkout_payments_challenged", true) }

/** The test's own call that has the payment stand-in take the money for the orders placed after it. */
fun ShopServer.approvePayments() = synchronized(data) { data.addProperty("checkout_payments_approved", true) }

/** The orders placed so far, as the server keeps them. */
fun ShopServer.placedOrders(): List<JsonObject> = synchronized(data) {
    data.getAsJsonArray("orders")?.map { it.asJsonObject } ?: emptyList()
}

private fun ShopServer.orders(): JsonObject = synchronized(data) {
    data.getAsJsonObject("checkout_orders") ?: JsonObject().also { data.add("checkout_orders", it) }
}

private fun ShopServer.withOrder(req: ShopServer.Request, block: (JsonObject) -> Pair<Int, JsonElement>): Pair<Int, JsonElement> {
    val id = req.query["checkout_order_id"] ?: req.body?.asJsonObject?.get("checkout_order_id")?.asString
    val order = id?.let { orders().getAsJsonObject(it) }
        ?: return 404 to error("not_found", "No checkout order $id")
    return synchronized(order) { block(order) }
}

private fun ShopServer.checkoutProduct(id: String): JsonObject? =
    data.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

/**
 * A buy option is a product's offer: "<product id>-<retailer slug>", the product id for its own
 * retailer, or the offer's link id as product details lists it (product id * 10 + offer index).
 */
private fun ShopServer.startCheckout(req: ShopServer.Request): Pair<Int, JsonElement> {
    val body = req.body?.asJsonObject ?: return 400 to error("invalid_request", "A JSON body is required")
    val buyOptionId = body["buy_option_id"]?.asString.orEmpty()
    val linkId = buyOptionId.toIntOrNull()?.takeIf { checkoutProduct(buyOptionId) == null }
    val productId = linkId?.let { (it / 10).toString() } ?: buyOptionId.substringBefore('-')
    val product = checkoutProduct(productId)
        ?: return 400 to checkoutError("invalid_buy_option", "No product for buy option $buyOptionId")
    val retailer = linkId?.let { product.getAsJsonArray("offers").toList().getOrNull(it % 10)?.asJsonObject?.get("retailer")?.asString }
        ?: buyOptionId.substringAfter('-', product["retailer"].asString)
    val offer = product.getAsJsonArray("offers").map { it.asJsonObject }.firstOrNull { it["retailer"].asString == retailer }
        ?: return 400 to checkoutError("invalid_buy_option", "No offer from $retailer for product $productId")
    if (product["native_checkout"]?.asBoolean != true) {
        return 400 to checkoutError("checkout_unavailable", "Product $productId can't be bought in the app")
    }
    val size = body["raw_size"]?.asString.orEmpty()
    if (offer.getAsJsonArray("sizes").none { it.asString == size }) {
        return 400 to checkoutError("size_unavailable", "Size $size is not offered")
    }
    val id = UUID.randomUUID().toString()
    val order = JsonObject().apply {
        addProperty("id", id)
        addProperty("user_id", req.userId)
        addProperty("product", productId)
        addProperty("retailer", retailer)
        addProperty("size", size)
        addProperty("price", offer["price"].asDouble)
        addProperty("local_state", "new")
        addProperty("purchase_intent_session_id", body["purchase_intent_session_id"]?.asString ?: id)
    }
    orders().add(id, order)
    return 201 to JsonObject().apply { addProperty("checkout_order_id", id) }
}

private fun ShopServer.checkoutError(code: String, message: String) = JsonObject().apply {
    add("error", JsonObject().apply { addProperty("code", code); addProperty("message", message) })
}

private fun money(amount: Double, currency: String): JsonObject = JsonObject().apply {
    val symbol = mapOf("GBP" to "£", "USD" to "$", "EUR" to "€")[currency] ?: "$currency "
    addProperty("amount", String.format(Locale.US, "%.2f", amount))
    addProperty("amount_with_currency", symbol + String.format(Locale.US, "%.2f", amount))
    addProperty("currency_code", currency)
}

/** The delivery options a retailer offers: a standard one, free over 500, and an express one. */
internal fun deliveryOptions(order: JsonObject): List<Triple<String, String, Double>> {
    val price = order["price"].asDouble
    return listOf(
        Triple("standard", "Standard delivery", if (price >= 500) 0.0 else 5.0),
        Triple("express", "Express delivery", 15.0),
    )
}

private fun emptyAddress() = JsonObject().apply {
    listOf("address_line_1", "address_line_2", "city", "country_code", "region_code", "zip_code").forEach { addProperty(it, "") }
}

private fun addressInformation(address: JsonObject?) = JsonObject().apply {
    val a = address ?: JsonObject()
    add("address", a.getAsJsonObject("address") ?: emptyAddress())
    listOf("email", "first_name", "last_name", "phone_number", "company").forEach { addProperty(it, a[it]?.asString ?: "") }
}

private fun ShopServer.review(order: JsonObject): JsonObject {
    val product = checkoutProduct(order["product"].asString)!!
    val currency = product["currency"].asString
    val retailer = data.getAsJsonArray("retailers").map { it.asJsonObject }.first { it["slug"].asString == order["retailer"].asString }
    val designer = data.getAsJsonArray("designers").map { it.asJsonObject }
        .firstOrNull { it["slug"].asString == product["designer"].asString }?.get("name")?.asString ?: product["designer"].asString
    val selected = order["shipping_method_id"]?.asString
    val options = deliveryOptions(order)
    val shippingCost = options.firstOrNull { it.first == selected }?.third ?: 0.0
    val price = order["price"].asDouble
    val domain = "https://" + retailer["domain"].asString
    return JsonObject().apply {
        addProperty("local_state", order["local_state"].asString)
        add("products", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("buy_option_id", order["product"].asString + "-" + order["retailer"].asString)
                addProperty("description", product["name"].asString)
                addProperty("designer_name", designer)
                addProperty("image_url", product.getAsJsonArray("images")[0].asString)
                addProperty("lyst_product_url", "/p/" + product["slug"].asString + "/")
                add("regular_price", money(product["price"].asDouble, currency))
                if (price < product["price"].asDouble) add("sale_price", money(price, currency))
                addProperty("retailer_name", retailer["name"].asString)
                add("shipping_methods", JsonArray().apply {
                    options.forEach { (id, title, cost) ->
                        add(JsonObject().apply {
                            addProperty("estimated_delivery_display", if (id == "express") "1-2 days" else "3-5 days")
                            addProperty("is_selected", id == selected)
                            add("shipping_cost", money(cost, currency))
                            addProperty("shipping_method_id", id)
                            addProperty("shipping_method_title", title)
                        })
                    }
                })
                add("size", JsonObject().apply { addProperty("display_size", order["size"].asString) })
                addProperty("retailer_privacy_policy_url", "$domain/privacy")
                addProperty("retailer_returns_info_url", "$domain/returns")
                addProperty("retailer_shipping_info_url", "$domain/shipping")
                addProperty("retailer_terms_conditions_url", "$domain/terms")
            })
        })
        add("billing_information", addressInformation(order.getAsJsonObject("billing") ?: order.getAsJsonObject("shipping")))
        add("shipping_information", addressInformation(order.getAsJsonObject("shipping")))
        add("cost_summary", JsonObject().apply {
            add("duties_and_taxes", money(0.0, currency))
            add("net_cost", money(price, currency))
            add("shipping_cost", money(shippingCost, currency))
            add("total_cost", money(price + shippingCost, currency))
        })
        add("marketing_preference", JsonObject().apply {
            addProperty("show_opt_in_marketing_text", true)
            addProperty("is_marketing_preference_enabled", order["marketing_opt_in"]?.asBoolean ?: false)
            addProperty("opt_in_marketing_text", "Send me news and offers from " + retailer["name"].asString)
        })
        add("payment_information", order.getAsJsonObject("payment")?.deepCopy() ?: JsonObject().apply { addProperty("payment_type", "card") })
        add("help_centre_links", JsonObject().apply {
            addProperty("help_and_support_url", "http://127.0.0.1/help")
            addProperty("contact_us_url", "http://127.0.0.1/contact")
            addProperty("privacy_policy_url", "http://127.0.0.1/privacy")
            addProperty("terms_and_conditions_url", "http://127.0.0.1/terms")
        })
        addProperty("purchase_intent_session_id", order["purchase_intent_session_id"].asString)
    }
}

/** Keeps the delivery method chosen for the order, when the retailer offers it. */
private fun submitDelivery(order: JsonObject, req: ShopServer.Request): Pair<Int, JsonElement> {
    val id = req.body?.asJsonObject?.get("shipping_method_id")?.asString
    if (deliveryOptions(order).none { it.first == id }) {
        return 400 to JsonObject().apply {
            add("error", JsonObject().apply { addProperty("code", "invalid_shipping_method"); addProperty("message", "No delivery method $id") })
        }
    }
    order.addProperty("shipping_method_id", id)
    if (order["local_state"].asString == "shipping_details_set") order.addProperty("local_state", "delivery_option_selected")
    return 200 to JsonObject()
}

/** The order's payment as the payment step reads it: the card or Google Pay chosen so far, and the card client's provider. */
private fun ShopServer.paymentMethod(order: JsonObject): JsonObject = JsonObject().apply {
    val payment = order.getAsJsonObject("payment") ?: JsonObject()
    val billing = addressInformation(order.getAsJsonObject("billing") ?: order.getAsJsonObject("shipping"))
    add("payment_information", JsonObject().apply {
        addProperty("card_last_4", payment["card_last_4"]?.asString)
        addProperty("card_provider", payment["card_provider"]?.asString)
        addProperty("payment_provider", "stripe_token")
        addProperty("payment_type", payment["payment_type"]?.asString ?: "card")
        addProperty("stripe_account_id", "acct_" + order["retailer"].asString)
    })
    addProperty("card_holder_name", (billing["first_name"].asString + " " + billing["last_name"].asString).trim())
    addProperty("local_state", order["local_state"].asString)
    addProperty("purchase_intent_session_id", order["purchase_intent_session_id"].asString)
    add("billing_information", billing)
}

/**
 * Keeps the payment the app added: a card the card client tokenised (its token or payment method,
 * brand and last four digits), or Google Pay. No money moves here; the charge is made when the order
 * is placed.
 */
private fun addPayment(order: JsonObject, req: ShopServer.Request): Pair<Int, JsonElement> {
    val body = req.body?.asJsonObject ?: JsonObject()
    fun field(name: String) = body[name]?.takeUnless { it.isJsonNull }?.asString
    val type = field("payment_type")
    val card = type == "card" && (field("token") ?: field("payment_method_id")) != null && field("last_4_digits") != null
    if (!card && type != "google_pay") return 400 to JsonObject().apply {
        add("error", JsonObject().apply { addProperty("code", "generic_error"); addProperty("message", "No card or Google Pay given") })
    }
    if (order["local_state"].asString in listOf("new", "shipping_details_set")) return 400 to JsonObject().apply {
        add("error", JsonObject().apply { addProperty("code", "generic_error"); addProperty("message", "Choose a delivery method first") })
    }
    order.add("payment", JsonObject().apply {
        addProperty("payment_type", type)
        addProperty("payment_provider", "stripe_token")
        if (card) {
            addProperty("card_provider", field("card_type"))
            addProperty("card_last_4", field("last_4_digits"))
            addProperty("card_token", field("token") ?: field("payment_method_id"))
        }
    })
    order.addProperty("local_state", "payment_details_entered")
    return 200 to JsonObject()
}

/** Places the order once address, delivery and payment are set; the charge's outcome shows in the status. */
private fun ShopServer.placeOrder(order: JsonObject, req: ShopServer.Request): Pair<Int, JsonElement> {
    if (order["local_state"].asString != "payment_details_entered") {
        return 400 to checkoutError("order_incomplete", "The order is in state ${order["local_state"].asString}")
    }
    order.addProperty("marketing_opt_in", req.body?.asJsonObject?.get("is_marketing_preference_enabled")?.asBoolean ?: false)
    if (synchronized(data) { data["checkout_payments_challenged"]?.asBoolean ?: false }) {
        order.addProperty("local_state", "3ds_challenged")
        order.add("three_ds_challenge", JsonObject().apply {
            addProperty("url", "http://127.0.0.1:$port/checkout/authenticate/${order["id"].asString}/")
            addProperty("state", "pending")
        })
        return 200 to JsonObject()
    }
    return charge(order)
}

/** The charge of a placed order: taken only when a test has approved payments, else refused. */
private fun ShopServer.charge(order: JsonObject): Pair<Int, JsonElement> {
    val approved = synchronized(data) { data["checkout_payments_approved"]?.asBoolean ?: false }
    if (approved) {
        order.addProperty("local_state", "fulfilled")
        synchronized(data) {
            (data.getAsJsonArray("orders") ?: JsonArray().also { data.add("orders", it) }).add(JsonObject().apply {
                addProperty("id", order["id"].asString)
                addProperty("user_id", order["user_id"]?.takeUnless { it.isJsonNull }?.asLong)
                addProperty("product", order["product"].asString)
                addProperty("retailer", order["retailer"].asString)
                addProperty("size", order["size"].asString)
                addProperty("total", review(order).getAsJsonObject("cost_summary").getAsJsonObject("total_cost")["amount"].asString)
            })
        }
    } else {
        // the state the payment step reads for a refused payment: another payment can be added
        order.addProperty("local_state", "payment_errors")
        order.addProperty("payment_error", "payment_refused")
    }
    return 200 to JsonObject()
}

/** A placed order's outcome: the order as reviewed, with its number and what became of it. */
private fun ShopServer.outcome(order: JsonObject): Pair<Int, JsonElement> {
    val state = order["local_state"].asString
    if (state !in listOf("fulfilled", "failed", "pending")) return 400 to checkoutError("order_not_placed", "The order is in state $state")
    return 200 to review(order).apply {
        addProperty("order_number", order["id"].asString.substringBefore('-').uppercase())
        addProperty("page_title", if (state == "fulfilled") "Thank you for your order" else if (state == "pending") "Your order is being processed" else "Your order could not be placed")
        add("page_description", JsonArray().apply {
            add(if (state == "fulfilled") "We have sent your order to " + review(order).getAsJsonArray("products")[0].asJsonObject["retailer_name"].asString + "." else "No payment was taken.")
        })
    }
}

private fun purchaseStatus(order: JsonObject): JsonObject = JsonObject().apply {
    when (val state = order["local_state"].asString) {
        "fulfilled", "pending" -> addProperty("local_state", state)
        "3ds_challenged" -> {
            addProperty("local_state", state)
            add("three_ds_challenge", order["three_ds_challenge"])
        }
        else -> add("error", JsonObject().apply {
            addProperty("code", order["payment_error"]?.asString ?: "generic_error")
            addProperty("message", "The payment was not taken")
        })
    }
}

private fun ShopServer.withChallenge(req: ShopServer.Request, block: (JsonObject) -> Pair<Int, JsonElement>): Pair<Int, JsonElement> {
    val order = orders().getAsJsonObject(req.params["id"])?.takeIf { it.has("three_ds_challenge") }
        ?: return 404 to checkoutError("not_found", "No authentication for ${req.params["id"]}")
    return synchronized(order) { block(order) }
}

/** The issuer's page: the amount to authenticate and the buyer's two answers, or what became of it. */
private fun ShopServer.challengePage(order: JsonObject): String {
    val review = review(order)
    val total = review.getAsJsonObject("cost_summary").getAsJsonObject("total_cost")["amount_with_currency"].asString
    val retailer = review.getAsJsonArray("products")[0].asJsonObject["retailer_name"].asString
    val state = order.getAsJsonObject("three_ds_challenge")["state"].asString
    val body = if (state != "pending") "<p>Authentication $state.</p>" else """
        <p>Confirm the payment of $total to $retailer.</p>
        <form method="post"><button name="answer" value="confirm">Confirm</button><button name="answer" value="cancel">Cancel</button></form>"""
    return "<!DOCTYPE html><html><head><title>Authenticate your payment</title></head><body>$body</body></html>"
}

/** The buyer's answer: a confirmed challenge goes on to the charge, a cancelled one fails the purchase. */
private fun ShopServer.answerChallenge(order: JsonObject, answer: String?): Pair<Int, JsonElement> {
    val challenge = order.getAsJsonObject("three_ds_challenge")
    if (challenge["state"].asString != "pending") return 200 to JsonPrimitive(challengePage(order))
    when (answer) {
        "confirm" -> {
            challenge.addProperty("state", "success")
            charge(order)
        }
        "cancel" -> {
            challenge.addProperty("state", "failed")
            order.addProperty("local_state", "failed")
            order.addProperty("payment_error", "payment_refused")
        }
        else -> return 400 to JsonPrimitive(challengePage(order))
    }
    return 200 to JsonPrimitive(challengePage(order))
}
