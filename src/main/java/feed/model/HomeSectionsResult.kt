/*
 * Represents a home sections load as paged success, loading or error.
 */
package feed.model

sealed class HomeSectionsResult {
    data class Success(
        val items: List<HomeSection>,
        val nextPage: Int?
    ) : HomeSectionsResult()

    object Loading : HomeSectionsResult()

    object Error : HomeSectionsResult()

}
