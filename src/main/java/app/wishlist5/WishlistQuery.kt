/*
 * Parameters for one wishlist page request; pageSize is nullable, unlike the page number and view.
 */
package app.wishlist5

import app.filters2.AdvancedFilters

data class WishlistQuery(
    val page: Int,
    val view: String,
    val selectedFilters: List<AdvancedFilters>,
    val pageSize: Int?
)
