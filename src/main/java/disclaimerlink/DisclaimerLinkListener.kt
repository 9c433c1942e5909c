package disclaimerlink

/**
 * Carries the hosting feed view (owner) to the disclaimer banner; feed.ui.DisclaimerLinkSpan sends
 * the link tap to its view model.
 */
class DisclaimerLinkListener(val owner: Any)
