/*
 * Page state that is either Loading or a Success holding related products and a nullable next page
 * number.
 */
package discovery2

sealed class DiscoveryDetailsPageState {
    object Loading : DiscoveryDetailsPageState()
    data class Success(
        val title: String,
        val nextPage: Int?,
        val productCount: Int,
        val items: List<DiscoveryDetailsRelatedProductResponse>,
    ) : DiscoveryDetailsPageState()
}
