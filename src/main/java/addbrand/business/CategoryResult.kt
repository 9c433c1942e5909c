/*
 * Named group of brands; name and showMore may be null.
 */
package addbrand.business

data class CategoryResult(
    val name: String?,
    val showMore: Int?,
    val brands: List<BrandResult>,
)
