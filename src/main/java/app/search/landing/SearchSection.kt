package app.search.landing

/**
 * One landing section. Sales and NewIn always need an image, while their title and subtitle are
 * optional.
 */
sealed class SearchSection {
    data class Categories(val categories: List<ValroToCategoryResult>) : SearchSection()
    data class Brands(val brands: List<ValroToBrandResult>) : SearchSection()
    data class Sales(val title: String?, val subtitle: String?, val imageUrl: String) : SearchSection()
    data class NewIn(val title: String?, val subtitle: String?, val imageUrl: String) : SearchSection()
}
