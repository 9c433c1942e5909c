/*
 * Sealed set of search landing sections, so a when over them can be exhaustive without an else
 * branch.
 */
package app.search.landing4

sealed class ValroToSection {
    /**
     * New-in and sales sections have optional text but require an image URL.
     */
    data class NewInSection(val title: String?, val subtitle: String?, val imageUrl: String) :
        ValroToSection()

    data class SalesSection(val title: String?, val subtitle: String?, val imageUrl: String) :
        ValroToSection()

    data class CategoriesSection(val categories: List<ValroToCategoryResponse>) :
        ValroToSection()

    data class BrandsSection(val brands: List<ValroToBrandResponse>) : ValroToSection()
}
