/*
 * Holds one brand's slug, name, type and follow flag from the repository.
 */
package brand.result

data class BrandResponse(
  val slug: String,
  val name: String,
  val type: String,
  val followed: Boolean
)
