/*
 * Converts a discovery details analytics result into the analytics event model: the origin feed
 * type comes from the caller, and every other field is copied from the result.
 */
package analytics2

import app.heroimage.DiscoveryDetailsAnalyticsData
import product.DiscoveryDetailsAnalyticsDataResult

class AnalyticsEventFactory() {
    @JvmField
    var value: Any? = null

    /**
     * Stores the argument in the public field; the no-argument constructor leaves it null.
     */
    constructor(value: cw.a_2) : this() {
        this.value = value
    }

    companion object {
        @JvmStatic
        fun toAnalyticsEvent(
            analyticsData: DiscoveryDetailsAnalyticsDataResult,
            originFeedType: String
        ): DiscoveryDetailsAnalyticsData =
            DiscoveryDetailsAnalyticsData(
                name = analyticsData.name,
                originFeedType = originFeedType,
                referrerFeedType = analyticsData.referrerFeedType,
                isAutomated = analyticsData.isAutomated,
                productsCount = analyticsData.productsCount
            )
    }
}
