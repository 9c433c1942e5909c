package discoveryrepository

import app.heroimage.DiscoveryDetailsAnalyticsData
import product.DiscoveryDetailsAnalyticsDataResult

/**
 * The discovery details screen's analytics data, under the feed type the screen was opened from.
 */
class DiscoveryRepository {

    fun toAnalyticsData(data: DiscoveryDetailsAnalyticsDataResult, originFeedType: String) =
        DiscoveryDetailsAnalyticsData(data.name, data.isAutomated, originFeedType, data.referrerFeedType, data.productsCount)
}
