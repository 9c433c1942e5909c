/*
 * Holds the display fields of one followed brand, as built from repository data.
 */
package follow.brands

data class FollowingBrandResult(
    val name: String,
    val slug: String,
    val brandType: String,
    val profileImage: String?
)
