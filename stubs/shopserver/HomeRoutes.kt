package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The backend stand-in's home tab endpoints: the tab's sections a page at a time, and a section's
 * own page (its discovery details, with related products). The sections are in home-data.json; each
 * names the catalog products it shows by category, new in or on sale.
 */
internal fun ShopServer.homeRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("GET", "/rest_api/components/screens/quavotix_screen/") { req ->
        val page = req.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pageSize = homeData["page_size"].asInt
        val sections = homeSections()
        val saved = savedSlugs(req)
        200 to JsonObject().apply {
            add("items", JsonArray().apply {
                sections.drop((page - 1) * pageSize).take(pageSize).forEach { add(homeItem(it, saved)) }
            })
            add("meta", JsonObject().apply {
                addProperty("page_size", pageSize)
                addProperty("next_page", if (page * pageSize < sections.size) page + 1 else null)
            })
        }
    },
    // A section's page: its title, image and all of its products, a page at a time.
    ShopServer.Route("GET", "/rest_api/user/lists/$DOMAIN/$TYPE/{id}/") { req ->
        val section = homeSections().firstOrNull { it["slug"].asString == req.params["id"] }
            ?: return@Route 404 to error("not_found", "No such story.")
        val page = req.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val products = sectionProducts(section)
        val saved = savedSlugs(req)
        200 to JsonObject().apply {
            addProperty("title", section["title"].asString)
            addProperty("subtitle", section["subtitle"]?.asString)
            add("image", section["image"]?.let { url ->
                JsonObject().apply {
                    addProperty("image_url", url.asString)
                    add("size", JsonObject().apply { addProperty("width", 1200); addProperty("height", 800) })
                    add("source", null)
                }
            })
            addProperty("is_automated", section["widget_type"].asString == "automated")
            add("domain_entity_tag", tag(section))
            add("items", JsonArray().apply {
                products.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { p ->
                    val card = productCard(p, p["slug"].asString in saved)
                    add(JsonObject().apply {
                        if (section["widget_type"].asString == "ranked") {
                            card.addProperty("widget_type", "ranked_card")
                            add("ranked_card", JsonObject().apply { add("product_card", card) })
                        } else add("product_card", card)
                    })
                }
            })
            add("meta", JsonObject().apply {
                addProperty("page_size", PAGE_SIZE)
                addProperty("next_page", if (page * PAGE_SIZE < products.size) page + 1 else null)
            })
        }
    },
    // The products related to a section: the catalog's other products, a page at a time.
    ShopServer.Route("GET", "/rest_api/user/lists/$DOMAIN/$TYPE/{id}/related_products/") { req ->
        val section = homeSections().firstOrNull { it["slug"].asString == req.params["id"] }
            ?: return@Route 404 to error("not_found", "No such story.")
        val page = req.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val shown = sectionProducts(section).map { it["slug"].asString }.toSet()
        val related = catalog().filter { it["slug"].asString !in shown }
        val saved = savedSlugs(req)
        200 to JsonObject().apply {
            addProperty("title", "More like this")
            addProperty("is_favorited", false)
            addProperty("is_automated", true)
            add("items", JsonArray().apply {
                related.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { p ->
                    add(JsonObject().apply { add("product_card", productCard(p, p["slug"].asString in saved)) })
                }
            })
            add("meta", JsonObject().apply {
                addProperty("page_size", PAGE_SIZE)
                addProperty("current_page", page)
                addProperty("next_page", if (page * PAGE_SIZE < related.size) page + 1 else null)
                addProperty("product_count", related.size)
            })
        }
    },
)

private const val DOMAIN = "content"
private const val TYPE = "story"
private const val PAGE_SIZE = 6

private val homeData: JsonObject by lazy {
    ShopServer::class.java.getResourceAsStream("home-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
}

private fun homeSections(): List<JsonObject> = homeData.getAsJsonArray("sections").map { it.asJsonObject }

/** The signed-in user's saved product slugs (the wishlist that FeedRoutes keeps). */
private fun ShopServer.savedSlugs(req: ShopServer.Request): Set<String> =
    user(req)?.let { wishlist(it).map { s -> s.asString }.toSet() }.orEmpty()

/** The catalog products a section names: by category (one of several), new in, on sale; all when it names none. */
private fun ShopServer.sectionProducts(section: JsonObject): List<JsonObject> {
    val rule = section.getAsJsonObject("products")
    val categories = rule["category"]?.asString?.split(",")
    return catalog().filter { p ->
        (categories == null || p["category"].asString in categories) &&
            (rule["new_in"] == null || p["new_in"]?.asBoolean == rule["new_in"].asBoolean) &&
            (rule["on_sale"] == null || (salePrice(p) != null) == rule["on_sale"].asBoolean)
    }
}

private fun tag(section: JsonObject) = JsonObject().apply {
    addProperty("domain", DOMAIN)
    addProperty("type", TYPE)
    addProperty("id", section["slug"].asString)
}

/** A section as the home tab reads it, with its first products in the card form of its widget type. */
private fun ShopServer.homeItem(section: JsonObject, saved: Set<String>) = JsonObject().apply {
    val type = section["widget_type"].asString
    val products = sectionProducts(section).take(SECTION_SIZE)
    addProperty("slug", section["slug"].asString)
    addProperty("widget_type", type)
    addProperty("name", section["slug"].asString)
    addProperty("title", section["title"].asString)
    addProperty("subtitle", section["subtitle"]?.asString)
    add("image", section["image"]?.let { JsonObject().apply { addProperty("image_url", it.asString) } })
    add("items", JsonArray().apply {
        products.forEach { p ->
            val card = productCard(p, p["slug"].asString in saved)
            card.addProperty("has_new_items", false)
            card.addProperty("is_campaign", false)
            card.add("domain_entity_tag", JsonObject().apply {
                addProperty("domain", "commercial")
                addProperty("type", "product")
                addProperty("id", p["id"].asString)
            })
            when (type) {
                "ranked" -> {
                    card.add("card", card.deepCopy())
                    card.addProperty("widget_type", "ranked_card")
                }
                "grid" -> {
                    card.addProperty("widget_type", "grid_product")
                    card.addProperty("image_url", card["image"].asString)
                }
            }
            add(card)
        }
    })
    addProperty("is_favorited", false)
    addProperty("is_favoriting_enabled", false)
    add("domain_entity_tag", tag(section))
    addProperty("content_id", section["slug"].asString)
    add("theme", null)
    addProperty("is_automated", type == "automated")
    add("context", section["context"]?.let { text ->
        JsonObject().apply {
            addProperty("text", text.asString)
            add("links", JsonArray())
            addProperty("is_personalised", section["personalised"]?.asBoolean ?: false)
        }
    })
    addProperty("content_type", "story")
    add("user_name", null)
    add("title_animation_filename", null)
    add("designer_slug", null)
}

private const val SECTION_SIZE = 6
