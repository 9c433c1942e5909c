/*
 * Maps the feed.model results of a home page into the app.feed5 types that the home tab uses.
 * toHomeItems switches on each section's kind and builds the matching HomeItem. Every nested
 * product goes through toFeedItem, and every analytics, domain and context block through its own
 * small mapper, so a result type shared by several sections is converted in one place. The mapper
 * holds no state; each call works only on its argument.
 */
package result

import app.feed5.ContextData
import app.feed5.FeedItem
import app.feed5.HomeItem
import app.feed5.HomeItemDomainInfo
import app.feed5.HomeTabAnalyticsData
import app.feed5.Links
import feed.model.ContextResult
import feed.model.HomeItemDomainInfoResult
import feed.model.HomeSection
import feed.model.HomeSectionsResult
import feed.model.HomeTabAnalyticsDataResult

/**
 * Turns a loaded page of home sections into the home tab's items, one item per section and in the
 * same order. Automated sections carry no image, so their cover image is null.
 */
class ResultMapper {

    /**
     * Grid sections get no domain info or context and Ranked ones no context, while Automated,
     * Editorial and Dynamic carry both. The when has no else, so it compiles only while these five
     * kinds cover HomeSection, and a new kind needs a branch here. An empty items list gives an
     * empty list.
     */
    fun toHomeItems(homeSectionsResult: HomeSectionsResult.Success): List<HomeItem> =
        homeSectionsResult.items.map { section ->
            when (section) {
                is HomeSection.Grid -> HomeItem.GridItem(
                    section.slug, section.title, section.subtitle, section.image,
                    section.items.map(::toFeedItem), toAnalyticsData(section.analyticsData)
                )
                is HomeSection.Ranked -> HomeItem.RankedItem(
                    section.slug, section.title, section.subtitle, section.image,
                    section.items.map(::toFeedItem), toDomainInfo(section.domainInfo),
                    toAnalyticsData(section.analyticsData)
                )
                is HomeSection.Automated -> HomeItem.AutomatedItem(
                    section.slug, section.title, section.subtitle, section.items.map(::toFeedItem),
                    toDomainInfo(section.domainInfo), toAnalyticsData(section.analyticsData),
                    toContext(section.context), null
                )
                is HomeSection.Editorial -> HomeItem.EditorialItem(
                    section.slug, section.title, section.subtitle, section.items.map(::toFeedItem),
                    toDomainInfo(section.domainInfo), toAnalyticsData(section.analyticsData),
                    toContext(section.context), section.image
                )
                is HomeSection.Dynamic -> HomeItem.DynamicItem(
                    section.slug, section.title, section.subtitle, section.items.map(::toFeedItem),
                    toDomainInfo(section.domainInfo), toAnalyticsData(section.analyticsData),
                    toContext(section.context), section.image, section.showMadeForYou,
                    section.showSalesDrop, section.userName, section.titleAnimationResource
                )
            }
        }

    /**
     * Keeps each card kind as its own kind: GridProduct keeps only id, name, slug, image and
     * analytics, and only ProductCard passes freeShipping and discountPercentage. Arguments are
     * positional, so their order must match the app.feed5 constructors.
     */
    private fun toFeedItem(item: feed.model.FeedItem): FeedItem = when (item) {
        is feed.model.FeedItem.ProductCard -> FeedItem.ProductCard(
            item.id, item.name, item.designer, item.slug, item.image, item.price, item.nudgeType,
            item.salePrice, item.liked, item.freeShipping, item.discountPercentage,
            toAnalyticsData(item.analyticsData)
        )
        is feed.model.FeedItem.RankedCard -> FeedItem.RankedCard(
            item.id, item.position, item.name, item.designer, item.slug, item.image, item.price,
            item.nudgeType, item.salePrice, item.liked, toAnalyticsData(item.analyticsData)
        )
        is feed.model.FeedItem.GridProduct -> FeedItem.GridProduct(
            item.id, item.name, item.slug, item.image, toAnalyticsData(item.analyticsData)
        )
    }

    /**
     * Copies domain, type and id across unchanged.
     */
    private fun toDomainInfo(info: HomeItemDomainInfoResult) =
        HomeItemDomainInfo(info.domain, info.type, info.id)

    /**
     * Used for every section and every card, so a change here reaches all home analytics; the
     * eight fields go across positionally.
     */
    private fun toAnalyticsData(data: HomeTabAnalyticsDataResult) = HomeTabAnalyticsData(
        data.contentId, data.widgetType, data.theme, data.name, data.isAutomated,
        data.originFeedType, data.referrerFeedType, data.productsCount
    )

    // The links are copied one by one; whether the context is personalised is not shown.
    private fun toContext(context: ContextResult) =
        ContextData(context.text, context.links?.map { Links(it.displayText, it.designerSlug) })
}
