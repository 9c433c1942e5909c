/*
 * Models the closed set of home feed entries as grid, ranked, automated, editorial and dynamic
 * variants. Each variant holds a slug, title, optional subtitle, a list of FeedItem and analytics
 * data. Every variant reports its slug as the shared identifier, so callers can key or compare
 * entries without checking the variant. Every variant except the grid one also implements
 * DomainInfoHolder with non-null domain info. Because the class is sealed, a when over HomeItem
 * can be exhaustive without an else branch.
 */
package app.feed5

sealed class HomeItem {
    abstract val identifier: String

    data class GridItem(
        val slug: String,
        val title: String,
        val subtitle: CharSequence?,
        val image: String?,
        val items: List<FeedItem>,
        val analyticsData: HomeTabAnalyticsData,
    ) : HomeItem() {
        /**
         * Grid entries carry no domain info, unlike every other variant.
         */
        override val identifier = slug
    }

    data class RankedItem(
        val slug: String,
        val title: String,
        val subtitle: CharSequence?,
        val image: String?,
        val items: List<FeedItem>,
        override val domainInfo: HomeItemDomainInfo,
        val analyticsData: HomeTabAnalyticsData,
    ) : HomeItem(), DomainInfoHolder {
        override val identifier = slug
    }

    /**
     * Automated, editorial and dynamic variants replace the plain image with context data and an
     * optional cover image.
     */
    data class AutomatedItem(
        val slug: String,
        val title: String,
        val subtitle: CharSequence?,
        val items: List<FeedItem>,
        override val domainInfo: HomeItemDomainInfo,
        val analyticsData: HomeTabAnalyticsData,
        val context: ContextData,
        val coverImage: String?,
    ) : HomeItem(), DomainInfoHolder {
        override val identifier = slug
    }

    data class EditorialItem(
        val slug: String,
        val title: String,
        val subtitle: CharSequence?,
        val items: List<FeedItem>,
        override val domainInfo: HomeItemDomainInfo,
        val analyticsData: HomeTabAnalyticsData,
        val context: ContextData,
        val coverImage: String?,
    ) : HomeItem(), DomainInfoHolder {
        override val identifier = slug
    }

    /**
     * Extends the editorial shape with two display flags, an optional user name and an optional
     * animation resource id.
     */
    data class DynamicItem(
        val slug: String,
        val title: String,
        val subtitle: CharSequence?,
        val items: List<FeedItem>,
        override val domainInfo: HomeItemDomainInfo,
        val analyticsData: HomeTabAnalyticsData,
        val context: ContextData,
        val coverImage: String?,
        val showMadeForYou: Boolean,
        val showSalesDrop: Boolean,
        val userName: String?,
        val titleAnimationResource: Int?,
    ) : HomeItem(), DomainInfoHolder {
        override val identifier = slug
    }
}
