/*
 * Holds one recent search entry: the query, its display title and optional subtitle, and the
 * filters applied with it.
 */
package search.model

import app.filters2.AdvancedFilterResponse

data class RecentSearchResponse(
    val query: String,
    val type: RecentSearchType,
    val title: String,
    val subtitle: String?,
    val filters: List<AdvancedFilterResponse>
) {
    /**
     * A closed set of search kinds that says whether the entry refers to a user, a brand or a
     * product.
     */
    sealed interface RecentSearchType {
        object UserType : RecentSearchType
        object BrandType : RecentSearchType
        object ProductType : RecentSearchType
    }
}
