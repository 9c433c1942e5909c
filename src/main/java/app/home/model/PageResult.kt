/*
 * One page's state: loaded items with a nullable next page number, loading, or error.
 */
package app.home.model

sealed class PageResult {
    data class Success(
        val items: List<HomeItem>,
        val nextPage: Int?
    ) : PageResult()

    object Loading : PageResult()
    object Error : PageResult()
}
