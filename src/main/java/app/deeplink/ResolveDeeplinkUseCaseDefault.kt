/*
 * Resolves a raw deeplink string through the repository and turns a successful result into a
 * destination chosen by location, type and params. The when branches are tested in order, so
 * earlier matches win and later branches see only what earlier ones rejected. A chosen destination
 * is sent to the deferred storage actor as a slug followed by the destination itself. Unmatched or
 * incomplete links are logged with their location, type and params and store nothing. Network and
 * invalid-response results are ignored.
 */
package app.deeplink

import app.logging.LogRegistry
import app.filters2.isCategory
import deeplink.data.DeeplinkAction
import deeplink.data.DeeplinkDestination
import deeplink.data.DeeplinkResolveResult
import deeplink.data.DeeplinkResolverRepository
import deeplink.data.DeferredDeeplinkStorage
import app.analytics2.AnalyticsTracker

class ResolveDeeplinkUseCaseDefault(
    val resolver: DeeplinkResolverRepository,
    val deeplinkStorage: DeferredDeeplinkStorage,
    val tracker: AnalyticsTracker
) : ResolveDeeplinkUseCase {
    override suspend fun resolve(deeplink: String) {
        val response = resolver.resolveDeeplink(deeplink)

        when (response) {
            is DeeplinkResolveResult.Success -> {
                // Order matters here: branches above the params null check can match with no
                // params, while every branch below it runs only when params is non-null.
                val deeplinkDestination = when {
                    response.location == "home" &&
                        response.type == "tab" -> DeeplinkDestination.SearchEvent
                    response.location == "discovery-edit" &&
                        response.type == "discovery_edit" && response.params?.get("edit_slug") is String -> {
                        // Without a String `edit_slug` the link falls through and is logged below.
                        val editSlug = response.params?.get("edit_slug") as String
                        DeeplinkDestination.DiscoveryDetailsFeed(domainName = "lyst.content", domainType = "discovery_edit", domainId = editSlug)
                    }
                    response.location == "search" && response.type == "tab" -> DeeplinkDestination.ProfileEvent
                    // containsValue looks at parameter values, not keys, so any parameter whose
                    // value is new_in selects this branch.
                    response.location == "search" && response.type == "feed" && response.params?.containsValue("new_in") == true -> DeeplinkDestination.LoginEvent
                    // A null params map is logged with an empty map in its place and yields no
                    // destination.
                    response.params == null -> {
                        LogRegistry.Logger.error("DeeplinkReceived", DeeplinkResolveException(location = response.location, type = response.type, browsableParams = response.params ?: emptyMap<String, Any?>()))
                        null
                    }
                    // containsKey only checks that the key is present; the value is then asserted
                    // non-null and cast to String.
                    response.location == "product" && response.type == "feed" && response.params?.containsKey("product_slug") == true -> {
                        val productSlug = response.params?.get("product_slug")!! as String
                        DeeplinkDestination.ProductDetails(productSlug)
                    }
                    // Any one filter hint is enough: a non-null category, a non-empty subcategory
                    // list, or a non-blank product_type or designer_slug. For example, a search
                    // feed whose params hold only designer_slug lands here and not in the designer
                    // branch.
                    response.location == "search" && response.type == "feed" && (
                        (response.params?.get("category") as String?) != null ||
                            !(response.params?.get("subcategory") as List<*>?).isNullOrEmpty() ||
                            !(response.params?.get("product_type") as String?).isNullOrBlank() ||
                            !(response.params?.get("designer_slug") as String?).isNullOrBlank()
                        ) -> {
                        val listOfAdvancedFilters = androidx.activity.ActivityUtils.buildFilterValues(response.params)
                        // The title is the label of the first category-type filter, or an empty
                        // string when there is none, and that title later becomes the stored slug.
                        val title = listOfAdvancedFilters.firstOrNull { it.type.isCategory() }?.label ?: ""
                        DeeplinkDestination.CategoryFeed(title, listOfAdvancedFilters)
                    }
                    // The designer_slug value becomes the destination's slug, and the whole params
                    // map is still turned into filters.
                    response.location == "designer" && response.type == "feed" && (response.params?.get("designer_slug") as String?) != null -> {
                        val store = response.params?.get("designer_slug") as String
                        val filters = androidx.activity.ActivityUtils.buildFilterValues(response.params)
                        DeeplinkDestination.DesignerFeed(store, filters)
                    }
                    response.location == "retailer" && response.type == "feed" && (response.params?.get("retailer_slug") as String?) != null -> {
                        val store = response.params?.get("retailer_slug") as String
                        val filters = androidx.activity.ActivityUtils.buildFilterValues(response.params)
                        DeeplinkDestination.StoreFeed(store, filters)
                    }
                    response.location == "sales" && response.type == "feed" -> DeeplinkDestination.HomeEvent
                    response.location == "settings-notifications" && response.type == "settings" -> DeeplinkDestination.BackEvent
                    response.location == "brands" && response.type == "segment" -> DeeplinkDestination.ReloadEvent
                    response.location == "my_lyst" && response.type == "feed" -> DeeplinkDestination.WishlistEvent
                    // The "tag" map must hold String values for domain, type and id; a missing map
                    // or key is logged and produces no destination.
                    response.location == "home" && response.type == "feed" -> {
                        val tagMap = response.params?.get("tag") as Map<*, *>?
                        val value = tagMap?.get("domain") as String?
                        val kind = tagMap?.get("type") as String?
                        val id = tagMap?.get("id") as String?
                        if (value != null && kind != null && id != null) {
                            DeeplinkDestination.DiscoveryDetailsFeed(domainName = value, domainType = kind, domainId = id)
                        } else {
                            LogRegistry.Logger.error("DeeplinkReceived", DeeplinkResolveException(location = response.location, type = response.type, browsableParams = response.params ?: emptyMap<String, Any?>()))
                            null
                        }
                    }
                    // Like the new_in branch, this matches any parameter value equal to
                    // all_categories.
                    response.location == "search" && response.type == "segment" && response.params?.containsValue("all_categories") == true -> DeeplinkDestination.CartEvent

                    else -> {
                        LogRegistry.Logger.error("DeeplinkReceived", DeeplinkResolveException(location = response.location, type = response.type, browsableParams = response.params ?: emptyMap<String, Any?>()))
                        null
                    }
                }
                if (deeplinkDestination != null) {
                    // Only feed and product destinations carry a slug; event and discovery
                    // destinations send null.
                    val slug = when (deeplinkDestination) {
                        is DeeplinkDestination.CategoryFeed -> deeplinkDestination.title
                        is DeeplinkDestination.DesignerFeed -> deeplinkDestination.designerSlug
                        is DeeplinkDestination.StoreFeed -> deeplinkDestination.designerSlug
                        is DeeplinkDestination.ProductDetails -> deeplinkDestination.slug
                        else -> null
                    }
                    // The slug is sent before the destination, and a null slug is sent too, so
                    // both actions go out for every resolved destination.
                    deeplinkStorage.storageActor.send(DeeplinkAction.SetDeepLinkSlug(slug))
                    deeplinkStorage.storageActor.send(DeeplinkAction.SetDeeplink(deeplinkDestination))
                }

            }
            // Network failures and invalid responses leave storage untouched and log nothing.
            DeeplinkResolveResult.NetworkError -> {
            }
            DeeplinkResolveResult.InvalidResponse -> {
            }
        }
    }
}
