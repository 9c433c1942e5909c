/*
 * Models each kind of home feed section as a closed set of variants, so a when over HomeSection
 * can cover all five without an else branch. Every variant carries a slug, title, optional
 * subtitle, FeedItem list and analytics data, and they differ in the extra fields they add.
 */
package feed.model

sealed class HomeSection {

    data class Automated(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val items: List<FeedItem>,
        val domainInfo: HomeItemDomainInfoResult,
        val analyticsData: HomeTabAnalyticsDataResult,
        val context: ContextResult,
    ) : HomeSection()

    /**
     * Dynamic adds an image, made-for-you and sales-drop display flags, a user name and an
     * optional animation resource id.
     */
    data class Dynamic(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val items: List<FeedItem>,
        val domainInfo: HomeItemDomainInfoResult,
        val analyticsData: HomeTabAnalyticsDataResult,
        val context: ContextResult,
        val image: String?,
        val showMadeForYou: Boolean,
        val showSalesDrop: Boolean,
        val userName: String?,
        val titleAnimationResource: Int?,
    ) : HomeSection()

    data class Editorial(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val items: List<FeedItem>,
        val domainInfo: HomeItemDomainInfoResult,
        val analyticsData: HomeTabAnalyticsDataResult,
        val context: ContextResult,
        val image: String?,
    ) : HomeSection()

    /**
     * Grid is the only variant without domainInfo or context, and Ranked has domainInfo but no
     * context.
     */
    data class Grid(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val image: String?,
        val items: List<FeedItem>,
        val analyticsData: HomeTabAnalyticsDataResult
    ) : HomeSection()

    data class Ranked(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val image: String?,
        val items: List<FeedItem>,
        val domainInfo: HomeItemDomainInfoResult,
        val analyticsData: HomeTabAnalyticsDataResult
    ) : HomeSection()
}
