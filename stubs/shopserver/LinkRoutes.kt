package shopserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URI

/** The backend stand-in's endpoints for deep links, push tokens. */
internal fun ShopServer.linkRoutes(): List<ShopServer.Route> = listOf(
    ShopServer.Route("POST", "/rest_api/resolver/") { req -> resolve(req.form["origin_url"]) },
)

/**
 * What a web link of the shop names, as the app's resolver reads it: the page's location and type, and
 * its context (the slug under the name that the page's kind gives it, and the link's query). The
 * "deeplinks" entries of the data set give each path prefix its page; a slug must name an item of the
 * entry's catalog. Anything else is answered 404.
 */
private fun ShopServer.resolve(originUrl: String?): Pair<Int, JsonElement> {
    val uri = originUrl?.let { runCatching { URI(it) }.getOrNull() }
        ?: return 400 to error("invalid_url", "origin_url is missing or malformed")
    val path = (uri.path ?: "").trimEnd('/') + "/"
    val notFound = 404 to error("not_found", "No page for $originUrl")
    val link = data.getAsJsonArray("deeplinks").map { it.asJsonObject }
        .firstOrNull { path.startsWith(it["prefix"].asString) } ?: return notFound
    val context = JsonObject()
    ShopServer.parseForm(uri.rawQuery).forEach { (k, v) -> context.addProperty(k, v) }
    val slug = path.removePrefix(link["prefix"].asString).trim('/')
    val param = link["param"]?.asString
    if (param == null) {
        if (slug.isNotEmpty()) return notFound
    } else {
        if (slug !in slugs(data.getAsJsonArray(link["catalog"].asString).map { it.asJsonObject })) return notFound
        context.addProperty(param, slug)
    }
    return 200 to JsonObject().apply {
        addProperty("location", link["location"].asString)
        addProperty("type", "feed")
        add("context", context)
        addProperty("referrer", uri.host)
    }
}

/** The slugs of a catalog's items, with their children's (categories nest). */
private fun slugs(items: List<JsonObject>): Set<String> = items.flatMap { item ->
    listOf(item["slug"].asString) + slugs(item.getAsJsonArray("children")?.map { it.asJsonObject }.orEmpty())
}.toSet()
