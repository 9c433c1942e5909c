/*
 * Implements b_2 by building an f0_2 from the held secureRandom and wrapping its output, together
 * with the generator itself, in j_2. A companion function copies five fields from an analytics
 * response into a result object.
 */
package app.productcard

import app.deeplink.j_2
import cw.a_2
import dz.b_2
import discovery2.DiscoveryDetailsAnalyticsDataResponse
import product.DiscoveryDetailsAnalyticsDataResult
import java.security.SecureRandom
import rz.f0_2

class SecureRandomFactory : b_2 {

    @JvmField
    var secureRandom: Any? = null

    constructor(source: a_2) {
        this.secureRandom = source
    }

    /**
     * This constructor leaves secureRandom null, so a() fails on its cast unless the field is set
     * first.
     */
    constructor()

    override fun a(): j_2 {
        val generatorV2 : f0_2
        generatorV2 = f0_2(secureRandom as SecureRandom)
        return j_2(generatorV2.a(), generatorV2)
    }

    companion object {
        fun toPayload(analytics: DiscoveryDetailsAnalyticsDataResponse): DiscoveryDetailsAnalyticsDataResult {
            return DiscoveryDetailsAnalyticsDataResult (
                name = analytics.name,
                isAutomated = analytics.isAutomated,
                originFeedType = analytics.originFeedType,
                referrerFeedType = analytics.referrerFeedType,
                productsCount = analytics.productsCount
            )
        }
    }
}
