/*
 * Query for one wishlist page, with its view, selected filters and an optional page size.
 */
package wishlist2

import app.filters2.AdvancedFilterResponse

data class WishlistRequest(
    val page: Int,
    val view: String,
    val selectedFilters: List<AdvancedFilterResponse>,
    val pageSize: Int?
)
