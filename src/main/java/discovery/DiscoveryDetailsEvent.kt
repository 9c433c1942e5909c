/*
 * One-off events that the discovery details screen receives from the view model: product
 * navigation, snackbars, a toast and the save-list sheet. Idle carries no data.
 */
package discovery

import app.heroimage.DiscoveryDetailsAnalyticsData

sealed class DiscoveryDetailsEvent {
	object Idle : DiscoveryDetailsEvent()
	data class OpenProductDetails(
		val slug: String,
		val analyticsData: DiscoveryDetailsAnalyticsData,
		val nudgeType: String?
	) : DiscoveryDetailsEvent()
	
	data class ShowUglToast(
		val title: String,
		val actionLabel: String,
		val productId: String,
		val image: String
	) : DiscoveryDetailsEvent()
	data class ShowSnackBarError(val message: String) : DiscoveryDetailsEvent()
	/**
	 * Title holds the formatted success text, and message holds the action label.
	 */
	data class ShowSnackBarCreateUglSuccess(
		val title: String,
		val message: String,
		val productId: String,
		val image: String
	) : DiscoveryDetailsEvent()
	data class ShowSaveUglSheet(val productId: String, val image: String) : DiscoveryDetailsEvent()
}
