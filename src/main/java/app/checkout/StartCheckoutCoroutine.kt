/*
 * Starts checkout for a cart and token and turns the result into UI. A loading result emits a
 * retry dialog with no-internet strings, and a failure or redirect emits one with server-error
 * strings. A success maps the first cart item, shipping, retailer and optional returns into a
 * CheckoutPaymentUiResponse and stores it in the view model's state. It then emits the checkout
 * URL and tracks the start. OnRetryCoroutine runs this again on retry.
 */
package app.checkout

import com.dalterel.checkout.view.checkout.CheckoutViewModel
import com.dalterel.lystapp.R
import checkout3.StartCheckoutResult.StartCheckoutFailure
import checkout3.StartCheckoutResult.StartCheckoutLoading
import checkout3.StartCheckoutResult.StartCheckoutRedirect
import checkout3.StartCheckoutResult.StartCheckoutSuccess

internal class StartCheckoutCoroutine(
    private val viewModel: CheckoutViewModel,
    private val cartId: Int,
    private val token: String
) {
    suspend operator fun invoke() {
        // Loading, failure and redirect are matched by value. Only the success case is a type
        // check, and only it gives access to a payload.
        when (val result =
            viewModel.startCheckoutUseCase(token, cartId)) {
            StartCheckoutLoading -> {
                viewModel.mutableEvents.emit(
                    CheckoutEvent.ShowLoadingErrorDialog(
                        title = viewModel.strings.getString(R.string.dialog_no_internet_title),
                        message = viewModel.strings.getString(R.string.dialog_no_internet_body),
                        retry = viewModel.strings.getString(R.string.dialog_no_internet_retry)
                    )
                )
            }
            // Failure and redirect share one branch, so both show the same server-error dialog.
            StartCheckoutFailure,
            StartCheckoutRedirect -> {
                viewModel.mutableEvents.emit(
                    CheckoutEvent.ShowLoadingErrorDialog(
                        title = viewModel.strings.getString(R.string.dialog_server_error_title),
                        message = viewModel.strings.getString(R.string.dialog_server_error_body),
                        retry = viewModel.strings.getString(R.string.dialog_server_error_retry)
                    )
                )
            }
            is StartCheckoutSuccess -> {
                // Copies the current state with only cartScreenData replaced. A null
                // cardScreenData sets cartScreenData to null.
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    cartScreenData = result.cardScreenData?.let { cartCardResponse ->
                        val cartItems = cartCardResponse.cartItems.map {
                            // first() keeps only the first mapped item, so cartItems is a single
                            // CartItemsUi. For an empty cartItems list, first() throws
                            // NoSuchElementException and nothing below runs.
                            CartItemsUi(
                                cartItemId = it.cartItemId,
                                designerSlug = it.designerSlug,
                                designerName = it.designerName,
                                title = it.title,
                                previousPrice = it.previousPrice,
                                displayPrice = it.displayPrice,
                                size = it.size,
                                image = it.image
                            )
                        }.first()
                        // Shipping and retailer are read without null checks and copied field by
                        // field, unlike the optional returns section.
                        val shippingInfo = CartShippingInfoUi(
                            price = cartCardResponse.shippingInfo.price,
                            description = cartCardResponse.shippingInfo.description,
                            deliveryMethod = cartCardResponse.shippingInfo.deliveryMethod,
                            isFree = cartCardResponse.shippingInfo.isFree
                        )
                        val retailerUi = CartRetailerUi(
                            name = cartCardResponse.retailer.name,
                            slug = cartCardResponse.retailer.slug,
                            description = cartCardResponse.retailer.description,
                            brandType = cartCardResponse.retailer.brandType,
                            following = cartCardResponse.retailer.following,
                            followersCount = cartCardResponse.retailer.followersCount,
                            profileImage = cartCardResponse.retailer.profileImage,
                            coverImage = cartCardResponse.retailer.coverImage,
                            shareUrl = cartCardResponse.retailer.shareUrl
                        )
                        // A missing returns section leaves returnsUi null rather than building a
                        // CartReturnsUi full of nulls.
                        val returnsUi = cartCardResponse.returns?.let {
                            CartReturnsUi(
                                method = it.method,
                                duration = it.duration,
                                isFree = it.isFree,
                                noReturns = it.noReturns
                            )
                        }
                        // Item totals, estimated shipping and total price pass through unchanged.
                        // This object is the value of the let block.
                        CheckoutPaymentUiResponse(
                            cartItems = cartItems,
                            shippingInfo = shippingInfo,
                            retailer = retailerUi,
                            returns = returnsUi,
                            itemTotals = cartCardResponse.itemTotals,
                            estimatedShipping = cartCardResponse.estimatedShipping,
                            totalPrice = cartCardResponse.totalPrice
                        )
                    }
                )

                // State is set before this event and before tracking, so the checkout URL is only
                // sent after the card data is in place. Tracking happens on success only.
                viewModel.mutableEvents.emit(CheckoutEvent.OpenCheckoutUrl(result.checkoutUrl))
                viewModel.tracker.trackStartCheckout()
            }
        }
    }
}
