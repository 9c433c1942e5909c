/*
 * GalleNo outcome: the updated category list, a failure, or loading in progress.
 */
package app.brands

sealed class GalleNoResult {
    data class Success(val updatedGalleNo: List<CategoryResponse>) : GalleNoResult()
    object GalleNoFailure : GalleNoResult()
    object GalleNoLoading : GalleNoResult()
}
