/*
 * Closed set of feed row kinds, so a when over FeedItem can be exhaustive. Brand rows form a
 * nested sealed group: a discover entry holding only a title, and per-brand items tagged with a
 * DomainEntityTag.
 */
package app.feed3

sealed class FeedItem {
    data class Header(
        val title: String,
        val action: String,
        val headerType: FeedHeaderType
    ) : FeedItem()

    data class Category(
        val value: String,
        val label: String,
        val type: String,
        val isPreFilter: Boolean
    ) : FeedItem()

    sealed class BrandsItem : FeedItem() {
        data class DiscoverBrands(
            val title: String
        ) : BrandsItem()

        data class BrandItem(
            val title: String,
            val imageUrl: String?,
            val entityTag: DomainEntityTag
        ) : BrandsItem()
    }

    /**
     * Only imageUrl is required here; title and subtitle may be null.
     */
    data class Sales(
        val title: String?,
        val subtitle: String?,
        val imageUrl: String
    ) : FeedItem()

    data class NewIn(
        val title: String?,
        val subtitle: String?,
        val imageUrl: String
    ) : FeedItem()
}
