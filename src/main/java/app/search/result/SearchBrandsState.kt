/*
 * Search suggestion states: loading, empty and error singletons, or Success wrapping a
 * SearchBrandsResult.
 */
package app.search.result

sealed class SearchBrandsState {
    object SearchBrandsLoading : SearchBrandsState()
    object SearchBrandsEmpty : SearchBrandsState()
    object SearchBrandsError : SearchBrandsState()
    data class Success(val searchBrands: SearchBrandsResult) : SearchBrandsState()
}
