/*
 * One recent search entry: the query, its kind, a display title and an optional subtitle, plus the
 * advanced filters that went with it.
 */
package app.search.result

import app.filters2.AdvancedFilterResponseResult

data class RecentSearchResult(
        val query: String,
        val type: RecentSearchKind,
        val title: String,
        val subtitle: String?,
        val filters: List<AdvancedFilterResponseResult>
) {
    /**
     * A closed set of three kinds, so a when over it can be exhaustive without an else branch.
     */
    sealed interface RecentSearchKind {
        object ProfileSearchKind : RecentSearchKind
        object BrandSearchKind : RecentSearchKind
        object TermSearchKind : RecentSearchKind
    }
}
