package app.catalog.brands

/**
 * Lists mix both kinds, and each BrandSection follows the items of its group.
 */
sealed class CatalogSection {
  data class BrandItem(
    val name: String,
    val slug: String,
    val type: String,
    val isFollowed: Boolean
  ) : CatalogSection()

  data class BrandSection(val sectionName: String) : CatalogSection()
}
