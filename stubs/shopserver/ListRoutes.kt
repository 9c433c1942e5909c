package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/** The backend stand-in's endpoints for wishlist, my lists, user-generated lists. */
internal fun ShopServer.listRoutes(): List<ShopServer.Route> = listOf(
    // The lists page: the signed-in user's lists, newest first, a page at a time.
    ShopServer.Route("GET", "/rest_api/components/screens/my_lyst/my_lists/") { req ->
        val userId = req.userId ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val page = req.query["page"]?.toIntOrNull() ?: 1
        val pageSize = req.query["page_size"]?.toIntOrNull() ?: 20
        val lists = userLists(userId)
        val items = lists.drop((page - 1) * pageSize).take(pageSize)
        200 to JsonObject().apply {
            add("items", JsonArray().apply { items.forEach { add(listJson(it)) } })
            add("meta", JsonObject().apply {
                addProperty("page_size", pageSize)
                addProperty("current_page", page)
                addProperty("next_page", if (page * pageSize < lists.size) page + 1 else null)
                addProperty("total", lists.size)
            })
        }
    },
    // A new list, named by the user, holding the product it was made for.
    ShopServer.Route("POST", "/rest_api/user/lists/") { req ->
        val userId = req.userId ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val body = req.body?.asJsonObject
        val title = body?.get("title")?.asString?.trim().orEmpty()
        if (title.isEmpty()) return@Route 400 to error("invalid_title", "A list needs a name.")
        val list = JsonObject().apply {
            addProperty("id", (allLists().maxOf { it["id"].asLong } + 1).toString())
            addProperty("user", userId)
            addProperty("title", title)
            add("products", JsonArray().apply { body?.get("product_id")?.asString?.let { add(it) } })
        }
        synchronized(lists) { lists.add(list) }
        201 to JsonObject()
    },
    // The save-to-list sheet: each of the user's lists, and whether it holds the product.
    ShopServer.Route("GET", "/rest_api/user/lists/") { req ->
        val userId = req.userId ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val productId = req.query["product_id"]
        200 to JsonObject().apply {
            add("lists", JsonArray().apply {
                userLists(userId).forEach { list ->
                    add(JsonObject().apply {
                        addProperty("title", list["title"].asString)
                        add("domain_entity_tag", tagJson(list))
                        addProperty("contains_matching_product", list.getAsJsonArray("products").any { it.asString == productId })
                    })
                }
            })
        }
    },
    // The wishlist page: the user's saved products, the latest saved first, a page at a time.
    ShopServer.Route("POST", "/rest_api/components/screens/my_lyst/wishlist/") { req ->
        val user = user(req)
            ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val body = req.body?.asJsonObject
        val page = body?.get("page")?.asInt ?: 1
        val pageSize = body?.get("page_size")?.asInt ?: 24
        // The filters the user applied keep the saved products whose colour, designer or category is
        // among each filter's chosen values.
        val chosen = wishlistFilterFields.mapNotNull { (key, field) ->
            (body?.get(key) as? JsonArray)?.map { it.asString }?.let { field to it }
        }
        val saved = savedSlugs(user).reversed().mapNotNull { slug -> catalog().firstOrNull { it["slug"].asString == slug } }
            .filter { p -> chosen.all { (field, values) -> p[field].asString in values } }
        val cards = saved.drop((page - 1) * pageSize).take(pageSize)
        200 to JsonObject().apply {
            add("meta", JsonObject().apply {
                addProperty("next_page", if (page * pageSize < saved.size) page + 1 else null)
                addProperty("total", saved.size)
            })
            add("product_cards", JsonArray().apply { cards.forEach { add(wishlistCard(it, pinned = true)) } })
            // the applied filters, active, as the page takes them for its own after each load
            add("filters", JsonArray().apply {
                wishlistFilterFields.keys.forEach { key ->
                    (body?.get(key) as? JsonArray)?.forEach { add(filter(it.asString, key, label(key, it.asString), active = true)) }
                }
            })
            add("quick_filters", JsonArray())
        }
    },
    // Below the saved products: the catalog's other products, a page at a time.
    ShopServer.Route("GET", "/rest_api/user/lists/lyst.content/wishlist/wishlist/related_products/") { req ->
        val user = user(req)
            ?: return@Route 401 to error("not_authenticated", "Authentication credentials were not provided.")
        val page = req.query["page"]?.toIntOrNull() ?: 1
        val pageSize = req.query["page_size"]?.toIntOrNull() ?: 24
        val saved = savedSlugs(user)
        val others = catalog().filter { it["slug"].asString !in saved }
        200 to JsonObject().apply {
            add("meta", JsonObject().apply {
                addProperty("next_page", if (page * pageSize < others.size) page + 1 else null)
                addProperty("product_count", others.size)
            })
            add("items", JsonArray().apply {
                others.drop((page - 1) * pageSize).take(pageSize).forEach {
                    add(JsonObject().apply { add("product_card", wishlistCard(it, pinned = false)) })
                }
            })
        }
    },
    // A list's feed: its products, in the order they were put in, a page at a time.
    ShopServer.Route("GET", "/rest_api/user/lists/{domain}/{type}/{id}/") { req ->
        val (user, list) = ownList(req) ?: return@Route 404 to error("not_found", "No list ${req.params["id"]}")
        val products = list.getAsJsonArray("products").mapNotNull { catalogProduct(it.asString) }
        200 to listPage(req, list["title"].asString, products, user)
    },
    // Below a list's products: the catalog's other products, a page at a time.
    ShopServer.Route("GET", "/rest_api/user/lists/{domain}/{type}/{id}/related_products/") { req ->
        val (user, list) = ownList(req) ?: return@Route 404 to error("not_found", "No list ${req.params["id"]}")
        val held = list.getAsJsonArray("products").map { it.asString }
        200 to listPage(req, list["title"].asString, catalog().filter { it["id"].asString !in held }, user)
    },
    // A list's state changed by the user: "deleted" takes it off the user's lists.
    ShopServer.Route("PUT", "/rest_api/user/lists/{domain}/{type}/{id}/") { req ->
        val (_, list) = ownList(req) ?: return@Route 404 to error("not_found", "No list ${req.params["id"]}")
        val state = req.body?.asJsonObject?.get("state")?.asString
            ?: return@Route 400 to error("invalid_state", "A state is needed.")
        synchronized(lists) { list.addProperty("state", state) }
        200 to JsonObject()
    },
    // A product put into one of the user's lists, or taken out of it.
    ShopServer.Route("POST", "/rest_api/user/lists/{domain}/{type}/{id}/items/") { req -> changeItems(req, add = true) },
    ShopServer.Route("DELETE", "/rest_api/user/lists/{domain}/{type}/{id}/items/") { req -> changeItems(req, add = false) },
)

/** The user's saved product slugs (the wishlist that FeedRoutes keeps), in the order saved. */
private fun savedSlugs(user: JsonObject): List<String> = wishlist(user).map { it.asString }

/** A product as the wishlist page shows it. */
private fun ShopServer.wishlistCard(p: JsonObject, pinned: Boolean) = JsonObject().apply {
    val designer = data.getAsJsonArray("designers").map { it.asJsonObject }.firstOrNull { it["slug"].asString == p["designer"].asString }
    val currency = p["currency"].asString
    val salePrice = p["sale_price"]?.takeIf { !it.isJsonNull }?.asDouble
    addProperty("product_id", p["id"].asString)
    addProperty("designer_slug", p["designer"].asString)
    addProperty("designer_name", designer?.get("name")?.asString ?: p["designer"].asString)
    addProperty("slug", p["slug"].asString)
    addProperty("title", p["name"].asString)
    addProperty("image", p.getAsJsonArray("images").firstOrNull()?.asString ?: "")
    addProperty("price", money(p["price"].asDouble, currency))
    add("price_info", JsonObject().apply { addProperty("amount", p["price"].asDouble.toString()); addProperty("currency_code", currency) })
    addProperty("on_sale", salePrice != null)
    salePrice?.let { sale ->
        addProperty("sale_price", money(sale, currency))
        add("sale_price_info", JsonObject().apply { addProperty("amount", sale.toString()); addProperty("currency_code", currency) })
        addProperty("discount", "${Math.round((1 - sale / p["price"].asDouble) * 100)}%")
    }
    addProperty("is_pinned", pinned)
    addProperty("in_stock", true)
    addProperty("free_shipping", false)
    addProperty("category", p["category"].asString)
}

private fun money(amount: Double, currency: String) =
    (when (currency) { "GBP" -> "£"; "USD" -> "$"; else -> "$currency " }) + String.format(java.util.Locale.UK, "%.2f", amount)

private fun ShopServer.changeItems(req: ShopServer.Request, add: Boolean): Pair<Int, JsonObject> {
    val userId = req.userId ?: return 401 to error("not_authenticated", "Authentication credentials were not provided.")
    val list = userLists(userId).firstOrNull { it["id"].asString == req.params["id"] }
        ?: return 404 to error("not_found", "No list ${req.params["id"]}")
    val ids = req.body?.asJsonObject?.getAsJsonArray("items")?.map { it.asJsonObject["product_id"].asString }.orEmpty()
    if (ids.isEmpty() || ids.any { catalogProduct(it) == null }) return 400 to error("invalid_items", "Unknown products: $ids")
    synchronized(lists) {
        val products = list.getAsJsonArray("products")
        ids.forEach { id ->
            val held = products.firstOrNull { it.asString == id }
            if (add && held == null) products.add(id)
            if (!add && held != null) products.remove(held)
        }
    }
    return 200 to JsonObject()
}

/** Every user's lists, kept for as long as the server runs; seeded from list-data.json. */
private val listStores = ConcurrentHashMap<ShopServer, MutableList<JsonObject>>()

private val ShopServer.lists: MutableList<JsonObject>
    get() = listStores.getOrPut(this) {
        ShopServer::class.java.getResourceAsStream("list-data.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("lists").map { it.asJsonObject }.toMutableList()
    }

private fun ShopServer.allLists(): List<JsonObject> = synchronized(lists) { lists.toList() }

/** A user's lists that are not deleted, the newest first. */
internal fun ShopServer.userLists(userId: Long): List<JsonObject> =
    allLists().filter { it["user"].asLong == userId && it["state"]?.asString != "deleted" }.reversed()

private fun ShopServer.catalogProduct(id: String): JsonObject? =
    data.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

/** A list as the lists page reads it: title, images of its products, and the tag that opens it. */
private fun ShopServer.listJson(list: JsonObject) = JsonObject().apply {
    val images = list.getAsJsonArray("products").mapNotNull { catalogProduct(it.asString)?.getAsJsonArray("images")?.firstOrNull()?.asString }
    addProperty("title", list["title"].asString)
    addProperty("thumbnail", images.firstOrNull() ?: "")
    add("product_images", JsonArray().apply { images.forEach { add(it) } })
    add("domain_entity_tag", tagJson(list))
}

/** The tag that names a list in the paths of the list endpoints. */
private fun tagJson(list: JsonObject) = JsonObject().apply {
    addProperty("domain", "user")
    addProperty("type", "user_generated")
    addProperty("id", list["id"].asString)
}

/** The signed-in user and one of the user's lists that the request's path names. */
private fun ShopServer.ownList(req: ShopServer.Request): Pair<JsonObject, JsonObject>? {
    val user = user(req) ?: return null
    return userLists(req.userId!!).firstOrNull { it["id"].asString == req.params["id"] }?.let { user to it }
}

/** A page of [products] as a list's feed gives it, each card pinned where the user saved it. */
private fun ShopServer.listPage(req: ShopServer.Request, title: String, products: List<JsonObject>, user: JsonObject): JsonObject {
    val page = req.query["page"]?.toIntOrNull() ?: 1
    val pageSize = req.query["page_size"]?.toIntOrNull() ?: 20
    val saved = savedSlugs(user)
    return JsonObject().apply {
        addProperty("title", title)
        addProperty("is_favorited", false)
        add("meta", JsonObject().apply {
            addProperty("page_size", pageSize)
            addProperty("current_page", page)
            addProperty("next_page", if (page * pageSize < products.size) page + 1 else null)
            addProperty("product_count", products.size)
        })
        add("items", JsonArray().apply {
            products.drop((page - 1) * pageSize).take(pageSize).forEach { p ->
                val card = wishlistCard(p, pinned = p["slug"].asString in saved).apply {
                    if (!has("sale_price_info")) add("sale_price_info", JsonObject().apply { addProperty("currency_code", p["currency"].asString) })
                    if (!has("discount")) addProperty("discount", "")
                    addProperty("is_icon", false)
                    addProperty("link_id", p["id"].asString)
                    addProperty("retailer_slug", p["retailer"].asString)
                    addProperty("widget_type", "product_card")
                    add("dislike_options", JsonArray())
                    add("tags", JsonArray())
                }
                add(JsonObject().apply { add("product_card", card) })
            }
        })
    }
}

/** The catalog field that each wishlist filter kind (its query key, sent with the chosen values) matches. */
private val wishlistFilterFields = mapOf("color" to "colour", "designer_slug" to "designer", "designer" to "designer", "subcategory" to "category")
