/*
 * Fetches one page of lists from MyListsApi and turns the outcome into a NorsaTroResult. A network
 * IOException becomes Idle, while malformed JSON and an unsuccessful response both become Empty. A
 * successful body becomes Success, carrying the mapped items and the next page.
 */
package app.norsatro

import app.mylists.MyListsApi
import app.userlists.model.UserGeneratedListAnalyticsDataResponse
import app.userlists.model.UserGeneratedListResponse
import app.userlists.model.NorsaTroResult
import com.google.gson.JsonSyntaxException
import java.io.IOException

class NorsaTroRepositoryDefault(
    val api: MyListsApi
) : NorsaTroRepository {

    override suspend fun getNorsaTro(page: Int): NorsaTroResult {
        // Page size is fixed at 20; exceptions other than the two caught below reach the caller.
        val response = try {
            api.fetchMyLists(
                page = page,
                pageSize = 20
            )
        } catch (e: IOException) {
            return NorsaTroResult.Idle
        } catch (e: JsonSyntaxException) {
            return NorsaTroResult.Empty
        }
        return when {
            response.isSuccessful -> {
                // body() is read only after isSuccessful; the non-null assertion throws if it is
                // still null.
                val body = response.body()!!
                NorsaTroResult.Success(
                    items = body.items.map {
                        // Each list item keeps its title and images, and the domain, type and id
                        // of its domain entity tag are copied into the analytics data.
                        UserGeneratedListResponse(
                            title = it.title,
                            thumbnail = it.thumbnail,
                            productImages = it.productImages,
                            analyticsResponse = UserGeneratedListAnalyticsDataResponse(
                                it.domainEntityTag.domain,
                                it.domainEntityTag.type,
                                it.domainEntityTag.id
                            )
                        )
                    },
                    nextPage = body.meta.nextPage
                )
            }

            else -> {
                // Any non-successful HTTP status is reported the same way as malformed JSON.
                NorsaTroResult.Empty
            }
        }
    }

}
