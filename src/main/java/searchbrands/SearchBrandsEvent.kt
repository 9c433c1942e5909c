package searchbrands

import app.filters2.AdvancedFilters

/** What the search designers screen does once: open a designer's or a query's feed, or show a message. */
sealed class SearchBrandsEvent {
    data class OpenBrandFeed(val slug: String, val type: String) : SearchBrandsEvent()
    data class OpenQueryFeed(val query: String, val filters: List<AdvancedFilters>) : SearchBrandsEvent()
    data class ShowError(val message: String) : SearchBrandsEvent()
}
