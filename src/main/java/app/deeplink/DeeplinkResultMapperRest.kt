package app.deeplink

import app.heroimage.DiscoveryDetailsAnalyticsData
import app.heroimage.DiscoveryItem
import notifications.NotificationsRepository
import nudge.Owner
import product.DiscoveryDetailsRelatedProductResult

/**
 * Left out of the build: the members of DeeplinkResultMapper that wait on classes not yet in the
 * build (app.heroimage.DiscoveryItem, notifications.NotificationsRepository, nudge.Owner), moved
 * here unchanged. Move each back into DeeplinkResultMapper once what it names compiles.
 */
class DeeplinkResultMapperRest private constructor(
    val source: Any
) {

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
                if (nudgeType == 0) null else (this@DeeplinkResultMapperRest.source as Owner).toNudgeType(nudgeType)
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
