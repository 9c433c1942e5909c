/*
 * Plain model of one followed brand, with no JSON mapping; profileImage may be null.
 */
package app.following.data

data class FollowingBrandResponse(
        val name: String,
        val slug: String,
        val brandType: String,
        val profileImage: String?
)
