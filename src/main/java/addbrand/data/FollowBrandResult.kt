/*
 * Outcome of a follow change; a success carries every stored category.
 */
package addbrand.data

sealed class FollowBrandResult {
    object NetworkError : FollowBrandResult()
    object Empty : FollowBrandResult()

    data class Success(val updatedBrands: List<CategoryResponse>) : FollowBrandResult()
}
