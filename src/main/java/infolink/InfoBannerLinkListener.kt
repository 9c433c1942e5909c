package infolink

/**
 * Carries the hosting feed view (owner) to the info banner; feed.ui.InfoLinkSpan sends the link tap
 * to its view model.
 */
class InfoBannerLinkListener(val owner: Any)
