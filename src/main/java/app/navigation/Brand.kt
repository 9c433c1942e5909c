/*
 * Holds a brand's profile data as an immutable value; only description may be null, and
 * followersCount is a String.
 */
package app.navigation

data class Brand(
    val name: String,
    val slug: String,
    val description: String?,
    val descriptionTitle: String,
    val brandType: String,
    val following: Boolean,
    val followersCount: String,
    val profileImage: String,
    val brandInitials: String,
    val coverImage: String,
    val shareUrl: String
)
