/*
 * Holds the outcome of a discovery list: only Empty or Success, with no loading or error case.
 */
package product

sealed class DiscoveryState{
    object Empty : DiscoveryState()
    data class Success(val title: String,
                       val nextPage: Int?,
                       val productCount: Int,
                       val items: List<DiscoveryDetailsRelatedProductResult>) : DiscoveryState()

}
