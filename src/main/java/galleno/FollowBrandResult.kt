/*
 * Outcome of a follow toggle: updated categories, empty, or failure.
 */
package galleno

sealed class FollowBrandResult {
    data class Success(val updatedGalleNo: List<CategoryResult>) : FollowBrandResult()
    object Empty : FollowBrandResult()
    object Failure : FollowBrandResult()
}
