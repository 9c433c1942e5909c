/*
 * Holds a hero image's url, its width and height, and an optional credit.
 */
package product

data class HeroImageResult(val url: String,
                           val width: Int,
                           val height: Int,
                           val credit: String?)
