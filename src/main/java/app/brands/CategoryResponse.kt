/*
 * Category model without JSON mapping, holding BrandResponse items instead of API ones.
 */
package app.brands

data class CategoryResponse(
    val name: String?,
    val showMore: Int?,
    val brands: List<BrandResponse>
)
