package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The backend stand-in's endpoints for home tab, feeds, New In and Sales, brand and category feeds, notifications. */
internal fun ShopServer.feedRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("POST", "/rest_api/components/feeds/{feed_type}/") { req ->
        val products = catalog().filter { p ->
            when (req.params["feed_type"]) {
                "new_in" -> p["new_in"]?.asBoolean == true
                "sales" -> salePrice(p) != null
                else -> false
            }
        }.filter { p -> feedParams(req)["pre_designer_slug"]?.let { it == p["designer"].asString } ?: true }
            .filter { p -> feedParams(req)["pre_retailer_slug"]?.let { it == p["retailer"].asString } ?: true }
        200 to feedPage(products, req, null, null)
    },
    ShopServer.Route("POST", "/rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/") { req ->
        val query = feedParams(req)["search_query"].orEmpty().trim().lowercase()
        val words = query.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val products = catalog().filter { p ->
            val text = listOf(p["name"].asString, designerName(p["designer"].asString), p["category"].asString,
                p["colour"]?.asString.orEmpty()).joinToString(" ").lowercase()
            words.isNotEmpty() && words.all { it in text }
        }
        200 to feedPage(products, req, query, null)
    },
    ShopServer.Route("POST", "/rest_api/components/screens/browse_by/shopco.commercial/{feed_type}/{slug}/") { req ->
        val slug = req.params["slug"]!!
        when (req.params["feed_type"]) {
            "designer" -> {
                val designer = designers().firstOrNull { it["slug"].asString == slug }
                    ?: return@Route 404 to error("not_found", "No designer $slug")
                200 to feedPage(catalog().filter { it["designer"].asString == slug }, req, designer["name"].asString,
                    brand(designer, "designer", user(req)))
            }
            "retailer" -> {
                val retailer = data.getAsJsonArray("retailers").map { it.asJsonObject }.firstOrNull { it["slug"].asString == slug }
                    ?: return@Route 404 to error("not_found", "No retailer $slug")
                200 to feedPage(catalog().filter { it["retailer"].asString == slug }, req, retailer["name"].asString,
                    brand(retailer, "retailer", user(req)))
            }
            "category" -> {
                val category = categories().firstOrNull { it["slug"].asString == slug }
                    ?: return@Route 404 to error("not_found", "No category $slug")
                val slugs = (listOf(category) + category.getAsJsonArray("children").map { it.asJsonObject })
                    .map { it["slug"].asString }.toSet()
                200 to feedPage(catalog().filter { it["category"].asString in slugs }, req, category["name"].asString, null)
            }
            "discount_from" -> {
                val from = slug.toIntOrNull() ?: return@Route 400 to error("invalid_discount", "Not a discount: $slug")
                200 to feedPage(catalog().filter { discount(it) >= from }, req, "$from% off and more", null)
            }
            else -> 404 to error("not_found", "No feed ${req.params["feed_type"]}")
        }
    },
    // The brands (designers and retailers) the signed-in user follows, for New In's and Sales' rails.
    ShopServer.Route("GET", "/rest_api/components/follows/") { req ->
        val user = user(req)
            ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val retailers = data.getAsJsonArray("retailers").map { it.asJsonObject }
        200 to JsonObject().apply {
            add("followed", JsonArray().apply {
                user.getAsJsonArray("follows")?.map { it.asString }?.forEach { slug ->
                    val (entry, type) = designers().firstOrNull { it["slug"].asString == slug }?.let { it to "designer" }
                        ?: retailers.firstOrNull { it["slug"].asString == slug }?.let { it to "retailer" } ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("name", entry["name"].asString)
                        addProperty("slug", slug)
                        addProperty("brand_type", type)
                        addProperty("profile_image", "")
                    })
                }
            })
        }
    },
    // Following a brand (a designer or a retailer) from its feed: the signed-in user's follows change.
    ShopServer.Route("PUT", "/rest_api/users/{slug}/follows/") { req ->
        val user = user(req)
            ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val brand = req.params["slug"]!!
        if (designers().none { it["slug"].asString == brand } &&
            data.getAsJsonArray("retailers").none { it.asJsonObject["slug"].asString == brand }) {
            return@Route 404 to error("not_found", "No brand $brand")
        }
        val follow = when (req.form["follow"]) {
            "true", "1" -> true
            "false", "0" -> false
            else -> return@Route 400 to error("invalid_follow", "follow must be true or false (or 1 or 0)")
        }
        synchronized(this) {
            val follows = user.getAsJsonArray("follows") ?: JsonArray().also { user.add("follows", it) }
            val current = follows.firstOrNull { it.asString == brand }
            if (follow && current == null) follows.add(brand)
            if (!follow && current != null) follows.remove(current)
        }
        200 to JsonObject()
    },
    // The signed-in user's saved products (the wishlist): a product's save button adds or removes one.
    ShopServer.Route("POST", "/rest_api/users/{user_slug}/products/") { req ->
        val user = userOf(req) ?: return@Route 403 to error("forbidden", "Not this user's products")
        val slug = req.body?.asJsonObject?.get("product_slug")?.asString ?: req.form["product_slug"]
        if (slug == null || catalog().none { it["slug"].asString == slug }) {
            return@Route 400 to error("invalid_product", "No product $slug")
        }
        synchronized(this) {
            val saved = wishlist(user)
            if (saved.none { it.asString == slug }) saved.add(slug)
        }
        201 to JsonObject().apply { addProperty("product_slug", slug) }
    },
    ShopServer.Route("DELETE", "/rest_api/users/{user_slug}/products/{product_slug}/") { req ->
        val user = userOf(req) ?: return@Route 403 to error("forbidden", "Not this user's products")
        val removed = synchronized(this) {
            val saved = wishlist(user)
            saved.firstOrNull { it.asString == req.params["product_slug"] }?.let { saved.remove(it) } != null
        }
        if (removed) 200 to JsonObject() else 404 to error("not_found", "Not saved: ${req.params["product_slug"]}")
    },
    // The signed-in user's notifications (alerts on products; a guest has none), newest first, with
    // each product's current prices from the catalog.
    ShopServer.Route("GET", "/rest_api/alerts/pop_ups/") { req ->
        val user = user(req)
            ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val alerts = notifications.getAsJsonArray("alerts").map { it.asJsonObject }
            .filter { it["user"].asString == user["slug"].asString }
            .mapNotNull { alert -> catalog().firstOrNull { it["slug"].asString == alert["product"].asString }?.let { alert to it } }
            .map { (alert, p) ->
                val currency = p["currency"].asString
                val sale = salePrice(p)
                JsonObject().apply {
                    addProperty("type", alert["type"].asString)
                    addProperty("created", alert["created"].asString)
                    addProperty("product_id", p["id"].asString)
                    addProperty("product_slug", p["slug"].asString)
                    addProperty("price", money(sale ?: p["price"].asDouble, currency))
                    addProperty("price_old", sale?.let { money(p["price"].asDouble, currency) })
                    addProperty("product_image", p.getAsJsonArray("images").firstOrNull()?.asString ?: "")
                    addProperty("title", p["name"].asString)
                    addProperty("category", p["category"].asString)
                    addProperty("designer_slug", p["designer"].asString)
                    addProperty("seen", alert["seen"].asBoolean)
                    addProperty("buy_now_url", p.getAsJsonArray("offers")?.firstOrNull()?.asJsonObject?.get("url")?.asString ?: "")
                    addProperty("is_icon", p["native_checkout"]?.asBoolean == true)
                }
            }
        200 to JsonObject().apply { add("alerts", JsonArray().apply { alerts.forEach { add(it) } }) }
    },
)

private const val PAGE_SIZE = 4

/** The notifications of the users (feed-notifications.json): which product, what happened, when, seen or not. */
private val notifications: JsonObject by lazy {
    ShopServer::class.java.getResourceAsStream("feed-notifications.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
}

/** A feed request's parameters: the app sends them as a JSON body (page, view, filters, pre_ values). */
private fun feedParams(req: ShopServer.Request): Map<String, String> =
    req.query + (req.body?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
        ?.filter { !it.value.isJsonNull }?.associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asString else v.toString()) }.orEmpty())

internal fun ShopServer.catalog(): List<JsonObject> = data.getAsJsonArray("products").map { it.asJsonObject }
internal fun ShopServer.designers(): List<JsonObject> = data.getAsJsonArray("designers").map { it.asJsonObject }
private fun ShopServer.categories(): List<JsonObject> =
    data.getAsJsonArray("categories").map { it.asJsonObject }.flatMap { listOf(it) + it.getAsJsonArray("children").map { c -> c.asJsonObject } }

private fun ShopServer.designerName(slug: String) = designers().firstOrNull { it["slug"].asString == slug }?.get("name")?.asString ?: slug

/** The user the request is signed in as, when the path names that user. */
private fun ShopServer.userOf(req: ShopServer.Request): JsonObject? =
    user(req)?.takeIf { it["slug"].asString == req.params["user_slug"] }

/** The user's saved product slugs, kept on the user's entry. */
internal fun wishlist(user: JsonObject): JsonArray =
    user.getAsJsonArray("wishlist") ?: JsonArray().also { user.add("wishlist", it) }

/** The product's sale price, where it is on sale (the catalog gives null otherwise). */
internal fun salePrice(p: JsonObject): Double? = p["sale_price"]?.takeIf { !it.isJsonNull }?.asDouble

private fun discount(p: JsonObject): Int =
    salePrice(p)?.let { Math.round(100 * (1 - it / p["price"].asDouble)).toInt() } ?: 0

private fun money(amount: Double, currency: String) = (if (currency == "GBP") "£" else if (currency == "USD") "$" else "$currency ") +
    (if (amount % 1.0 == 0.0) amount.toLong().toString() else "%.2f".format(amount))

/**
 * One page of a feed (the page and page size the request asks for): the products narrowed by the
 * chosen designers, colours, sizes, categories and price range, in the chosen order (the request's
 * view), with each chosen value given back as an applied filter, the price-range quick filter, and
 * each product's saved state for the user.
 */
private fun ShopServer.feedPage(all: List<JsonObject>, req: ShopServer.Request, title: String?, brand: JsonObject?): JsonObject {
    val params = feedParams(req)
    fun chosen(key: String) = params[key]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
    val from = params["final_price_from"]?.toDoubleOrNull()
    val to = params["final_price_to"]?.toDoubleOrNull()
    val parentOf = data.getAsJsonArray("categories").map { it.asJsonObject }
        .flatMap { c -> c.getAsJsonArray("children").map { it.asJsonObject["slug"].asString to c["slug"].asString } }.toMap()
    fun price(p: JsonObject) = salePrice(p) ?: p["price"].asDouble
    // each filter kind: its request key, and the values a product has for it
    val kinds: List<Pair<String, (JsonObject) -> List<String>>> = listOf(
        "designer_slug" to { p -> listOf(p["designer"].asString) },
        "color" to { p -> listOf(p["colour"].asString) },
        "instock_size" to { p -> p.getAsJsonArray("sizes").map { it.asString } },
        "category" to { p -> listOfNotNull(p["category"].asString, parentOf[p["category"].asString]) },
        "subcategory" to { p -> listOf(p["category"].asString) },
        "categories" to { p -> listOfNotNull(p["category"].asString, parentOf[p["category"].asString]) },
    )
    val filtered = all.filter { p -> kinds.all { (key, values) -> chosen(key).let { it.isEmpty() || values(p).any { v -> v in it } } } }
        .filter { p -> (from == null || price(p) >= from) && (to == null || price(p) <= to) }
    val products = when (params["view"]?.lowercase()) {
        "price: low to high", "price_asc" -> filtered.sortedBy { price(it) }
        "price: high to low", "price_desc" -> filtered.sortedByDescending { price(it) }
        "newest" -> filtered.filter { it["new_in"]?.asBoolean == true } + filtered.filter { it["new_in"]?.asBoolean != true }
        else -> filtered
    }
    val page = params["page"]?.toDoubleOrNull()?.toInt()?.coerceAtLeast(1) ?: 1
    val saved = user(req)?.let { wishlist(it).map { s -> s.asString } }.orEmpty()
    val cards = products.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { p -> productCard(p, p["slug"].asString in saved) }
    return JsonObject().apply {
        addProperty("title", title ?: "")
        add("product_cards", JsonArray().apply { cards.forEach { add(it) } })
        add("filters", JsonArray().apply {
            kinds.forEach { (key, _) -> chosen(key).forEach { add(filter(it, key, label(key, it), active = true)) } }
            if (from != null || to != null) {
                add(filter("${params["final_price_from"].orEmpty()},${params["final_price_to"].orEmpty()}", "price_range", "Price", active = true))
            }
        })
        add("size_filters", JsonObject().apply { add("categories", JsonArray()) })
        add("quick_filters", JsonArray().apply {
            add(filter(listOfNotNull(from, to).joinToString(","), "price_range", "Price", active = from != null || to != null))
        })
        add("meta", JsonObject().apply {
            addProperty("page_size", PAGE_SIZE)
            addProperty("current_page", page)
            if (page * PAGE_SIZE < products.size) addProperty("next_page", page + 1) else add("next_page", null)
            addProperty("total", products.size)
        })
        add("brand", brand)
    }
}

/** A chosen filter value's label: a designer's or category's name, a colour or size as it stands. */
internal fun ShopServer.label(key: String, value: String): String = when (key) {
    "designer_slug", "designer" -> designerName(value)
    "color" -> value.replaceFirstChar { it.uppercaseChar() }
    "category", "subcategory", "categories" -> categories().firstOrNull { it["slug"].asString == value }?.get("name")?.asString ?: value
    else -> value
}

internal fun filter(value: String, type: String, label: String, active: Boolean, children: List<JsonObject> = emptyList()) = JsonObject().apply {
    addProperty("value", value)
    addProperty("available", true)
    addProperty("active", active)
    addProperty("type", type)
    addProperty("label", label)
    addProperty("pre_filter", false)
    add("image_url", null)
    add("children", JsonArray().apply { children.forEach { add(it) } })
}

/** A product as the feed's product cards carry it. */
internal fun ShopServer.productCard(p: JsonObject, pinned: Boolean): JsonObject = JsonObject().apply {
    val currency = p["currency"].asString
    val sale = salePrice(p)
    addProperty("product_id", p["id"].asString)
    addProperty("link_id", "link-" + p["id"].asString)
    addProperty("designer_slug", p["designer"].asString)
    addProperty("designer_name", designerName(p["designer"].asString))
    addProperty("slug", p["slug"].asString)
    addProperty("title", p["name"].asString)
    addProperty("image", p.getAsJsonArray("images").firstOrNull()?.asString ?: "")
    addProperty("price", money(p["price"].asDouble, currency))
    add("price_info", JsonObject().apply { addProperty("amount", p["price"].asString); addProperty("currency_code", currency) })
    addProperty("on_sale", sale != null)
    addProperty("sale_price", sale?.let { money(it, currency) })
    add("sale_price_info", JsonObject().apply { addProperty("amount", sale?.toString()); addProperty("currency_code", currency) })
    addProperty("discount", "${discount(p)}%")
    addProperty("is_pinned", pinned)
    addProperty("in_stock", p.getAsJsonArray("sizes")?.size() != 0)
    addProperty("isIcon", false)
    addProperty("free_shipping", false)
    addProperty("category", p["category"].asString)
    add("subcategory", null)
    addProperty("retailer_slug", p["retailer"].asString)
    addProperty("widget_type", "product_card")
    add("data_driven_nudges_type", null)
}

/** A designer or retailer as the feed's brand header carries it, with the user's follow. */
private fun ShopServer.brand(entry: JsonObject, type: String, user: JsonObject?): JsonObject = JsonObject().apply {
    val slug = entry["slug"].asString
    val followers = (users() + guests.values).count { u -> u.getAsJsonArray("follows")?.any { it.asString == slug } == true }
    addProperty("name", entry["name"].asString)
    addProperty("slug", slug)
    add("description", entry["description"] ?: com.google.gson.JsonNull.INSTANCE)
    addProperty("brand_type", type)
    addProperty("following", user?.getAsJsonArray("follows")?.any { it.asString == slug } == true)
    addProperty("followers_count", followers)
    addProperty("profile_image", "")
    addProperty("cover_image", "")
    addProperty("share_url", "https://shop.example/$type/$slug/")
}
