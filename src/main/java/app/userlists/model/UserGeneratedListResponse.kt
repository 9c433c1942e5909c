/*
 * One user-made list entry: a title, an optional thumbnail and product images, and its analytics
 * identifiers.
 */
package app.userlists.model

data class UserGeneratedListResponse(
    val title: String,
    val thumbnail: String?,
    val productImages: List<String>?,
    val analyticsResponse: UserGeneratedListAnalyticsDataResponse,
)
