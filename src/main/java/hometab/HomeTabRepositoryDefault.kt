/*
 * Fetches one page of home items from the lists API and maps the body into a PageResult. Transport
 * errors and parse errors are turned into results instead of being thrown.
 */
package hometab

import com.google.gson.JsonSyntaxException
import app.home.model.PageResult
import java.io.IOException
import quavotix.api.ListsScreenApi
import mapping.HomeItemsMapper

class HomeTabRepositoryDefault(
    private val api: ListsScreenApi,
    private val mapper: HomeItemsMapper
) : HomeTabRepository {

    override suspend fun getHomeItems(pageLoaded: Int): PageResult {
        return try {
            val result = api.fetchListsPage(pageLoaded)
            if (result.isSuccessful) {
                // A successful response's body is passed to the mapper.
                mapper.map(result.body()!!)
            } else {
                // A non-successful HTTP status yields Loading, not Error.
                PageResult.Loading
            }
        } catch (e: IOException) {
            // Network IO failures are the only case that yields Error.
            PageResult.Error
        } catch (e: JsonSyntaxException) {
            // Malformed JSON yields Loading, the same as an HTTP error status.
            PageResult.Loading
        }
    }
}
