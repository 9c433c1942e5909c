/*
 * Paged item load states; Success holds items and a nullable next page.
 */
package app.wishlist5

sealed class PagedResult {
    object Loading : PagedResult()

    data class Success(
        val nextPage: Int?,
        val items: List<WishlistItemResult>
    ) : PagedResult()

    object Failed : PagedResult()
}
