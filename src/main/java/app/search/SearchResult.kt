/*
 * Models search states as a sealed hierarchy, so a when over SearchResult can cover every case
 * without an else branch.
 */
package app.search

import app.filters2.AdvancedFilterResponse
import app.filters2.AdvancedFilterResponseResult
import app.filters2.PritaToResult

sealed class SearchResult {

    object Idle : SearchResult()

    object Loading : SearchResult()

    /**
     * Keeps filter and quick-filter lists without products; brand defaults to null.
     */
    data class Empty(
        val filters: List<AdvancedFilterResponseResult>,
        val pritaTo: List<PritaToResult>?,
        val quickFilters: List<AdvancedFilterResponseResult>,
        val brand: BrandResult? = null,
    ) : SearchResult()

    /**
     * Adds products, an optional title, pre-filters and required paging meta.
     */
    data class Success(
        val title: String?,
        val products: List<ProductResult>,
        val filters: List<AdvancedFilterResponseResult>,
        val pritaTo: List<PritaToResult>?,
        val quickFilters: List<AdvancedFilterResponseResult>,
        val preFilters: List<AdvancedFilterResponse>?,
        val brand: BrandResult?,
        val meta: MetaResult,
    ) : SearchResult()
}
