/*
 * Stock states for the product details size area: the whole product out of stock for localized or
 * retailer sizes, the product in stock, or a selected size that is in or out of stock.
 */
package app.productdetails2

sealed class ProductStockState {

    data class ProductOutOfStockLocalized(
        val selectSizeDescription: String,
        val outOfStockNotificationButtonLabel: String,
        val isNotificationEnabled: Boolean = false
    ) : ProductStockState()

    data class ProductOutOfStockRetailer(
        val outOfStockDescription: String
    ) : ProductStockState()

    data class ProductInStock(
        val selectSizeDescription: String
    ) : ProductStockState()

    /**
     * Only this case carries notification content, and the pin flow rewrites that content when the
     * product is unpinned.
     */
    data class SelectedSizeOutOfStock(
        val sizeId: String,
        val selectedSizeText: String,
        val sizeNotificationContent: SizeNotificationContent
    ) : ProductStockState()

    data class SelectedSizeInStock(val selectedSizeText: String) : ProductStockState()
}
