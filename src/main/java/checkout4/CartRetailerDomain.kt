/*
 * Retailer model matching CartRetailerApi's fields, including the nullable description, without
 * serialization annotations.
 */
package checkout4

data class CartRetailerDomain(
    val name: String,
    val slug: String,
    val description: String?,
    val brandType: String,
    val following: Boolean,
    val followersCount: Int,
    val profileImage: String,
    val coverImage: String,
    val shareUrl: String,
)
