/*
 * Screen state for discovery details: loading flags, an empty flag, the items and the next page.
 */
package discovery

import app.heroimage.DiscoveryItem

data class DiscoveryDetailsState(
	val isLoading: Boolean,
	val emptyScreen: Boolean,
	val modules: List<DiscoveryItem>,
	val page: Int?,
	val loadingDiscoveryDetails: Boolean
)
