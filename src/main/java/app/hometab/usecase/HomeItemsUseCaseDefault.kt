/*
 * Fetches one page of home items from the repository and maps each response model to its matching
 * section, product card, domain-info, analytics and context result. getHomeItems walks a
 * successful page in order, converts each item by its subtype, and uses the shared helpers for
 * nested children, domain info, analytics and context. Unknown widget types and unknown product
 * cards are dropped, so the output lists can be shorter than the input. Loading and error pages
 * pass through as the matching result state with no mapping.
 */
package app.hometab.usecase

import app.home.model.HomeItem
import app.home.model.HomeItemDomainInfoResponse
import app.home.model.HomeTabAnalyticsDataResponse
import app.home.model.PageResult
import app.home.model.ProductItem
import app.logging.LogRegistry
import feed.model.ContextResult
import feed.model.FeedItem
import feed.model.HomeItemDomainInfoResult
import feed.model.HomeSection
import feed.model.HomeSectionsResult
import feed.model.HomeTabAnalyticsDataResult
import feed.model.LinksResult
import hometab.HomeTabRepository

internal class HomeItemsUseCaseDefault(
    private val repository: HomeTabRepository,
) : HomeItemsUseCase {
    /**
     * For a page with items [Ranked, Unknown, Grid], the result holds two sections, Ranked then
     * Grid, in input order, and the repository's nextPage is passed through unchanged.
     */
    override suspend fun getHomeItems(page: Int): HomeSectionsResult {
        val result = repository.getHomeItems(page)
        return when (result) {
            is PageResult.Success -> {
                val sections = ArrayList<HomeSection>()
                for (item in result.items) {
                    // The when is used as a value with no else branch, so it must cover every
                    // HomeItem subtype and yields a section or null. Dynamic sections also get a
                    // flag that is true only when the domain type equals "sales_drop", plus a
                    // personalised flag copied from their context.
                    val section: HomeSection? = when (item) {
                        is HomeItem.Ranked -> HomeSection.Ranked(
                            item.slug, item.title, item.subtitle, item.image, products(item.children),
                            domainInfo(item.domainInfo), analytics(item.analyticsData)
                        )
                        is HomeItem.Dynamic -> HomeSection.Dynamic(
                            item.slug, item.title, item.subtitle, products(item.children),
                            domainInfo(item.domainInfo), analytics(item.analyticsData), context(item.context),
                            item.image, item.context.isPersonalised, item.domainInfo.type == "sales_drop",
                            item.userName, item.titleAnimationResource
                        )
                        is HomeItem.Editorial -> HomeSection.Editorial(
                            item.slug, item.title, item.subtitle, products(item.children),
                            domainInfo(item.domainInfo), analytics(item.analyticsData), context(item.context), item.image
                        )
                        is HomeItem.Automated -> HomeSection.Automated(
                            item.slug, item.title, item.subtitle, products(item.children),
                            domainInfo(item.domainInfo), analytics(item.analyticsData), context(item.context)
                        )
                        is HomeItem.Grid -> HomeSection.Grid(
                            item.slug, item.title, item.subtitle, item.image, products(item.children),
                            analytics(item.analyticsData)
                        )

                        // Unknown widget types are logged and left out of the result
                        is HomeItem.Unknown -> {
                            // The exception is built only to carry a stack trace into the log and
                            // is never thrown, so mapping goes on with the next item.
                            val exception = IllegalArgumentException("Unknown widget type ${item.widgetType}")
                            LogRegistry.error(
                                "HomeTabResultMapper",
                                exception,
                                "Unknown widget type ${item.widgetType}"
                            )
                            null
                        }
                    }
                    // Null marks a skipped item, and this check is what drops unknown widgets from
                    // the list.
                    if (section != null) {
                        sections.add(section)
                    }
                }
                HomeSectionsResult.Success(sections, result.nextPage)
            }

            // Loading and Error are matched by value rather than by type, and carry nothing to
            // map.
            PageResult.Loading -> HomeSectionsResult.Loading
            PageResult.Error -> HomeSectionsResult.Error
        }
    }

    // Unknown cards are left out; a nudge is its type's ordinal plus one, 0 for none.
    private fun products(items: List<ProductItem>): List<FeedItem> = items.mapNotNull { item ->
        when (item) {
            is ProductItem.ProductCard -> FeedItem.ProductCard(
                item.id, item.name, item.designer, item.slug, item.image, item.price,
                item.nudgeType?.let { it.ordinal + 1 } ?: 0, item.salePrice, item.liked, item.freeShipping,
                item.discountPercentage, analytics(item.analyticsData)
            )
            is ProductItem.RankedCard -> FeedItem.RankedCard(
                item.id, item.position, item.name, item.designer, item.slug, item.image, item.price,
                item.nudgeType?.let { it.ordinal + 1 } ?: 0, item.salePrice, item.liked, analytics(item.analyticsData)
            )
            is ProductItem.GridProduct -> FeedItem.GridProduct(item.id, item.name, item.slug, item.image, analytics(item.analyticsData))
            is ProductItem.Unknown -> null
        }
    }

    /**
     * Copies domain, type and id field by field for Ranked, Dynamic, Editorial and Automated
     * sections; Grid sections carry no domain info.
     */
    private fun domainInfo(info: HomeItemDomainInfoResponse) = HomeItemDomainInfoResult(info.domain, info.type, info.id)

    /**
     * Used for both sections and product cards, so a change to the analytics result shape affects
     * both levels.
     */
    private fun analytics(data: HomeTabAnalyticsDataResponse) = HomeTabAnalyticsDataResult(
        data.contentId, data.widgetType, data.theme, data.name, data.isAutomated,
        data.originFeedType, data.referrerFeedType, data.productsCount
    )

    /**
     * Links are mapped only when present, so a null linksData stays null in the result rather than
     * becoming an empty list.
     */
    private fun context(context: app.home.model.ContextResponse) = ContextResult(
        context.text, context.linksData?.map { LinksResult(it.displayText, it.designerSlug) }, context.isPersonalised
    )
}
