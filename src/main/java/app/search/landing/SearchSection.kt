/*
 * Closed set of search landing sections. Two kinds carry result lists, and two carry an optional
 * title and subtitle with a required image URL.
 */
package app.search.landing

sealed class SearchSection {
    data class CategoriesSection(val categories: List<ValroToCategoryResult>) : SearchSection()
    data class BrandsSection(val brands: List<ValroToBrandResult>) : SearchSection()
    data class SalesSection(val title: String?, val subtitle: String?, val imageUrl: String) : SearchSection()
    data class NewInSection(val title: String?, val subtitle: String?, val imageUrl: String) : SearchSection()
}
