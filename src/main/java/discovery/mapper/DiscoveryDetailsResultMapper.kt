package discovery.mapper

import discovery2.DiscoveryDetailsAnalyticsDataResponse
import product.DiscoveryDetailsAnalyticsDataResult

/**
 * The discovery details use case's mapper: the nudge badge numbers, and the analytics data as the
 * screen's results carry them.
 */
class DiscoveryDetailsResultMapper : DiscoveryRelatedProductResultMapper() {

    fun mapAnalyticsData(data: DiscoveryDetailsAnalyticsDataResponse) = DiscoveryDetailsAnalyticsDataResult(
        data.name, data.isAutomated, data.originFeedType, data.referrerFeedType, data.productsCount
    )
}
