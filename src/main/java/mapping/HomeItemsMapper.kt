/*
 * Maps each home page widget, in order, to a home item whose child cards carry the widget's
 * analytics. The page's next page is read from its paging info. A widget type or card type that is
 * not recognised becomes Unknown, keeping only its type.
 */
package mapping

import app.home.json.HomeItemJson
import app.home.json.HomeRootJson
import app.home.json.HomeSubItemJson
import app.home.model.ContextResponse
import app.home.model.HomeItem
import app.home.model.HomeItemDomainInfoResponse
import app.home.model.HomeTabAnalyticsDataResponse
import app.home.model.LinksDataResponse
import app.home.model.PageResult
import app.home.model.ProductItem

/**
 * Turns a page of the home screen's JSON into home items, one item per widget and in the same
 * order. An unknown widget or card type keeps only its type (Unknown).
 */
class HomeItemsMapper {

    /**
     * This mapping only ever produces Success.
     */
    fun map(root: HomeRootJson): PageResult =
        PageResult.Success(root.items.map(::mapItem), root.pagingInfo.nextPage)

    private fun mapItem(json: HomeItemJson): HomeItem {
        // Both origin fields get the same constant, and the child count is sent as text. For
        // example, a widget with 3 children gives "3".
        val analytics = HomeTabAnalyticsDataResponse(
            json.contentId, json.widgetType, json.theme, json.name, json.isAutomated,
            ORIGIN_FEED_TYPE, ORIGIN_FEED_TYPE, json.children.size.toString()
        )
        // The index is passed along so that a ranked card's position in the widget becomes its
        // rank.
        val children = json.children.mapIndexed { index, child -> mapChild(child, index, analytics) }
        val info = HomeItemDomainInfoResponse(json.domainInfo.domain, json.domainInfo.type, json.domainInfo.id)
        // A widget with no context gets null text and links and is treated as not personalised.
        val context = ContextResponse(
            json.context?.text,
            json.context?.links?.map { LinksDataResponse(it.displayText, it.preDesignerSlug) },
            json.context?.isPersonalised ?: false
        )
        val image = json.image?.imageUrl
        // The item types take different fields: Grid has no context or domain info, Automated has
        // no image, and Dynamic is given null as its last argument.
        return when (json.widgetType) {
            "ranked" -> HomeItem.Ranked(json.slug, json.title, json.subtitle, image, children, info, analytics)
            "dynamic" -> HomeItem.Dynamic(
                json.slug, json.title, json.subtitle, children, info, analytics, context, image, json.userName, null
            )
            "editorial" -> HomeItem.Editorial(json.slug, json.title, json.subtitle, children, info, analytics, context, image)
            "automated" -> HomeItem.Automated(json.slug, json.title, json.subtitle, children, info, analytics, context)
            "grid" -> HomeItem.Grid(json.slug, json.title, json.subtitle, image, children, analytics)
            else -> HomeItem.Unknown(json.widgetType)
        }
    }

    /**
     * For product_card and grid_product, the fields marked with !! must be present; if one is
     * null, a NullPointerException is thrown and the whole page fails to map.
     */
    private fun mapChild(json: HomeSubItemJson, index: Int, analytics: HomeTabAnalyticsDataResponse): ProductItem {
        // A ranked card's data sits under card, and that object must not be null for a
        // ranked_card.
        val ranked = json.card
        return when (json.widgetType) {
            "product_card" -> ProductItem.ProductCard(
                json.productId!!, json.title!!, json.designerName!!, json.slug!!, json.image!!, json.price!!,
                json.nudgeType, json.salePrice, json.isPinned ?: false, json.freeShipping ?: false, json.discount,
                analytics
            )
            "ranked_card" -> ProductItem.RankedCard(
                ranked!!.productId, index + 1, ranked.title, ranked.designerName, ranked.slug, ranked.image,
                ranked.price, ranked.nudgeType, ranked.salePrice, ranked.isPinned, analytics
            )
            "grid_product" -> ProductItem.GridProduct(json.productId!!, json.title!!, json.slug!!, json.imageUrl!!, analytics)
            else -> ProductItem.Unknown(json.widgetType)
        }
    }

    private companion object {
        /**
         * The origin feed type written into every widget's analytics.
         */
        const val ORIGIN_FEED_TYPE = "for_you"
    }
}
