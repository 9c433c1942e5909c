package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The backend stand-in's endpoints for search landing, designers, categories, filters and sort. */
internal fun ShopServer.searchRoutes(): List<ShopServer.Route> = listOf(
    // The search landing: New In and Sales banners, the designers, the top-level categories.
    ShopServer.Route("GET", "/rest_api/components/screens/search_landing/") { _ ->
        val products = catalog("products")
        val sections = JsonArray()
        sections.add(obj("new_in" to banner("New in", "${products.count { it["new_in"]?.asBoolean == true }} new pieces")))
        sections.add(obj("sales" to banner("Sale", "${products.count { !it["sale_price"].isJsonNull() }} pieces on sale")))
        sections.add(obj("brands" to array(catalog("designers").map { designer ->
            obj("title" to designer["name"], "thumbnail" to prim("/images/${designer["slug"].asString}.png"),
                "domain_entity_tag" to obj("domain" to prim("designer"), "type" to prim("designer"), "id" to designer["slug"]))
        })))
        sections.add(obj("top_categories" to array(catalog("categories").map { category ->
            obj("value" to category["slug"], "label" to category["name"], "type" to prim("category"), "pre_filter" to prim(true))
        })))
        200 to obj("sections" to sections)
    },
    // The category tree: each top-level category with its sub-categories and the pre-filters
    // (category, then subcategory) that open a sub-category's feed.
    ShopServer.Route("GET", "/rest_api/components/all_categories/") { _ ->
        200 to obj("categories" to array(catalog("categories").map { category ->
            obj("title" to category["name"], "value" to category["slug"], "children" to array(category.getAsJsonArray("children").map { it.asJsonObject }.map { child ->
                obj("title" to child["name"], "value" to child["slug"], "pre_filters" to array(listOf(
                    obj("type" to prim("category"), "value" to category["slug"], "pre_filter" to prim(true)),
                    obj("type" to prim("subcategory"), "value" to child["slug"], "pre_filter" to prim(true)),
                )))
            }))
        }))
    },
    // The filter kinds a feed's products can be narrowed by (the advanced filters screen's rows):
    // each kind that the products matching the request's pre-filters have values of.
    ShopServer.Route("POST", "/rest_api/components/filters/") { req ->
        val products = matching(req.body?.asJsonObject ?: JsonObject())
        200 to obj("filters" to array(filterKinds.filter { (value, _) -> optionsOf(value, products).isNotEmpty() }
            .map { (value, label) -> obj("label" to prim(label), "value" to prim(value)) }))
    },
    // The values of one filter kind (filter_type) among the products that match the request, each
    // marked active when the request already holds it.
    ShopServer.Route("POST", "/rest_api/components/filter_options/") { req ->
        val body = req.body?.asJsonObject ?: JsonObject()
        val type = body["filter_type"]?.asString.orEmpty()
        val chosen = values(body, type).toSet()
        val products = matching(body)
        // a category's values carry its sub-categories among the products (the category sheets' tree)
        fun option(value: String, label: String, children: List<JsonObject>): JsonObject =
            obj("value" to prim(value), "available" to prim(true), "active" to prim(value in chosen), "type" to prim(type),
                "label" to prim(label), "pre_filter" to prim(false), "image_url" to null, "children" to array(children))
        val options = optionsOf(type, products).map { (value, label) ->
            val children = if (type != "categories") emptyList() else catalog("categories").first { it["slug"].asString == value }
                .getAsJsonArray("children").map { it.asJsonObject }.filter { c -> products.any { it["category"].asString == c["slug"].asString } }
            option(value, label, children.map { option(it["slug"].asString, it["name"].asString, emptyList()) })
        }
        200 to obj("filters" to array(options), "size_filters" to null)
    },
    // Search designers as the user types: the designers and stores whose names hold the term, and
    // the product and category names that do (of the request's gender); no term when nothing matches.
    ShopServer.Route("GET", "/rest_api/components/screens/autosuggest_screen/") { req ->
        val term = req.query["search_term"].orEmpty().trim().lowercase()
        val gender = req.query["pre_gender"].orEmpty().uppercase().takeIf { it == "F" || it == "M" }
        fun holds(name: String) = term.isNotEmpty() && name.lowercase().contains(term)
        val profiles = catalog("designers").filter { holds(it["name"].asString) }.map { it to "designer" } +
            catalog("retailers").filter { holds(it["name"].asString) }.map { it to "retailer" }
        val terms = (catalog("products").filter { gender == null || it["gender"].asString == gender }.map { it["name"].asString } +
            catalog("categories").flatMap { c -> listOf(c) + c.getAsJsonArray("children").map { it.asJsonObject } }.map { it["name"].asString })
            .filter { holds(it) }.map { it.lowercase() }.distinct()
        200 to obj("search_term" to prim(if (profiles.isEmpty() && terms.isEmpty()) "" else term),
            "term_suggestions" to array(terms.map { prim(it) }),
            "profile_suggestions" to array(profiles.map { (entry, type) ->
                obj("slug" to entry["slug"], "image" to prim("/images/${entry["slug"].asString}.png"), "name" to entry["name"], "type" to prim(type))
            }))
    },
    // The designers A to Z (type=all), or the brands the signed-in user follows (type=following), by
    // name, each with the user's follow (the follows that a designer's feed changes).
    ShopServer.Route("GET", "/rest_api/components/brands/") { req ->
        val followed = user(req)?.getAsJsonArray("follows")?.map { it.asString }.orEmpty()
        val brands = when (req.query["type"]) {
            "all" -> catalog("designers").map { it to "designer" }
            "following" -> catalog("designers").map { it to "designer" } + catalog("retailers").map { it to "retailer" }
            else -> return@Route 400 to obj("detail" to prim("type must be all or following"))
        }.filter { (brand, _) -> req.query["type"] == "all" || brand["slug"].asString in followed }
        val byName = java.text.Collator.getInstance(java.util.Locale.ENGLISH)
        200 to obj("brands" to array(brands.sortedWith(compareBy(byName) { it.first["name"].asString }).map { (brand, type) ->
            obj("slug" to brand["slug"], "name" to brand["name"], "brand_type" to prim(type), "following" to prim(brand["slug"].asString in followed))
        }))
    },
    // The signed-in user's recent searches, each titled with its designer's name or its query.
    ShopServer.Route("GET", "/rest_api/search_details/") { req ->
        val user = user(req)
        if (user == null) 401 to obj("detail" to prim("Not signed in")) else 200 to array(user.getAsJsonArray("recent_searches")?.map { it.asJsonObject }.orEmpty().map { search ->
            val query = search["query"].asString
            val designer = catalog("designers").firstOrNull { it["slug"].asString == query }
            obj("query" to prim(query), "type" to search["type"], "title" to prim(designer?.get("name")?.asString ?: query),
                "subtitle" to prim(if (designer != null) "Designer" else "Search"),
                "filters" to array(search.getAsJsonArray("filters")?.map { it.asJsonObject }.orEmpty().map { f ->
                    obj("value" to f["value"], "available" to prim(true), "active" to prim(true), "type" to f["type"],
                        "label" to f["value"], "pre_filter" to prim(true), "image_url" to null, "children" to JsonArray())
                }))
        })
    },
)

/** The filter kinds, as the filters request names them, with their labels. */
private val filterKinds = listOf("categories" to "Categories", "designer_slug" to "Designers", "color" to "Colours", "instock_size" to "Sizes")

/** The values of a filter key in a filters request: a single value or a list of them. */
private fun values(body: JsonObject, key: String): List<String> = when (val v = body[key]) {
    null -> emptyList()
    is JsonArray -> v.map { it.asString }
    else -> listOf(v.asString)
}

/** The catalog's products that match a filters request's pre-filters and chosen values. */
private fun ShopServer.matching(body: JsonObject): List<JsonObject> {
    val parentOf = catalog("categories").flatMap { c -> c.getAsJsonArray("children").map { it.asJsonObject["slug"].asString to c["slug"].asString } }.toMap()
    fun match(product: JsonObject, key: String, value: (JsonObject) -> List<String>): Boolean {
        val wanted = values(body, key) + values(body, "pre_$key")
        return wanted.isEmpty() || value(product).any { it in wanted }
    }
    val gender = body["pre_gender"]?.asString.orEmpty()
    val text = body["pre_free_text"]?.asString.orEmpty().lowercase()
    return catalog("products").filter { p ->
        (gender.isEmpty() || p["gender"].asString == gender) &&
            (text.isEmpty() || p["name"].asString.lowercase().contains(text) || p["designer"].asString.contains(text)) &&
            match(p, "designer_slug") { listOf(it["designer"].asString) } &&
            match(p, "retailer_slug") { listOf(it["retailer"].asString) } &&
            match(p, "category") { listOfNotNull(parentOf[it["category"].asString]) } &&
            match(p, "subcategory") { listOf(it["category"].asString) } &&
            match(p, "color") { listOf(it["colour"].asString) } &&
            match(p, "instock_size") { it.getAsJsonArray("sizes").map { s -> s.asString } } &&
            (values(body, "pre_sale").isEmpty() && values(body, "sale").isEmpty() || !p["sale_price"].isJsonNull)
    }
}

/** The (value, label) options of a filter kind among [products], in catalog order. */
private fun ShopServer.optionsOf(type: String, products: List<JsonObject>): List<Pair<String, String>> = when (type) {
    "categories", "category" -> catalog("categories").filter { c -> c.getAsJsonArray("children").any { child -> products.any { it["category"].asString == child.asJsonObject["slug"].asString } } }
        .map { it["slug"].asString to it["name"].asString }
    "designer_slug", "designer", "brands" -> catalog("designers").filter { d -> products.any { it["designer"].asString == d["slug"].asString } }
        .map { it["slug"].asString to it["name"].asString }
    "color" -> products.map { it["colour"].asString }.distinct().map { it to it.replaceFirstChar { c -> c.uppercaseChar() } }
    "instock_size", "sizes" -> products.flatMap { p -> p.getAsJsonArray("sizes").map { it.asString } }.distinct().map { it to it }
    else -> emptyList()
}

private fun ShopServer.catalog(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }

private fun banner(title: String, subtitle: String) =
    obj("title" to prim(title), "subtitle" to prim(subtitle), "image_url" to prim("/images/${title.lowercase().replace(' ', '-')}.png"))

private fun prim(value: Any): JsonElement = when (value) {
    is Boolean -> com.google.gson.JsonPrimitive(value)
    is Number -> com.google.gson.JsonPrimitive(value)
    else -> com.google.gson.JsonPrimitive(value.toString())
}

private fun obj(vararg fields: Pair<String, JsonElement?>) = JsonObject().apply { fields.forEach { (k, v) -> add(k, v) } }

private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
