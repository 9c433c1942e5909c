/*
 * Identifies a list for analytics by domain, type and id, the same values UserListApi takes in its
 * path.
 */
package app.userlists.model

data class UserGeneratedListAnalyticsDataResponse(
    val domain: String,
    val type: String,
    val id: String,
)
