/*
 * Pairs a size notification's message with whether that size is pinned.
 */
package app.productdetails2

data class SizeNotificationContent(
    val isSizePinned: Boolean,
    val message: String
)
