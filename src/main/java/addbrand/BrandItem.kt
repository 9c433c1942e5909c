/*
 * Models the brand list's rows: a category separator, a followable brand, and a more-like-this
 * row.
 */
package addbrand

sealed class BrandItem {
  data class BrandSeparator(
      val categoryName: String
  ) : BrandItem()

  /**
   * following is a var so the flag can change in place; onNextClicked reads it to count followed
   * brands.
   */
  data class Brand(
      val categoryName: String,
      val name: String,
      val brandInitials: String,
      val slug: String,
      val imageUrl: String,
      var following: Boolean
  ) : BrandItem()

  data class MoreLikeThis(
      val categoryName: String,
      val showMore: Int?
  ) : BrandItem()
}
