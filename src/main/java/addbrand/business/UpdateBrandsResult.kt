/*
 * Outcome of a follow change: refreshed categories, Empty, or Error.
 */
package addbrand.business

sealed class UpdateBrandsResult {
    data class Success(val updatedBrands: List<CategoryResult>) : UpdateBrandsResult()
    object Empty : UpdateBrandsResult()
    object Error : UpdateBrandsResult()
}
