/*
 * Outcome of a brand search: suggestion data, Empty, NotFound, or Error.
 */
package addbrand.business

sealed class SearchBrandsOutcome {
    data class SearchBrands(val searchBrands: SearchBrandsResult) : SearchBrandsOutcome()
    object Empty : SearchBrandsOutcome()
    object NotFound : SearchBrandsOutcome()
    object Error : SearchBrandsOutcome()
}
