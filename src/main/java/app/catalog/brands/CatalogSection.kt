/*
 * Sealed catalog rows: a named section header, or a brand entry with its follow status.
 */
package app.catalog.brands

sealed class CatalogSection {
    data class BrandSection(val sectionName: String) : CatalogSection()
    data class BrandItem(
        val name: String,
        val slug: String,
        val type: String,
        val isFollowed: Boolean,
    ) : CatalogSection()
}
