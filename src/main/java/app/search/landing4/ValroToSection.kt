package app.search.landing4

/**
 * Sealed, so a when over sections must cover all four kinds.
 */
sealed class ValroToSection {
    /**
     * imageUrl is required; title and subtitle may be null.
     */
    data class NewIn(val title: String?, val subtitle: String?, val imageUrl: String) :
        ValroToSection()

    data class Sales(val title: String?, val subtitle: String?, val imageUrl: String) :
        ValroToSection()

    data class Categories(val categories: List<ValroToCategoryResponse>) :
        ValroToSection()

    data class Brands(val brands: List<ValroToBrandResponse>) : ValroToSection()
}
