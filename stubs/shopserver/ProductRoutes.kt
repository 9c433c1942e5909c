/*
 * Serves product detail, buy options, predicted lead revenue and related products, all read from
 * the products, designers and retailers arrays of the shared data set. A product is looked up by
 * id or by slug, so every route accepts either key. links gives each offer a link id equal to the
 * product id times ten plus the offer's index, and the revenue route reverses this: link 42 names
 * offer 2 of product 4. Revenue is five percent of that offer's price, rounded to cents, so an
 * offer at 199.99 gives 10.0.
 */
package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The backend stand-in's endpoints for product details, buy options, all stores, related products. */
internal fun ShopServer.productRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("GET", "/rest_api/components/screens/product_screen/") { req ->
        val product = product(req.query["product_slug"])
            ?: return@Route 404 to error("not_found", "No product ${req.query["product_slug"]}")
        200 to productScreen(product, req.query["country"], user(req))
    },
    ShopServer.Route("GET", "/rest_api/components/screens/product_screen/buy_options/") { req ->
        val product = product(req.query["product_id"])
            ?: return@Route 404 to error("not_found", "No product ${req.query["product_id"]}")
        200 to JsonObject().apply { add("buy_options", links(product, req.query["country"], req.query["raw_size"])) }
    },
    // What a lead to the retailer of one offer (its link) is expected to earn: a share of the offer's price.
    ShopServer.Route("GET", "/rest_api/bidding/predicted-revenue-per-lead/") { req ->
        val linkId = req.query["link_id"]?.toIntOrNull()
        val offer = linkId?.let { id -> product((id / 10).toString())?.getAsJsonArray("offers")?.getOrNull(id % 10)?.asJsonObject }
            ?: return@Route 404 to JsonObject().apply { addProperty("detail", "No link ${req.query["link_id"]}") }
        200 to JsonObject().apply { addProperty("revenue_per_lead", Math.round(offer["price"].asDouble * LEAD_SHARE * 100) / 100.0) }
    },
    ShopServer.Route("POST", "/rest_api/components/screens/browse_by/lyst.commercial/product/{id}/related/") { req ->
        val product = product(req.params["id"])
            ?: return@Route 404 to error("not_found", "No product ${req.params["id"]}")
        val related = products().filter {
            it["id"].asString != product["id"].asString && it["category"].asString == product["category"].asString
        }
        200 to JsonObject().apply { add("product_cards", JsonArray().apply { related.forEach { add(relatedCard(it)) } }) }
    },
)

/** The share of an offer's price that a lead to its retailer earns. */
private const val LEAD_SHARE = 0.05

private fun com.google.gson.JsonArray.getOrNull(index: Int) = if (index in 0 until size()) get(index) else null

private fun ShopServer.products(): List<JsonObject> = data.getAsJsonArray("products").map { it.asJsonObject }

/** A product by its id or its slug. */
private fun ShopServer.product(key: String?): JsonObject? =
    products().firstOrNull { it["id"].asString == key || it["slug"].asString == key }

private fun ShopServer.byKey(array: String, key: String, value: String): JsonObject? =
    data.getAsJsonArray(array).map { it.asJsonObject }.firstOrNull { it[key].asString == value }

private fun price(amount: Double, currency: String) = "%s%.2f".format(if (currency == "GBP") "£" else "$", amount)

private fun ShopServer.productScreen(product: JsonObject, country: String?, user: JsonObject?): JsonObject = JsonObject().apply {
    val designer = byKey("designers", "slug", product["designer"].asString)!!
    addProperty("product_id", product["id"].asString)
    addProperty("slug", product["slug"].asString)
    add("images", product["images"])
    addProperty("title", product["name"].asString)
    addProperty("description", product["description"].asString)
    add("designer", JsonObject().apply {
        addProperty("name", designer["name"].asString)
        addProperty("slug", designer["slug"].asString)
        addProperty("brand_type", "designer")
    })
    add("links", links(product, country, null))
    // Saved products are kept on the user's entry ("wishlist", the product slugs).
    val saved = user?.getAsJsonArray("wishlist")
    addProperty("is_pinned", saved?.any { it.asString == product["slug"].asString } ?: false)
    addProperty("share_url", "https://www.shop.example/p/${product["slug"].asString}/")
    addProperty("category", product["category"].asString)
    addProperty("subcategory", product["category"].asString)
    val inStock = product.getAsJsonArray("offers").flatMap { o -> o.asJsonObject.getAsJsonArray("sizes").map { it.asString } }.toSet()
    add("all_sizes", JsonArray().apply { product.getAsJsonArray("sizes").forEach { add(size(it.asString, it.asString in inStock)) } })
}

private fun size(raw: String, inStock: Boolean) = JsonObject().apply {
    addProperty("display_size", raw)
    addProperty("raw_size", raw)
    addProperty("in_stock", inStock)
    addProperty("is_size_pinned", false)
}

/** Each retailer's offer; the product's own retailer sells through native checkout where the product offers it. */
private fun ShopServer.links(product: JsonObject, country: String?, rawSize: String?): JsonArray = JsonArray().apply {
    val currency = product["currency"].asString
    product.getAsJsonArray("offers").map { it.asJsonObject }.forEachIndexed { index, offer ->
        val sizes = offer.getAsJsonArray("sizes").map { it.asString }
        if (rawSize != null && rawSize !in sizes) return@forEachIndexed
        val retailer = byKey("retailers", "slug", offer["retailer"].asString)!!
        val full = product["price"].asDouble
        val amount = offer["price"].asDouble
        val native = product["native_checkout"].asBoolean && offer["retailer"].asString == product["retailer"].asString
        add(JsonObject().apply {
            addProperty("retailer_name", retailer["name"].asString)
            addProperty("retailer_slug", retailer["slug"].asString)
            // a store's own price; one below the product's full price is a sale from that full price
            addProperty("price", price(maxOf(full, amount), currency))
            add("price_info", JsonObject().apply { addProperty("amount", amount.toString()); addProperty("currency_code", currency) })
            addProperty("link_id", product["id"].asInt * 10 + index)
            addProperty("on_sale", amount < full)
            if (amount < full) addProperty("sale_price", price(amount, currency))
            addProperty("final_price", price(amount, currency))
            addProperty("in_stock", sizes.isNotEmpty())
            add("sizes", JsonArray().apply { sizes.forEach { add(size(it, true)) } })
            addProperty("is_icon", native)
            if (native) addProperty("checkout_flow", "native")
            addProperty("affiliate_url", "/track/lead/?url=${offer["url"].asString}&country=${country.orEmpty()}")
        })
    }
}

private fun ShopServer.relatedCard(product: JsonObject) = JsonObject().apply {
    val designer = byKey("designers", "slug", product["designer"].asString)!!
    val currency = product["currency"].asString
    addProperty("product_id", product["id"].asString)
    addProperty("designer_slug", designer["slug"].asString)
    addProperty("designer_name", designer["name"].asString)
    addProperty("slug", product["slug"].asString)
    addProperty("title", product["name"].asString)
    addProperty("image", product.getAsJsonArray("images")[0].asString)
    addProperty("price", price(product["price"].asDouble, currency))
    add("price_info", JsonObject().apply { addProperty("amount", product["price"].asString); addProperty("currency_code", currency) })
    val sale = product["sale_price"].takeUnless { it.isJsonNull }?.asDouble
    addProperty("on_sale", sale != null)
    sale?.let { addProperty("sale_price", price(it, currency)) }
    addProperty("discount", sale?.let { "${(100 - it * 100 / product["price"].asDouble).toInt()}%" } ?: "")
    addProperty("is_pinned", false)
    addProperty("free_shipping", false)
    addProperty("category", product["category"].asString)
    addProperty("is_icon", product["native_checkout"].asBoolean)
}
