/*
 * Brand model without JSON mapping; setBrandFollowed copies its name, slug and imageUrl.
 */
package app.brands

data class BrandResponse(
    val name: String,
    val slug: String,
    val imageUrl: String,
    val following: Boolean
)
