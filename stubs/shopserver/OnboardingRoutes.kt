/*
 * Serves the onboarding endpoints, reading the shared data set and changing the signed-in user's
 * JSON record in place. The step list is read once from onboarding-data.json when the routes are
 * built. Each GET hands out a deep copy of it, so changes to a response never reach the stored
 * steps. Completing onboarding and changing notifications write to the user record. The brand
 * clusters group designers by top-level category and its children, marking the ones the user
 * follows, which follow keeps as a list of unique slugs.
 */
package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The backend stand-in's endpoints for the onboarding steps: the step list, the profile's gender and
 * marketing emails, push preferences, recommended designers and follows. What the user chooses is
 * kept on the user's record ("gender", "marketing_emails", "notifications", "follows").
 */
internal fun ShopServer.onboardingRoutes(): List<ShopServer.Route> {
    val steps = ShopServer::class.java.getResourceAsStream("onboarding-data.json")!!.reader()
        .use { JsonParser.parseReader(it).asJsonObject.getAsJsonArray("steps") }
    return listOf(
        ShopServer.Route("GET", "/rest_api/components/onboarding/") { req ->
            val user = user(req) ?: return@Route 401 to notSignedIn()
            val country = req.query["country"].orEmpty().uppercase()
            if (!data.getAsJsonObject("countries").has(country)) {
                return@Route 400 to error("invalid_country", "Unknown country: $country")
            }
            // The product the user came in on (a deferred link) adds its designer to the follows shown.
            val productDesigner = data.getAsJsonArray("products").map { it.asJsonObject }
                .firstOrNull { it["slug"].asString == req.query["product_slug"] }?.get("designer")?.asString
            val brands = JsonArray().apply { (follows(user) + listOfNotNull(productDesigner)).distinct().forEach { add(it) } }
            200 to JsonObject().apply {
                add("steps", steps.deepCopy())
                add("completion_data", JsonObject().apply {
                    user["gender"]?.asString?.takeIf { it.isNotEmpty() }?.let { addProperty("gender", it) }
                    add("brands", brands)
                })
            }
        },
        ShopServer.Route("POST", "/rest_api/components/onboarding/complete/") { req ->
            val user = user(req) ?: return@Route 401 to notSignedIn()
            val body = req.body?.asJsonObject ?: return@Route 400 to error("invalid_body", "A JSON body is needed")
            body["gender"]?.asString?.takeIf { it.isNotEmpty() }?.let { user.addProperty("gender", it) }
            body["brands"]?.asJsonArray?.forEach { follow(user, it.asString, true) }
            user.addProperty("has_completed_onboarding", true)
            200 to JsonObject()
        },
        ShopServer.Route("PUT", "/rest_api/account/notifications/") { req ->
            val user = user(req) ?: return@Route 401 to notSignedIn()
            val body = req.body?.asJsonObject ?: return@Route 400 to error("invalid_body", "A JSON body is needed")
            val notifications = user.getAsJsonObject("notifications") ?: JsonObject().also { user.add("notifications", it) }
            body.entrySet().forEach { (key, value) -> notifications.add(key, value) }
            200 to JsonObject()
        },
        ShopServer.Route("GET", "/rest_api/recommended_brands_clusters/") { req ->
            val user = user(req) ?: return@Route 401 to notSignedIn()
            val gender = req.query["gender"].orEmpty()
            val products = data.getAsJsonArray("products").map { it.asJsonObject }
                .filter { gender.isEmpty() || it["gender"]?.asString.let { g -> g == null || g == gender || g == "" } }
            // A designer's "more like this" cluster: the designers sharing a category with it.
            val likeCategories = req.query["designer_slug"]?.let { slug ->
                products.filter { it["designer"].asString == slug }.map { it["category"].asString }.toSet()
            }
            val wanted = req.query["categories"]?.split(',')?.toSet()
            val followed = follows(user)
            val clusters = JsonArray()
            data.getAsJsonArray("categories").map { it.asJsonObject }
                .filter { wanted == null || it["slug"].asString in wanted }
                .forEach { category ->
                    val slugs = listOf(category["slug"].asString) + category.getAsJsonArray("children").map { it.asJsonObject["slug"].asString }
                    val designers = products.filter { it["category"].asString in slugs }
                        .filter { likeCategories == null || it["category"].asString in likeCategories }
                        .map { it["designer"].asString }
                        .filter { it != req.query["designer_slug"] }
                        .distinct()
                    if (designers.isEmpty()) return@forEach
                    clusters.add(JsonObject().apply {
                        addProperty("name", category["name"].asString)
                        add("show_more", null)
                        add("brands", JsonArray().apply {
                            designers.forEach { slug -> designer(slug)?.let { add(brandJson(it, slug in followed)) } }
                        })
                    })
                }
            200 to JsonObject().apply {
                add("categories", clusters)
                addProperty("following_count", followed.size)
            }
        },
    )
}

private fun ShopServer.notSignedIn() = error("not_authenticated", "Authentication credentials were not provided.")

private fun ShopServer.designer(slug: String): JsonObject? =
    data.getAsJsonArray("designers").map { it.asJsonObject }.firstOrNull { it["slug"].asString == slug }

private fun brandJson(designer: JsonObject, following: Boolean) = JsonObject().apply {
    addProperty("name", designer["name"].asString)
    addProperty("slug", designer["slug"].asString)
    addProperty("profile_image", "")
    addProperty("following", following)
}

/** The designers the user follows, by slug. */
internal fun follows(user: JsonObject): List<String> = user.getAsJsonArray("follows")?.map(JsonElement::getAsString) ?: emptyList()

private fun follow(user: JsonObject, slug: String, following: Boolean) {
    val now = (follows(user) - slug) + listOfNotNull(slug.takeIf { following })
    user.add("follows", JsonArray().apply { now.forEach { add(it) } })
}
