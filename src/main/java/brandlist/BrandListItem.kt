/*
 * Models the rows of a brand list: a letter section heading, or a brand with its slug, type,
 * follow state and follow label.
 */
package brandlist

sealed class BrandListItem {
    data class SectionItem(
        val letter: String
    ) : BrandListItem()

    data class BrandItem(
        val name: String,
        val slug: String,
        val type: String,
        val isFollowed: Boolean,
        val followLabel: String
    ) : BrandListItem()
}
