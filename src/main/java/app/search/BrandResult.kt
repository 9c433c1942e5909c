/*
 * Holds one brand's profile data for search; description is the only field that may be null.
 */
package app.search

data class BrandResult(
    val name: String,
    val slug: String,
    val description: String?,
    val brandType: String,
    val following: Boolean,
    val followersCount: Long,
    val profileImage: String,
    val coverImage: String,
    val shareUrl: String,
)
