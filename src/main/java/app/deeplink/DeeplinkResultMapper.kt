package app.deeplink

import app.analytics2.CompositeAnalyticsTracker
import app.heroimage.DiscoveryDetailsAnalyticsData
import app.heroimage.DiscoveryItem
import notifications.NotificationsRepository
import nudge.Owner
import product.DiscoveryDetailsRelatedProductResult

/**
 * `source` holds whichever dependency the chosen constructor received, so members that cast it
 * only work for matching instances.
 */
class DeeplinkResultMapper private constructor(
    val source: Any
) {

    constructor(tracker: CompositeAnalyticsTracker) : this(source = tracker)

    fun transform(result: DiscoveryDetailsRelatedProductResult) =
        result.run {
            val discoveryDetailsAnalyticsData = DiscoveryDetailsAnalyticsData(
                discoveryName = analyticsDataResult.name,
                customFeedType = analyticsDataResult.originFeedType,
                discoveryFeedType = analyticsDataResult.referrerFeedType,
                isPlp = analyticsDataResult.isAutomated,
                productPosition = analyticsDataResult.productsCount
            )
            // A nudge type of 0 means none. Any other value casts `source` to Owner, which only
            // succeeds for instances built with the Owner constructor.
            val nudgeTypeInternal =
                if (nudgeType == 0) null else (this@DeeplinkResultMapper.source as Owner).toNudgeType(nudgeType)
            DiscoveryItem.ProductCard(
                id,
                title,
                designerName,
                slug,
                image,
                price,
                salePrice,
                isPinned,
                freeShipping,
                discountPercentage,
                discoveryDetailsAnalyticsData,
                nudgeTypeInternal
            )
        }

    constructor(repository: NotificationsRepository) : this(source = repository)

    constructor(owner: Owner) : this(source = owner)
}
