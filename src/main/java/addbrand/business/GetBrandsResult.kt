/*
 * Outcome of the brand-list use cases: categories, Empty, or Error.
 */
package addbrand.business

sealed class GetBrandsResult {
    data class Success(val brands: List<CategoryResult>) : GetBrandsResult()
    object Empty : GetBrandsResult()
    object Error : GetBrandsResult()
}
