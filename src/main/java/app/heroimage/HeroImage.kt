/*
 * Holds an image URL with its width, height and an optional credit.
 */
package app.heroimage

data class HeroImage(
    val url: String,
    val width: Int,
    val height: Int,
    val credit: String?,
)
