package app.support.checks

import app.ugl.feed.UglProductResult
import app.util.EnumOrdinals
import app.wishlist5.WishlistItem
import ugl.feed.FeedUi
import wishlist.PriceInfo
import wishlist.UiPriceInfo
import wishlist.WishlistUiEntry

// The wishlist and list mappings of CommonUtilsMappings.kt, kept here unchanged and left out of the
// build (listed in build-excludes.txt): they wait on the wishlist and list screens' models
// (app.wishlist5.WishlistItem, ugl.feed.FeedUi, EnumOrdinals), which other slices bring in. The
// feed's pill mapping stays in CommonUtilsMappings.kt.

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
            val priceInfo = item.priceInfo.let { info -> PriceInfo(info?.amount, info?.currencyCode) }
            val onSale = item.onSale
            val salePrice = item.salePrice
            val saleInfo = item.saleInfo.let { info -> PriceInfo(info?.amount, info?.currencyCode) }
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
                when (EnumOrdinals.ordinal(item.nudgeType)) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                0
            }
            WishlistUiEntry.WishlistUiItem(id, designerSlug, designerName, slug, title, image, price, priceInfo, onSale, salePrice, saleInfo, discount, isPinned, inStock, freeShipping, category, subcategory, priceInfoVis, nudgeType)
        },
    )
}

fun CommonUtils.Companion.toSubscriptionModel(product: UglProductResult): FeedUi.ProductCardUi {
    return FeedUi.ProductCardUi(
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
        if (product.nudgeType != 0) {
            // The same shift as the wishlist mapping: 0 stays 0, ordinals 0..3 become
            // 1..4, and others throw.
            when (EnumOrdinals.ordinal(product.nudgeType)) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            0
        },
    )
}
