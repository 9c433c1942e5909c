package app.ui.hilt

/**
 * Receives carousel image changes; CarouselScrollListener passes a one-based index.
 */
interface ProductImageListener {

    /**
     * Called every time an image from a carousel is fully swiped (only one image will be visible at
     * any given time)
     *
     * @param index index of visible image in the carousel
     * @param imageUrl image path
     */
    fun onImageChanged(index: Int, imageUrl: String)
}
