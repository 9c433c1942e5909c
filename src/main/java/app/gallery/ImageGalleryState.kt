/*
 * Snapshot of the gallery's images, its displayed and original indexes, its count label and its
 * scroll flag.
 */
package app.gallery

data class ImageGalleryState(
    val images: List<String>,
    val displayedImageIndex: Int,
    val originalImageIndex: Int,
    val imageCountLabel: String,
    val scrollEnabled: Boolean
)
