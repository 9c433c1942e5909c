/*
 * UI model of a user-generated list; productImages can be null, not only empty.
 */
package userlists

data class UiUserGeneratedList(
    val title: String,
    val productImages: List<String>?,
    val descriptionText: String,
    val analyticsData: UiUserGeneratedListAnalyticsData
)
