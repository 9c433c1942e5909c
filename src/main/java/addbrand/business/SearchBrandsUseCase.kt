/*
 * Contract for running a brand autosuggest search for a query string.
 */
package addbrand.business

interface SearchBrandsUseCase {
    suspend operator fun invoke(query: String): SearchBrandsOutcome
}
