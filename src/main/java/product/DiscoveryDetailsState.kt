/*
 * Describes the states of a discovery details screen: three singleton states without fields, or
 * Success with the loaded data.
 */
package product

sealed class DiscoveryDetailsState{
    object Empty : DiscoveryDetailsState()
    object Loading : DiscoveryDetailsState()
    object Error : DiscoveryDetailsState()
    /**
     * productCount is stored apart from products, so it need not equal products.size.
     */
    data class Success(val title: String,
                       val subtitle: String?,
                       val image: HeroImageResult?,
                       val productCount: Int,
                       val products: List<Card2>,
                       val analyticsData: DiscoveryDetailsAnalyticsDataResult,
                       val nextPage: Int?) : DiscoveryDetailsState()

}
