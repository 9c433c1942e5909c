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
            obj("title" to designer["name"], "thumbnail" to prim("http://127.0.0.1/images/${designer["slug"].asString}.png"),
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
)

private fun ShopServer.catalog(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }

private fun banner(title: String, subtitle: String) =
    obj("title" to prim(title), "subtitle" to prim(subtitle), "image_url" to prim("http://127.0.0.1/images/${title.lowercase().replace(' ', '-')}.png"))

private fun prim(value: Any): JsonElement = when (value) {
    is Boolean -> com.google.gson.JsonPrimitive(value)
    is Number -> com.google.gson.JsonPrimitive(value)
    else -> com.google.gson.JsonPrimitive(value.toString())
}

private fun obj(vararg fields: Pair<String, JsonElement?>) = JsonObject().apply { fields.forEach { (k, v) -> add(k, v) } }

private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
