/*
 * Business-layer brand with its display data and whether the user follows it.
 */
package addbrand.business

data class BrandResult(
    val name: String,
    val slug: String,
    val imageUrl: String,
    val following: Boolean,
)
