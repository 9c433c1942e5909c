/*
 * Commands for the gallery screen: close it, with or without a transition, or jump to a page
 * position.
 */
package app.gallery

sealed class ImageGalleryEvent {

    data class Close(val showClosingTransition: Boolean) : ImageGalleryEvent()
    data class ScrollToItem(val position: Int) : ImageGalleryEvent()
}
