/*
 * Hero image URL with its width, height and an optional credit line.
 */
package discovery2

data class HeroImageResponse(
    val url: String,
    val width: Int,
    val height: Int,
    val credit: String?,
)
