/*
 * Builds the discovery screens' states from the discovery JSON. toDiscoveryDetails returns Empty
 * when there are no items. Otherwise it reads the header fields and builds one analytics object,
 * which every card and the result share. It then maps each item's card by its widget type.
 * toProductCards maps a page of related products under its own analytics object, and the two
 * methods share no state.
 */
package discoverydetails

import app.productjson.DiscoveryDetailsJson
import app.productjson.DiscoveryDetailsRelatedProductsJson
import discovery2.DiscoveryCard
import discovery2.DiscoveryDetailsAnalyticsDataResponse
import discovery2.DiscoveryDetailsPageState
import discovery2.DiscoveryDetailsRelatedProductAnalyticsDataResponse
import discovery2.DiscoveryDetailsRelatedProductResponse
import discovery2.DiscoveryDetailsState
import discovery2.HeroImageResponse

/**
 * Turns the discovery endpoints' JSON into the repositories' results: a discovery's details with
 * its cards, and a page of its related products.
 */
class DiscoveryDetailsMapper {

    fun toDiscoveryDetails(details: DiscoveryDetailsJson): DiscoveryDetailsState {
        // An empty item list returns Empty at once, so no title or hero image is kept even when
        // the JSON has them.
        if (details.items.isEmpty()) return DiscoveryDetailsState.Empty

        val title = details.title
        val description = details.subtitle
        // The hero image is null when the JSON has no image; its credit is the image's source.
        val heroImage = details.image?.let {
            HeroImageResponse(
                url = it.imageUrl,
                width = it.size.width,
                height = it.size.height,
                credit = it.source,
            )
        }

        // Counts all items, including those with no card or of an unknown type: 5 items, one
        // without a card, still give 5 here and "5" in the analytics.
        val totalItems = details.items.size
        val analytics = DiscoveryDetailsAnalyticsDataResponse(
            name = title,
            isAutomated = details.isAutomated,
            productsCount = details.items.size.toString()
        )

        val cards = mutableListOf<DiscoveryCard>()
        // A ranked card is taken before the plain product card. Items with neither are skipped,
        // but the index still advances, so a ranked card's position is its place among all items
        // (index 2 gives position 3).
        details.items.forEachIndexed { index, item ->
            val card = item.rankedCard?.productCard ?: item.productCard

            card?.let {
                // The widget type matches in any letter case. Product and ranked cards need id,
                // title, designer, slug, image and price, as !! throws on null. A "0%" discount
                // becomes null, and unknown types are kept as Unknown.
                cards.add(
                    when (it.widgetType.lowercase()) {

                        "product_card" -> DiscoveryCard.ProductCard(
                            id = it.productId!!,
                            name = it.title!!,
                            designer = it.designerName!!,
                            slug = it.slug!!,
                            image = it.image!!,
                            price = it.price!!,
                            salePrice = it.salePrice,
                            liked = it.isPinned ?: false,
                            freeShipping = it.freeShipping ?: false,
                            discountPercentage = it.discount.takeUnless { d -> d == "0%" },
                            analyticsData = analytics,
                            nudgeType = it.nudgeType
                        )

                        "ranked_card" -> DiscoveryCard.RankedCard(
                            id = it.productId!!,
                            position = index + 1,
                            name = it.title!!,
                            designer = it.designerName!!,
                            slug = it.slug!!,
                            image = it.image!!,
                            price = it.price!!,
                            salePrice = it.salePrice,
                            liked = it.isPinned ?: false,
                            analyticsData = analytics,
                            nudgeType = it.nudgeType
                        )

                        "image_card" -> DiscoveryCard.ImageCard(image = it.imageUrl!!)

                        else -> DiscoveryCard.Unknown(widgetType = it.widgetType)
                    }
                )
            }
        }

        // nextPage comes from the paging info and is passed on unchanged.
        return DiscoveryDetailsState.Success(
            title = title,
            subtitle = description,
            image = heroImage,
            productCount = totalItems,
            products = cards,
            analyticsData = analytics,
            nextPage = details.pagingInfo.nextPage
        )
    }

    // A page of related products; the analytics data count the products of this page.
    fun toProductCards(json: DiscoveryDetailsRelatedProductsJson): DiscoveryDetailsPageState {
        val analytics = DiscoveryDetailsRelatedProductAnalyticsDataResponse(
            name = json.title,
            isAutomated = json.isAutomated,
            productsCount = json.products.size.toString()
        )
        return DiscoveryDetailsPageState.Success(
            title = json.title,
            nextPage = json.meta.nextPage,
            productCount = json.meta.productCount,
            items = json.products.map { it.productCard }.map {
                // The fields are passed by position, so their order must follow the response's
                // constructor; every item carries the same page analytics.
                DiscoveryDetailsRelatedProductResponse(it.productID, it.designerName, it.slug, it.title, it.image,
                    it.price, it.onSale, it.salePrice, it.isPinned, it.widgetType, it.freeShipping, it.discount,
                    analytics, it.nudgeType)
            }
        )
    }
}
