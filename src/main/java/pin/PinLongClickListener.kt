package pin

/**
 * Carries the hosting feed view (owner) to the product cards; feed.ui.PinLongClickAction sends the
 * long press to its view model.
 */
class PinLongClickListener(val owner: Any)
