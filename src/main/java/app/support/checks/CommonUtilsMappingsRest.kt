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
