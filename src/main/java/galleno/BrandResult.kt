/*
 * Holds one brand's display data and whether the user follows it.
 */
package galleno

data class BrandResult(val name: String, val slug: String, val imageUrl: String, val following: Boolean)
