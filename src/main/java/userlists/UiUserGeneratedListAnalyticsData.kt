/*
 * Identifies a user-generated list for analytics by its domain, type and id.
 */
package userlists

data class UiUserGeneratedListAnalyticsData(
    val domain: String,
    val analyticsType: String,
    val id: String
)
