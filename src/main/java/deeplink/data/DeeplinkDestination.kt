/*
 * Places a resolved deeplink can lead to: objects for fixed screens or actions, and data classes
 * for destinations needing a slug, filters or domain identifiers.
 */
package deeplink.data

import android.os.Parcelable

sealed class DeeplinkDestination {
    object HomeEvent : DeeplinkDestination()

    object BackEvent : DeeplinkDestination()

    object SearchEvent : DeeplinkDestination()

    object ReloadEvent : DeeplinkDestination()

    object WishlistEvent : DeeplinkDestination()

    object ProfileEvent : DeeplinkDestination()

    object LoginEvent : DeeplinkDestination()

    /**
     * homeContentIsAutomated stays false unless the creator passes true.
     */
    data class ProductDetails(
        val slug: String,
        val homeContentIsAutomated: Boolean = false,
    ) : DeeplinkDestination()

    data class DesignerFeed(
        val designerSlug: String,
        val filters: List<Parcelable>
    ) : DeeplinkDestination()

    data class StoreFeed(
        val designerSlug: String,
        val filters: List<Parcelable>
    ) : DeeplinkDestination()

    /**
     * Unlike the designer and store feeds, this one has no slug, and its title may be null.
     */
    data class CategoryFeed(
        val title: String?,
        val filters: List<Parcelable>,
    ) : DeeplinkDestination()

    data class DiscoveryDetailsFeed(
        val domainName: String,
        val domainType: String,
        val domainId: String
    ) : DeeplinkDestination()

    object CartEvent : DeeplinkDestination()
}
