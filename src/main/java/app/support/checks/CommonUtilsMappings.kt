/*
 * Converts result models into the list and card models the feed screens show. buildFilteredList
 * turns the active filters into pills, then drops groups of pills depending on the search target.
 * mapToViewItems copies wishlist items field by field, deriving the price visibility and the
 * nudge. toSubscriptionModel encodes a list product's nudge as an int: 0 for none, and the enum
 * ordinal plus one otherwise, the same code mapToViewItems decodes.
 */
package app.support.checks

import app.feed.listeners.FeedPillUI
import app.filters2.AdvancedFilterResponseResult
import app.filters2.SearchTarget
import app.search.ProductResult
import app.feed.listeners.toFeedPills
import app.filters2.toFilterModel
import app.util2.StringResolver
import app.wishlist.WishlistItemNudgeType as NudgeType
import app.wishlist5.WishlistItemResult as WishlistItem
import app.ugl.feed.UglProductResult
import ugl.feed.UglFeedUi
import wishlist.PriceInfo
import wishlist.UiPriceInfo
import wishlist.WishlistUiEntry

// The feed mapping of CommonUtils (moved out of CommonUtils.kt): it needs the screens' UI models,
// the shared helpers in CommonUtils.kt do not.

fun CommonUtils.Companion.buildFilteredList(target: SearchTarget, strings: StringResolver, filters: List<AdvancedFilterResponseResult>, products: List<ProductResult>): ArrayList<FeedPillUI> {
    // One on-sale product anywhere in the results is enough to pass true to toFeedPills.
    val onSale = products.any { it.onSale }
    // Only active filters that are not pre-filters become pills.
    val validFilters = filters.filter { it.active && !it.preFilter }
    val data = validFilters.map { it.toFilterModel().type }
    var list: ArrayList<FeedPillUI> = data.toFeedPills(strings, onSale)
    // Targets not named below keep every pill.
    when (target) {
        is SearchTarget.NewIn, is SearchTarget.SearchDesigner, is SearchTarget.SearchRetailer -> {
            list = excludeBrands(list)
        }
        is SearchTarget.Discount -> {
            list = excludeSale(list)
        }
        is SearchTarget.Sales -> {
            // Sales targets drop both sale and brand filter pills.
            list = excludeSale(list)
            // Runs on the list that excludeSale already returned, so both removals apply.
            list = excludeBrands(list)
        }
        else -> Unit
    }
    return list
}

/**
 * The output has the same length and order as the input.
 */
fun CommonUtils.Companion.mapToViewItems(items: List<WishlistItem>) = ArrayList<WishlistUiEntry.WishlistUiItem>().apply {
    addAll(
        items.map { item ->
            val id = item.productId
            val designerSlug = item.designerSlug
            val designerName = item.designerName
            val slug = item.slug
            val title = item.title
            val image = item.image
            val price = item.price
            // Both price infos are rebuilt as wishlist PriceInfo from the item's amount and
            // currency code.
            val priceInfo = item.priceInfo.let { info -> PriceInfo(info.amount, info.currencyCode) }
            val onSale = item.onSale
            val salePrice = item.salePrice
            val saleInfo = item.saleInfo.let { info -> PriceInfo(info.amount, info.currencyCode) }
            val discount = item.discount
            val isPinned = item.isPinned
            val inStock = item.inStock
            val freeShipping = item.freeShipping
            val category = item.category
            val subcategory = item.subcategory
            // Hidden only for an in-stock item with a non-empty discount other than "0%".
            // Otherwise the price info is shown.
            val priceInfoVis = if (discount.isNotEmpty() && "0%" != discount && item.inStock) {
                UiPriceInfo.Hidden
            } else {
                UiPriceInfo.Shown
            }
            // 0 means no nudge, otherwise the ordinal shifted by one
            val nudgeType = if (item.nudgeType != 0) {
                // Ordinals above 3 throw NoWhenBranchMatchedException.
                when (item.nudgeType - 1) {
                    0 -> NudgeType.OUT_OF_STOCK
                    1 -> NudgeType.LOW_STOCK
                    2 -> NudgeType.ON_SALE
                    3 -> NudgeType.TRENDING
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                null
            }
            // The arguments are positional, so they must follow WishlistUiItem's parameter order;
            // swapping two String fields would still compile.
            WishlistUiEntry.WishlistUiItem(id, designerSlug, designerName, slug, title, image, price, priceInfo, onSale, salePrice, saleInfo, discount, isPinned, inStock, freeShipping, category, subcategory, priceInfoVis, nudgeType)
        },
    )
}

/**
 * The arguments are positional and must follow UglProductCardUI's parameter order.
 */
fun CommonUtils.Companion.toSubscriptionModel(product: UglProductResult): UglFeedUi.UglProductCardUI {
    return UglFeedUi.UglProductCardUI(
        product.designerSlug,
        product.slug,
        product.image,
        product.price,
        product.salePrice,
        product.designerName,
        product.title,
        product.category,
        product.id,
        product.discount,
        product.isPinned,
        product.freeShipping,
        if (product.nudgeType != null) {
            // The same shift as the wishlist mapping: no nudge is 0, ordinals 0..3 become 1..4.
            when (product.nudgeType.ordinal) {
                // An enum constant with ordinal 4 or higher throws instead of getting a code.
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // 0 is the value that mapToViewItems reads as no nudge.
            0
        },
    )
}
