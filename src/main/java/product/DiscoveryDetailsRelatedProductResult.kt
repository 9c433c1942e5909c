/*
 * Holds one related product of a discovery list together with its own analytics data.
 */
package product

	/**
	 * Nothing here ties onSale to a non-null salePrice; both are stored as given.
	 */
	data class DiscoveryDetailsRelatedProductResult(val id: Long,
									 val designerName: String,
									 val slug: String,
									 val title: String,
									 val image: String,
									 val price: String,
									 val onSale: Boolean,
									 val salePrice: String?,
									 val isPinned: Boolean,
									 val widgetType: String,
									 val freeShipping: Boolean,
									 val discountPercentage: String?,
									 val analyticsDataResult: DiscoveryDetailsRelatedProductAnalyticsDataResult,
									 val nudgeType: Int)
