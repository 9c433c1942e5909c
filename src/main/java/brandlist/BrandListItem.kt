package brandlist

/**
 * A Section carries the letter that heads its group of Brand rows.
 */
sealed class BrandListItem {
    data class Section(
        val letter: String
    ) : BrandListItem()

    data class Brand(
        val name: String,
        val slug: String,
        val type: String,
        val isFollowed: Boolean,
        val followLabel: String
    ) : BrandListItem()
}
