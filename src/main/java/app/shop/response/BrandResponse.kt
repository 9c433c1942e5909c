/*
 * Brand display and follow data, filled field for field from BrandApiResponse by toBrandResponse.
 */
package app.shop.response

data class BrandResponse(
    val name: String,
    val slug: String,
    val description: String?,
    val brandType: String,
    val following: Boolean,
    val followersCount: Long,
    val profileImage: String,
    val coverImage: String,
    val shareUrl: String
)
