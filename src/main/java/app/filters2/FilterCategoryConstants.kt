package app.filters2

/**
 * The level an advanced filter is built with when the search landing opens a feed for one of its
 * categories (OnCategorySelected): brands, sizes, and every other kind as a category. The filters
 * response gives its own top-level filters level 1 (toFilterModel), which a category takes here.
 */
object FilterCategoryConstants {
    const val CATEGORY = 1
    const val BRAND = 2
    const val SIZE = 3
}
