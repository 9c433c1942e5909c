/*
 * Defines the one-off actions the product details screen can be asked to perform, such as
 * navigation, dialogs, snackbars, sheets and permission requests, each as an immutable data
 * payload. Code that handles an effect can match exhaustively on the sealed hierarchy, so a new
 * subclass must be handled in every such when expression. Two subclasses keep their full
 * constructor private and fix one field through a shorter public constructor.
 */
package app.productdetails2

import app.product.details.ProductDetailsTracking

sealed class ProductDetailsEffect {

    data class OpenLink(val url: String) : ProductDetailsEffect()

    /**
     * Only productId is required; the size schema, selected size and tracker may each be null.
     */
    data class OpenAllStores(
        val productId: String,
        val sizeSchema: String?,
        val selectedSizeId: String?,
        val allStoreTracker: ProductDetailsTracking.AllStoreTracker?
    ) : ProductDetailsEffect()

    data class OpenBelreZa(val checkoutOrderId: String) : ProductDetailsEffect()

    data class OpenHybridCheckout(
        val linkId: Int,
        val size: String,
    ) : ProductDetailsEffect()

    data class ShowUglSnackbar(
        val title: String,
        val actionLabel: String,
        val productId: String,
        val image: String
    ) : ProductDetailsEffect()

    data class OpenShareSheet(val url: String, val analytics: ShareAnalyticsData) :
        ProductDetailsEffect()

    /**
     * This and CheckNotificationsEnabled carry nothing but the isSizePinned flag, so two instances
     * with the same flag are equal.
     */
    data class RequestPushNotificationPermission(val isSizePinned: Boolean) : ProductDetailsEffect()

    data class CheckNotificationsEnabled(val isSizePinned: Boolean) : ProductDetailsEffect()

    data class OpenProductDetails private constructor(
        val slug: String,
        val originFeedType: String?,
        val referrerFeedType: String
    ) : ProductDetailsEffect() {
        // The referrer is always a related product; it still takes part in equals, hashCode and toString.
        constructor(slug: String, originFeedType: String?) : this(slug, originFeedType, "related product")
    }

    /**
     * Every field may be null, so this effect can be built with no section data, schema or
     * analytics type.
     */
    data class OpenSizePicker(
        val productSizePickerData: ProductSizeSection?,
        val selectedSizeSchema: String?,
        val analyticType: String?
    ) : ProductDetailsEffect()

    data class NavigateToRetailerFeed private constructor(
        val designerSlug: String,
        val designerType: String,
        val saveSeach: Boolean
    ) : ProductDetailsEffect() {
        // Searches are never saved from here; the flag still takes part in equals, hashCode and toString.
        constructor(designerSlug: String, designerType: String) : this(designerSlug, designerType, false)
    }

    data class ShowOpenLinkError(
        val title: String,
        val message: String,
        val positiveButton: String
    ) : ProductDetailsEffect()

    data class OpenGallery(
        val images: List<String>,
        val currentImage: Int,
        val inStock: Boolean
    ) : ProductDetailsEffect()

    data class ShowPermissionRefusedDialog(
        val title: String,
        val message: String,
        val positiveButton: String,
        val negativeButton: String
    ) : ProductDetailsEffect()

    /**
     * Title and message are Int values here, while the other dialog effects carry strings.
     */
    data class ShowErrorDialog(val title: Int, val message: Int) : ProductDetailsEffect()

    /**
     * The action takes part in equals, so two effects with the same text but different function
     * instances are unequal; null means no action is attached.
     */
    data class ShowLoadingErrorDialog(
        val title: String,
        val message: String,
        val retry: String,
        val action: (() -> Unit)?
    ) : ProductDetailsEffect()

    data class ShowSnackBarCreateUglSuccess(
        val title: String,
        val message: String,
        val productId: String,
        val image: String
    ) : ProductDetailsEffect()

    data class ShowSaveUglSheet(val productId: String, val image: String) : ProductDetailsEffect()

    data class ShowSizeNotificationCreatedSnackBar(
        val title: String,
        val message: String
    ) : ProductDetailsEffect()

    /**
     * Carries only a message, unlike the snackbar effects above that also take a title.
     */
    data class ShowSnackBar(val message: String) : ProductDetailsEffect()
}
