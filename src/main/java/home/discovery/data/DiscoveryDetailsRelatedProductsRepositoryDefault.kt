/*
 * Fetches related products for a discovery detail page through UserListRelatedProductsApi and
 * turns a successful body into product cards with DiscoveryDetailsMapper. An unsuccessful HTTP
 * response, an IOException or a JsonSyntaxException each yields DiscoveryDetailsPageState.Loading.
 * Callers therefore never get an error state from this path, only Loading or the mapped cards.
 */
package home.discovery.data

import com.google.gson.JsonSyntaxException
import discovery2.DiscoveryDetailsPageState
import java.io.IOException
import discoverydetails.DiscoveryDetailsMapper
import app.userlists.api.UserListRelatedProductsApi

class DiscoveryDetailsRelatedProductsRepositoryDefault(
    private val api: UserListRelatedProductsApi,
    private val mapper: DiscoveryDetailsMapper
) : DiscoveryRelatedProductsRepository {

    override suspend fun getDiscoveryRelatedProducts(
        type: String,
        catalog: String,
        key: String,
        productId: Int
    ): DiscoveryDetailsPageState =
        try {
            val relatedProductsResponse = api.fetchRelatedProducts(type, catalog, key, productId)
            if (relatedProductsResponse.isSuccessful)
                mapper.toProductCards(relatedProductsResponse.body()!!)
            else
                DiscoveryDetailsPageState.Loading
        } catch (e: IOException) {
            DiscoveryDetailsPageState.Loading
        } catch (e: JsonSyntaxException) {
            DiscoveryDetailsPageState.Loading
        }
}
