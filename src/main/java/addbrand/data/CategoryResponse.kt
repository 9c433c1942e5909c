/*
 * A brand category for callers: name, show-more count, and brands.
 */
package addbrand.data

data class CategoryResponse(
    val name: String?,
    val showMore: Int?,
    val brands: List<BrandResponse>
)
