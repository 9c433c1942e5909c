/*
 * Loads discovery details through UserListApi.fetchUserLists and maps a successful body with
 * DiscoveryDetailsMapper.toDiscoveryDetails. An unsuccessful HTTP response and malformed JSON both
 * give DiscoveryDetailsState.Loading, while an IOException gives Failure.
 */
package home.discovery.data

import com.google.gson.JsonSyntaxException
import discovery2.DiscoveryDetailsState
import discoverydetails.DiscoveryDetailsMapper
import java.io.IOException
import app.userlists.api.UserListApi

class DiscoveryDetailsRepositoryDefault(
    private val api: UserListApi,
    private val mapper: DiscoveryDetailsMapper
) : DiscoveryDetailsRepository {

    override suspend fun getDiscoveryDetails(
        type: String,
        catalog: String,
        key: String,
        productId: Int
    ): DiscoveryDetailsState =
        try {
            val productCardsResponse = api.fetchUserLists(type, catalog, key, productId)
            if (productCardsResponse.isSuccessful) {
                val detail = productCardsResponse.body()!!
                mapper.toDiscoveryDetails(detail)
            } else {
                DiscoveryDetailsState.Loading
            }
        } catch (e: IOException) {
            // Only transport errors become Failure here, whereas the related-products repository
            // maps the same exception to Loading.
            DiscoveryDetailsState.Failure
        } catch (e: JsonSyntaxException) {
            DiscoveryDetailsState.Loading
        }
}
