/*
 * One user-generated list's title, nullable product image strings and its analytics data.
 */
package app.usergenerated

data class UserGeneratedListResult(
    val title: String,
    val productImages: List<String>?,
    val analyticsResult: UserGeneratedListAnalyticsDataResult,
)
