/*
 * Search results are either a header or an item with a query, brand type, optional subtitle and
 * advanced filters.
 */
package search

import app.filters2.AdvancedFilters

sealed class SearchItem {

  data class Item(val title: String, val query: String, val type: SearchBrandType,
                  val subtitle: String?, val filters: List<AdvancedFilters>) : SearchItem()

  data class Header(val headerTitle: String) : SearchItem()

}
