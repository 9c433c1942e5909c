/*
 * Screen states for discovery details: Loading, Failure and Empty carry no data, while Success
 * holds the header, cards, analytics and a nullable next page number.
 */
package discovery2

sealed class DiscoveryDetailsState {
    object Loading : DiscoveryDetailsState()
    object Failure : DiscoveryDetailsState()
    object Empty : DiscoveryDetailsState()
    data class Success(
        val title: String,
        val subtitle: String?,
        val image: HeroImageResponse?,
        val productCount: Int,
        val products: List<DiscoveryCard>,
        val analyticsData: DiscoveryDetailsAnalyticsDataResponse,
        val nextPage: Int?,
    ) : DiscoveryDetailsState()
}
