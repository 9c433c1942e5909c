/*
 * Brand model: name, slug, image URL and follow flag, unannotated.
 */
package addbrand.data

data class BrandResponse(
    val name: String,
    val slug: String,
    val imageUrl: String,
    val following: Boolean,
)
