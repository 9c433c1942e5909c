package galleno

/**
 * Search all brands for the given [term].
 */
interface SearchBrandsUseCase {

  /**
   * Called as a function; maps a search term to a SearchBrandsState.
   */
  suspend operator fun invoke(term: String): SearchBrandsState
}
