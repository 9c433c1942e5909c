/*
 * Declares what a product details screen must handle: lifecycle hooks, clicks on related products
 * and images, size, offer and buy choices, loading and error display, and price, currency and slug
 * changes. Only requestBuyOption and updatePrice are suspend functions, so they need a coroutine,
 * while all other members are plain calls.
 */
package app.product.details



import app.productdetails.sizepicker.SizeSelection
import api.model.SizeSchema
import app.analytics.events.ItemSource
import app.productdetails2.PurchaseFlowUi
import app.productdetails2.RelatedProductsUi
import productdetails.ProductDetailsNavigator
import purchase.PurchaseFlow
import java.util.UUID

/**
 * Callbacks of the product details screen.
 */
interface ProductScreenCallbacks {
    fun onResume()
    fun onBackPressed()
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onProductClicked(product: RelatedProductsUi, position: Int)
    fun onRelatedProductClicked(product: RelatedProductsUi, position: Int)
    fun onSizeSelected(sizeId: Int, size: String)
    fun onOptionSelected(offerId: Int, retailer: String)
    fun onBuyOptionSelected(purchaseFlow: PurchaseFlowUi.PurchaseFlowType)
    fun onWishlistClicked(step: PurchaseFlow.Step)
    fun onAddToBagClicked(step: PurchaseFlow.Step)
    fun onCurrencyChanged(currencyCode: String)
    fun onImageClicked(image: RelatedProductsUi, position: Int)
    fun dismiss()
    /**
     * Sits beside showLoading and hideLoading, which offer the same switch as two separate calls.
     */
    fun setLoading(isLoading: Boolean)
    fun showLoading()
    fun hideLoading()
    fun onPause()
    fun onSlugChanged(slug: String)
    /**
     * Builds a cart item id from a product string and a buy option UUID, and leaves the format to
     * the implementer.
     */
    fun createCartItemId(product: String, buyOption: UUID): String
    /**
     * The result is nullable, so callers must handle the case where no size is selected.
     */
    fun getSelectedSize(): SizeSelection.Result?
    fun clearSelection()
    /**
     * Both arguments are nullable, so implementers must cope with a missing product id or size
     * schema.
     */
    suspend fun requestBuyOption(productId: String?, sizes: SizeSchema.Result?)
    fun showError(args: ProductDetailsNavigator.Args)
    fun onRetry()
    suspend fun updatePrice(currencyCode: Double?, value: String)
    fun onPriceRangeChanged(productByPriceRange: ItemSource, value: ItemSource)
    fun refresh()
}
