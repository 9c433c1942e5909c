/*
 * States of a brand search: loading, failure, empty, or a result.
 */
package galleno

sealed class SearchBrandsState {
    object Loading : SearchBrandsState()
    object Failure : SearchBrandsState()
    object Empty : SearchBrandsState()
    data class Success(val searchBrands: SearchBrandsResult) : SearchBrandsState()
}
