package productmapping

import app.heroimage.DiscoveryDetailsAnalyticsData
import app.heroimage.DiscoveryItem
import app.search.NudgeType
import product.DiscoveryDetailsRelatedProductResult

/**
 * Turns a discovery's related product into the product card the details screen shows.
 */
class DiscoverProductMapper {

    fun map(product: DiscoveryDetailsRelatedProductResult): DiscoveryItem = with(product.analyticsDataResult) {
        DiscoveryItem.ProductCard(
            product.id,
            product.title,
            product.designerName,
            product.slug,
            product.image,
            product.price,
            product.salePrice,
            product.isPinned,
            product.freeShipping,
            product.discountPercentage,
            DiscoveryDetailsAnalyticsData(name, isAutomated, originFeedType, referrerFeedType, productsCount),
            nudgeType(product.nudgeType)
        )
    }

    // The badge numbers (0: none, 1: out of stock, 2: low stock, 3: on sale, 4: trending) as the
    // product feeds show them.
    fun nudgeType(code: Int): NudgeType? = when (code) {
        1, 2 -> NudgeType.RESTOCK
        3 -> NudgeType.SALE
        4 -> NudgeType.NONE
        else -> null
    }
}
