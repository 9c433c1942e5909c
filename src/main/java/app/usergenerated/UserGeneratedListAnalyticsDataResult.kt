/*
 * Analytics identifiers for one user-generated list; type defaults to "user_generated".
 */
package app.usergenerated

data class UserGeneratedListAnalyticsDataResult(
    val domain: String,
    val type: String = "user_generated",
    val id: String
)
