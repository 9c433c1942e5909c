package app.ui.hilt

/**
 * What a carousel image's click is handed to: the screen showing the carousel, which
 * CarouselClickListener reads back from the image's holder.
 */
interface CarouselClickedListener
