/*
 * Fetches the checkout order through getOrderDetailsUseCase and turns the result into either a
 * dialog effect or a new review-screen state. The fullscreen loader is set on stateFlow before the
 * call and set back to Content right after, whatever the outcome. NotFound and Unavailable each
 * emit a ShowDefaultDialog whose action object wraps this view model. Success tracks an analytics
 * event, builds five checkout items and four cost rows, and writes them to stateFlow. The
 * ReviewStep in the result decides whether each section is Unfilled, Filled or Errored, and
 * afterwards whether a follow-up purchase-state call or outcome navigation runs.
 */
package app.checkout.review

import checkout5.GetOrderDetailsUseCase.OrderDetailsResult
import checkout5.PaymentOption
import checkout5.PaymentProviderValue
import checkout5.ReviewStep
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import app.analytics.events.AnalyticsEvent
import jalnetec.WalletPaymentMethod
import app.checkout.items.CheckoutItem.LegalInfo
import app.checkout.items.CheckoutItem.ProductCard
import app.checkout.items.CheckoutItem.TypedCheckoutItem.Errored
import app.checkout.items.CheckoutItem.TypedCheckoutItem.Filled
import app.checkout.items.CheckoutItem.TypedCheckoutItem.ItemType
import app.checkout.items.CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod.PaymentProvider
import app.checkout.items.CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod.PaymentTypeKind
import app.checkout.items.CheckoutItem.TypedCheckoutItem.Unfilled
import states.ViewOption
import app.support.checks.CommonUtils

/**
 * Loads the order details and publishes either a retry dialog or the review order UI model.
 */
internal suspend fun ReviewOrderDetailsViewModel.loadOrderDetails() {
    // Update the UI state to show that we're loading the order details.
    stateFlow.value = stateFlow.value.copy(loading = ViewOption.FullscreenLoading)

    // Get order details from the use case.
    val getOrderDetailsResult = getOrderDetailsUseCase.invoke(checkoutOrderId)

    // Update the UI state to show that we're done loading the order details.
    stateFlow.value = stateFlow.value.copy(loading = ViewOption.Content)

    // Handle the result of the use case.
    when (getOrderDetailsResult) {
        // In both non-success branches the loading flag has already returned to Content and
        // uiModel is left as it was. The only change is the emitted dialog, whose fourth argument
        // is an action object built from this view model.
        OrderDetailsResult.NotFound -> effectChannel.emit(
            ReviewOrderDetailsViewModel.ViewEffect.ShowDefaultDialog(
                strings.getString(R.string.dialog_no_internet_title),
                strings.getString(R.string.dialog_no_internet_body),
                strings.getString(R.string.dialog_no_internet_retry),
                GetOrderDetailsFunction(this)
            )
        )

        // This differs from the NotFound branch only in its server-error strings and in using
        // OrderDetailsRefreshFunction rather than GetOrderDetailsFunction as the dialog action.
        OrderDetailsResult.Unavailable -> effectChannel.emit(
            ReviewOrderDetailsViewModel.ViewEffect.ShowDefaultDialog(
                strings.getString(R.string.dialog_server_error_title),
                strings.getString(R.string.dialog_server_error_body),
                strings.getString(R.string.dialog_server_error_retry),
                OrderDetailsRefreshFunction(this)
            )
        )

        is OrderDetailsResult.Success -> {
            // Track the order screen viewed event.
            val analyticsResult = getOrderDetailsResult.analytics
            // Tracking happens before any UI model is built. It uses the purchase intent session
            // id and order state from the result's analytics block, each passed through a
            // CommonUtils helper.
            analytics.eventSink.track(
                AnalyticsEvent.ScreenViewedReviewOrder(
                    CommonUtils.newCheckoutRequest(analyticsResult.purchaseIntentSessionId),
                    CommonUtils.createOrderState(analyticsResult.checkoutOrderState)
                )
            )

            // router supplies the strings, the icon provider and header-item creation for every
            // section built below.
            val factory = router

            // Both payment types currently use the standard call to action.
            val ctaButtonType: ContinueButtonUiModel.ContinueButtonType =
                when (getOrderDetailsResult.paymentInfo.paymentType) {
                    is PaymentOption.Card -> ContinueButtonUiModel.ContinueButtonType.StandardType
                    is PaymentOption.GooglePay -> ContinueButtonUiModel.ContinueButtonType.StandardType
                }
            // The enabled flag comes straight from the result. The button type is StandardType for
            // both payment options, so ctaText below resolves to the default buy-now string.
            val continueButton = ContinueButtonUiModel(getOrderDetailsResult.isContinueCtaEnabled, ctaButtonType)

            // reviewStep sets the state of each section independently. For example, PaymentMissing
            // gives a Filled shipping item, a Filled delivery item and an Unfilled card payment
            // item.
            val reviewStep = getOrderDetailsResult.orderState

            // Shipping address section.
            val shippingInfo = getOrderDetailsResult.shippingInfo
            val shippingTitle = factory.strings.getString(R.string.review_order_section_title_shipping_address)
            // Only Loading and Cancelled differ here. Loading gives Unfilled, Cancelled gives
            // Errored with the invalid-address description, and every other step shows the address
            // as Filled.
            val shippingItem = when (reviewStep) {
                ReviewStep.Loading -> Unfilled(
                    ItemType.ShippingAddress,
                    shippingInfo.enabled,
                    shippingTitle,
                    null
                )
                // Cancelled is an error only in this section; the delivery and card payment
                // sections treat it as Unfilled, and the Google Pay section treats it as Filled.
                ReviewStep.Cancelled -> Errored(
                    ItemType.ShippingAddress,
                    shippingInfo.enabled,
                    shippingTitle,
                    factory.strings.getString(R.string.review_order_section_description_invalid_address),
                    null
                )
                ReviewStep.DeliveryMethodMissing,
                ReviewStep.PaymentMissing,
                ReviewStep.Complete,
                ReviewStep.Idle,
                ReviewStep.Unknown,
                ReviewStep.Empty,
                ReviewStep.Expired,
                ReviewStep.Timeout -> Filled(
                    ItemType.ShippingAddress,
                    shippingInfo.enabled,
                    shippingTitle,
                    shippingInfo.address,
                    null
                )
            }

            // Delivery method section.
            val deliveryMethodInfo = getOrderDetailsResult.deliveryMethodInfo
            val deliveryTitle = factory.strings.getString(R.string.review_order_section_title_delivery_method)
            // Delivery is Unfilled for Loading, Cancelled and DeliveryMethodMissing. For every
            // other step it is Filled with both description lines from deliveryMethodInfo.
            val deliveryItem = when (reviewStep) {
                ReviewStep.Loading,
                ReviewStep.Cancelled,
                ReviewStep.DeliveryMethodMissing -> Unfilled(
                    ItemType.DeliveryMethod,
                    deliveryMethodInfo.enabled,
                    deliveryTitle,
                    null
                )
                ReviewStep.PaymentMissing,
                ReviewStep.Complete,
                ReviewStep.Idle,
                ReviewStep.Unknown,
                ReviewStep.Empty,
                ReviewStep.Expired,
                ReviewStep.Timeout -> Filled(
                    ItemType.DeliveryMethod,
                    deliveryMethodInfo.enabled,
                    deliveryTitle,
                    deliveryMethodInfo.description1,
                    deliveryMethodInfo.description2
                )
            }

            // Payment info section.
            val paymentInfo = getOrderDetailsResult.paymentInfo
            val paymentTitle = factory.strings.getString(R.string.review_order_section_title_payment_info)
            // Only the option's name goes into paymentTypeKind; a card's brand and last4 are used
            // just for the preview text and icon below.
            val paymentTypeKind = when (val paymentOption = paymentInfo.paymentType) {
                is PaymentOption.Card -> PaymentTypeKind.Card(paymentOption.name)
                is PaymentOption.GooglePay -> PaymentTypeKind.GooglePay(paymentOption.name)
            }
            // A missing provider stays null. Intent and token values each pass their stringValue
            // into the matching PaymentProvider.
            val paymentProvider = when (val providerValue = paymentInfo.paymentProvider) {
                null -> null
                is PaymentProviderValue.IntentValue -> PaymentProvider.Intent(providerValue.stringValue)
                is PaymentProviderValue.TokenValue -> PaymentProvider.Token(providerValue.stringValue)
            }
            // This one ItemType is shared by every payment-item variant, so the kind, provider and
            // retailer id are present whatever the step.
            val paymentMethodType = ItemType.PaymentMethod(paymentTypeKind, paymentProvider, paymentInfo.retailerId)
            val paymentItem = when (val paymentOption = paymentInfo.paymentType) {
                is PaymentOption.Card -> {
                    // The preview and icon are computed before the step is examined, and the
                    // Unfilled branch uses neither.
                    val cardPreview = factory.strings.format(
                        R.string.native_checkout_card_number_preview,
                        paymentOption.brand,
                        paymentOption.last4
                    )
                    val cardIconRes = factory.iconProvider
                        .resolveIcon(WalletPaymentMethod.Card(paymentOption.brand))
                        .iconResId
                    when (reviewStep) {
                        // Unknown is the only step that makes the card item Errored. It still
                        // carries the card preview and paymentInfo.address.
                        ReviewStep.Unknown -> Errored(
                            paymentMethodType,
                            paymentInfo.enabled,
                            paymentTitle,
                            cardPreview,
                            paymentInfo.address
                        )
                        // These four steps show the card section as Unfilled, without the preview
                        // or address.
                        ReviewStep.Loading,
                        ReviewStep.Cancelled,
                        ReviewStep.PaymentMissing,
                        ReviewStep.DeliveryMethodMissing -> Unfilled(
                            paymentMethodType,
                            paymentInfo.enabled,
                            paymentTitle,
                            null
                        )
                        // Filled is the only card variant that receives the resolved card icon.
                        ReviewStep.Complete,
                        ReviewStep.Idle,
                        ReviewStep.Empty,
                        ReviewStep.Expired,
                        ReviewStep.Timeout -> Filled(
                            paymentMethodType,
                            paymentInfo.enabled,
                            paymentTitle,
                            cardPreview,
                            paymentInfo.address,
                            cardIconRes
                        )
                    }
                }
                is PaymentOption.GooglePay -> {
                    val googlePayText = factory.strings.getString(R.string.native_checkout_payment_method_google_pay)
                    // No Google Pay step yields Unfilled: Unknown gives Errored and every other
                    // step gives Filled. An empty string takes the slot that the card branch fills
                    // with paymentInfo.address.
                    when (reviewStep) {
                        ReviewStep.Unknown -> Errored(
                            paymentMethodType,
                            paymentInfo.enabled,
                            paymentTitle,
                            googlePayText,
                            ""
                        )
                        ReviewStep.Cancelled,
                        ReviewStep.Idle,
                        ReviewStep.PaymentMissing,
                        ReviewStep.Empty,
                        ReviewStep.Expired,
                        ReviewStep.Loading,
                        ReviewStep.Complete,
                        ReviewStep.Timeout,
                        ReviewStep.DeliveryMethodMissing -> {
                            // The Google Pay icon is resolved only inside this branch, so the
                            // Errored case above is built without an icon.
                            val googlePayIconRes = factory.iconProvider
                                .resolveIcon(WalletPaymentMethod.GooglePayPaymentMethod)
                                .iconResId
                            Filled(
                                paymentMethodType,
                                paymentInfo.enabled,
                                paymentTitle,
                                googlePayText,
                                "",
                                googlePayIconRes
                            )
                        }
                    }
                }
            }

            // Product summary section.
            val productSummary = getOrderDetailsResult.productSummary
            // The product card copies the summary field by field and does not depend on the review
            // step.
            val productItem = ProductCard(
                imageUrl = productSummary.imageUrl,
                designerName = productSummary.designerName,
                description = productSummary.description,
                size = productSummary.size,
                regularPrice = productSummary.regularPrice,
                salePrice = productSummary.salePrice,
                buyOptionId = productSummary.buyOptionId
            )

            // Legal info section.
            val legalInfo = getOrderDetailsResult.legalInfo
            // These six titles fill the acknowledgement sentence. The same resources are read
            // again below as labels for the header items.
            val lystTermsTitle = factory.strings.getString(R.string.review_order_screen_lyst_terms_and_condition)
            val lystPrivacyTitle = factory.strings.getString(R.string.review_order_screen_lyst_privacy_policy)
            val retailerTermsTitle =
                factory.strings.getString(R.string.review_order_screen_retailer_terms_and_condition)
            val retailerPrivacyTitle = factory.strings.getString(R.string.review_order_screen_retailer_privacy_policy)
            val retailerShippingTitle =
                factory.strings.getString(R.string.review_order_screen_retailer_shipping_policy)
            val retailerReturnsTitle = factory.strings.getString(R.string.review_order_screen_retailer_returns_policy)
            // The label chosen from the button type becomes the first argument of the
            // acknowledgement format.
            val ctaText = when (ctaButtonType) {
                ContinueButtonUiModel.ContinueButtonType.StandardType ->
                    factory.strings.getString(R.string.review_order_screen_buy_now_cta_default)
                ContinueButtonUiModel.ContinueButtonType.AlternateType ->
                    factory.strings.getString(R.string.review_order_screen_buy_now_cta_gpay)
            }
            // Argument order must match the placeholders of
            // review_order_screen_buy_now_acknowledgement. A null retailerName falls back to the
            // empty-retailer-name string, so that slot always gets text.
            val acknowledgement = factory.strings.format(
                R.string.review_order_screen_buy_now_acknowledgement,
                ctaText,
                lystTermsTitle,
                lystPrivacyTitle,
                legalInfo.retailerName
                    ?: factory.strings.getString(R.string.review_order_screen_empty_retailer_name),
                retailerTermsTitle,
                retailerPrivacyTitle,
                retailerShippingTitle,
                retailerReturnsTitle
            )
            // Each header item pairs one legalInfo value with its display title through
            // router.createHeaderItem. This repeats for the six legal documents.
            val lystTermsAndConditions = factory.createHeaderItem(
                legalInfo.lystTermsAndConditions,
                factory.strings.getString(R.string.review_order_screen_lyst_terms_and_condition)
            )
            val lystPrivacyPolicy = factory.createHeaderItem(
                legalInfo.lystPrivacyPolicy,
                factory.strings.getString(R.string.review_order_screen_lyst_privacy_policy)
            )
            val retailerTermsAndConditions = factory.createHeaderItem(
                legalInfo.retailerTermsAndConditions,
                factory.strings.getString(R.string.review_order_screen_retailer_terms_and_condition)
            )
            val retailerPrivacyPolicy = factory.createHeaderItem(
                legalInfo.retailerPrivacyPolicy,
                factory.strings.getString(R.string.review_order_screen_retailer_privacy_policy)
            )
            val retailerShippingPolicy = factory.createHeaderItem(
                legalInfo.retailerShippingPolicy,
                factory.strings.getString(R.string.review_order_screen_retailer_shipping_policy)
            )
            val retailerReturnsPolicy = factory.createHeaderItem(
                legalInfo.retailerReturnsPolicy,
                factory.strings.getString(R.string.review_order_screen_retailer_returns_policy)
            )
            // The acknowledgement string fills both of the first two parameters. The marketing
            // opt-in text and its two flags pass through from legalInfo unchanged.
            val legalInfoItem = LegalInfo(
                acknowledgement,
                acknowledgement,
                lystTermsAndConditions,
                lystPrivacyPolicy,
                retailerTermsAndConditions,
                retailerPrivacyPolicy,
                retailerShippingPolicy,
                retailerReturnsPolicy,
                legalInfo.marketingOptInText,
                legalInfo.showOptInMarketing,
                legalInfo.optInMarketing
            )

            // uiModel receives the items in this order: shipping, delivery, payment, product card,
            // legal info.
            val checkoutItems = listOf(shippingItem, deliveryItem, paymentItem, productItem, legalInfoItem)

            // Cost info section.
            val costInfo = getOrderDetailsResult.costInfo
            val subtotal = costInfo.subtotal
            // Subtotal, shipping and total copy currency, price, text and the estimate flag one to
            // one; only the duty and tax row may change its text.
            val subTotalUiModel = CostInfoUiModel.PriceInfoUiModel(
                subtotal.currency,
                subtotal.totalPrice,
                subtotal.text,
                subtotal.isEstimated
            )
            val shipping = costInfo.shipping
            val shippingUiModel = CostInfoUiModel.PriceInfoUiModel(
                shipping.currency,
                shipping.totalPrice,
                shipping.text,
                shipping.isEstimated
            )
            val dutyAndTax = costInfo.dutyAndTax
            // Estimated duty and tax is shown with a placeholder text.
            val dutyAndTaxText = if (dutyAndTax.isEstimated) {
                // When duty and tax is estimated, its own text is replaced by the
                // empty-duty-and-tax string. Its currency, price and isEstimated flag are kept as
                // they are.
                factory.strings.getString(R.string.review_order_cost_section_empty_duty_and_tax)
            } else {
                dutyAndTax.text
            }
            val dutyAndTaxUiModel = CostInfoUiModel.PriceInfoUiModel(
                dutyAndTax.currency,
                dutyAndTax.totalPrice,
                dutyAndTaxText,
                dutyAndTax.isEstimated
            )
            val total = costInfo.total
            val totalUiModel = CostInfoUiModel.PriceInfoUiModel(
                total.currency,
                total.totalPrice,
                total.text,
                total.isEstimated
            )
            // The rows are passed in the order subtotal, shipping, duty and tax, total.
            val costInfoUiModel = CostInfoUiModel(subTotalUiModel, shippingUiModel, dutyAndTaxUiModel, totalUiModel)

            // The state update below also sets isCustomBackPressedEnabled, which is false only
            // when the order is in the Loading step.
            val reviewOrderDetailsUiModel = ReviewOrderDetailsUiModel(checkoutItems, costInfoUiModel, continueButton)

            // Update the UI state with the order details.
            stateFlow.value = stateFlow.value.copy(
                isCustomBackPressedEnabled = getOrderDetailsResult.orderState !is ReviewStep.Loading,
                uiModel = reviewOrderDetailsUiModel
            )

            // Handle the review step.
            when (getOrderDetailsResult.orderState) {
                // These calls run only after stateFlow holds the new model. Idle fetches the
                // purchase state, Expired calls onPurchaseStateSuccess, Empty navigates to the
                // failure outcome and Timeout to the success outcome. Every other step ends here.
                ReviewStep.Idle -> getPurchaseState()
                ReviewStep.Expired -> onPurchaseStateSuccess()
                ReviewStep.Empty -> navigateToOutcomeFailure()
                ReviewStep.Timeout -> navigateToOutcomeSuccess()
                else -> Unit
            }
        }
    }
}
