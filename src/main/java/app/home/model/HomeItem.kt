/*
 * Models the kinds of home sections as a sealed hierarchy, so a when over HomeItem can cover every
 * variant without an else branch. Every variant except Unknown carries a slug, title, optional
 * subtitle, product children and analytics data, and Dynamic, Editorial and Automated also carry a
 * ContextResponse.
 */
package app.home.model

sealed class HomeItem {

    data class Ranked(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val image: String?,
        val children: List<ProductItem>,
        val domainInfo: HomeItemDomainInfoResponse,
        val analyticsData: HomeTabAnalyticsDataResponse
    ) : HomeItem()


    /**
     * Only variant with userName and titleAnimationResource; both are nullable, so a missing name
     * or animation is expressed as null.
     */
    data class Dynamic(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val children: List<ProductItem>,
        val domainInfo: HomeItemDomainInfoResponse,
        val analyticsData: HomeTabAnalyticsDataResponse,
        val context: ContextResponse,
        val image: String?,
        val userName: String?,
        val titleAnimationResource: Int?,
    ) : HomeItem()

    data class Editorial(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val children: List<ProductItem>,
        val domainInfo: HomeItemDomainInfoResponse,
        val analyticsData: HomeTabAnalyticsDataResponse,
        val context: ContextResponse,
        val image: String?,
    ) : HomeItem()

    data class Automated(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val children: List<ProductItem>,
        val domainInfo: HomeItemDomainInfoResponse,
        val analyticsData: HomeTabAnalyticsDataResponse,
        val context: ContextResponse,
    ) : HomeItem()


    /**
     * Unlike the other titled sections, Grid has no domainInfo and no context.
     */
    data class Grid(
        val slug: String,
        val title: String,
        val subtitle: String?,
        val image: String?,
        val children: List<ProductItem>,
        val analyticsData: HomeTabAnalyticsDataResponse
    ) : HomeItem()

    /**
     * Holds only the widget type string, with no title or children.
     */
    data class Unknown(
        val widgetType: String
    ) : HomeItem()
}
