package pin

/**
 * Carries the hosting feed view (owner) to the product cards; feed.ui.PinClickAction sends the
 * pin tap to its view model.
 */
class PinListener(val owner: Any)
