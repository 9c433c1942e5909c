/*
 * Drives the product details screen: it loads a product and its size schema, then the buy options
 * and related products, and publishes all of it as one state flow plus a shared flow of one-off
 * effects. Most UI callbacks launch a coroutine in viewModelScope on the injected dispatcher,
 * which either runs a helper object built with this view model or calls a suspend method here. The
 * SavedStateHandle is shared state: it supplies the navigation args and holds the product id, size
 * schema, size id and raw size. loadProductDetails and onSizePicked write those keys; pricing and
 * buying read them. toggleWishlistNotification does nothing until onSizePicked has put a selected
 * out-of-stock size into the state.
 */
package com.dalterel.product_details.productDetails.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import productdetails.ProductDetailsNavigator
import app.product.details.BestBuyOptionUseCase as GetBestBuyOptionUseCase
import app.product.details.MoreLikeThisProductsUseCase as GetMoreLikeThisProductsUseCase
import app.product.details.GetProductDetailsUseCase
import app.product.details.GetSizeSchemaUseCase
import app.product.details.ProductDetailsState as ProductDetailsResult
import product.ProductDetailsTracker
import app.product.details.ProductStateSource as UpdateMarketingPushUseCase
import purchase.PurchaseFlow as GetPurchaseFlowUseCase
import app.util2.StringResolver as StringProvider
import analytics.Preconditions
import app.productdetails2.FirstLaunchEffect
import app.productdetails2.LoadingState
import app.productdetails2.ProductCarouselUiSection
import app.productdetails2.ProductDescriptionUiSection
import app.productdetails2.ProductDetailsEffect
import app.productdetails2.ProductDetailsState
import app.productdetails2.ProductInfoUiSection
import app.productdetails2.ProductShareUiSection
import app.productdetails2.ProductShopMoreUiSection
import app.productdetails2.ProductSizeSection
import app.productdetails2.ProductStockState
import app.productdetails2.RetryJob
import app.productdetails2.ShareAnalyticsData
import app.productdetails2.ShareLinkCreator as ShortUrlBuilder
import app.productdetails2.ShopMoreFromDesignerCoroutine
import android.os.Bundle
import app.productdetails.sizepicker.SizeSelection
import app.productdetails2.BuyOptionUi
import app.productdetails2.CompareStoresClickedEffect
import app.productdetails2.DontSeeYourSizeEffect
import app.productdetails2.ProductBuyOptionsUiSection
import app.productdetails2.SizeNotificationContent
import app.productdetails2.UglCreateSuccessEffect
import app.productdetails2.setNotificationsEnabledContinuation
import app.productdetails2.showSettingsPushDialogContinuation
import app.productdetails2.loadBestPriceCardContinuation
import app.productdetails2.loadMoreLikeThisProducts
import app.productdetails2.onCheckoutErrorCoroutine
import app.shopping.SingleBuyOptionState
import app.support.BuyOptionMapper
import purchase.PurchaseFlow
import wishlist4.CreateWishlistNotificationUseCase
import wishlist4.DeleteWishlistNotificationUseCase
import wishlist4.PinToWishListUseCase

/**
 * Every dependency is a public val, so the helper objects that receive this view model, such as
 * FirstLaunchEffect and RetryJob, can reach the use cases, tracker and saved state through it.
 */
public class ProductDetailsViewModel(
    val dispatcher: CoroutineDispatcher,
    val tracker: ProductDetailsTracker,
    val strings: StringProvider,
    val getProductDetailsUseCase: GetProductDetailsUseCase,
    val getBestBuyOptionUseCase: GetBestBuyOptionUseCase,
    val getSizeSchemaUseCase: GetSizeSchemaUseCase,
    val pinToWishListUseCase: PinToWishListUseCase,
    val createWishlistNotificationUseCase: CreateWishlistNotificationUseCase,
    val deleteWishlistNotificationUseCase: DeleteWishlistNotificationUseCase,
    val savedStateHandle: SavedStateHandle,
    val shortUrlBuilder: ShortUrlBuilder,
    val getPurchaseFlowUseCase: GetPurchaseFlowUseCase,
    val getMoreLikeThisProductsUseCase: GetMoreLikeThisProductsUseCase,
    val updateMarketingPush: UpdateMarketingPushUseCase,
) : ViewModel() {

    /**
     * Starts Idle with every section null and inStock false, so nothing is shown until a load
     * fills it; every later change is a copy of the current value, so fields a step doesn't set
     * keep what they held.
     */
    val uiState = MutableStateFlow(
        ProductDetailsState(
            loadingState = LoadingState.Idle,
            carouselUiSection = null,
            productInfoUiSection = null,
            productDescriptionUiSection = null,
            productBuyOptionsUiSection = null,
            inStock = false,
            productSizeSection = null,
            productSizePickerData = null,
            productShopMoreUiSection = null,
            productShareUiSection = null,
            moreLikeThisUiSection = null,
        )
    )

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is lost, and emit
     * suspends until every active collector has taken it.
     */
    val events = MutableSharedFlow<ProductDetailsEffect>()

    /** The state the fragment renders. */
    val state: MutableStateFlow<ProductDetailsState> get() = uiState

    /** The one-off effects the fragment's navigation helper handles. */
    val loadEvent: MutableSharedFlow<ProductDetailsEffect> get() = events

    /**
     * Read once at construction; the !! throws if the screen was opened without KEY_ARGS.
     */
    val args: ProductDetailsNavigator.ProductDetailsArgs =
        savedStateHandle.get<ProductDetailsNavigator.ProductDetailsArgs>("KEY_ARGS")!!

    /**
     * Falls back to "" until loadProductDetails stores an id.
     */
    fun getProductDetailId(): String = savedStateHandle.get<String>("PRODUCT_DETAIL_ID") ?: ""

    /**
     * Null until loadProductDetails finds localized sizes or onSizePicked stores the picked
     * schema.
     */
    fun getSelectedSizeSchemaKey(): String? = savedStateHandle.get<String>("SELECTED_SIZE_SCHEMA_KEY")

    /**
     * Returns at once; the work runs in viewModelScope on the injected dispatcher and is cancelled
     * when the view model is cleared, as in the other click handlers.
     */
    fun firstLaunchEffect() {
        viewModelScope.launch(dispatcher) { FirstLaunchEffect(this@ProductDetailsViewModel).invoke() }
    }

    /**
     * Also the retry action of the load error dialog that loadProductDetails emits.
     */
    fun onRetry() {
        viewModelScope.launch(dispatcher) { RetryJob(this@ProductDetailsViewModel).run() }
    }

    fun onShopMoreClicked() {
        viewModelScope.launch(dispatcher) { ShopMoreFromDesignerCoroutine(this@ProductDetailsViewModel).run() }
    }

    /**
     * Loads the product and its sizes and fills every section but the buy options and the related
     * products, which load afterwards.
     */
    suspend fun loadProductDetails(productId: String = args.slug) {
        // Loading is set first; sections from an earlier load stay in place until this load
        // replaces them.
        uiState.value = uiState.value.copy(loadingState = LoadingState.Loading)
        val result = getProductDetailsUseCase.invoke(productId)
        // Any result other than Success ends here: the spinner is cleared before the error dialog
        // is emitted, and the sections are left as they were.
        if (result !is ProductDetailsResult.Success) {
            uiState.value = uiState.value.copy(loadingState = LoadingState.Ready)
            events.emit(
                ProductDetailsEffect.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    retry = strings.getString(R.string.dialog_server_error_retry),
                    action = ::onRetry
                )
            )
            return
        }
        // Stores the result's id rather than the productId argument, which getProductDetailId then
        // returns.
        savedStateHandle["PRODUCT_DETAIL_ID"] = result.id

        // A failed size lookup doesn't fail the load; sizes just becomes null and the product
        // still shows.
        val sizeSchemaResult = getSizeSchemaUseCase.invoke(result.id)
        val sizes: ProductSizeSection? = if (sizeSchemaResult is GetSizeSchemaUseCase.SizeSchemaResult.Success) {
            Preconditions.toProductSizeSection(Preconditions.extractSizeSchema(sizeSchemaResult))
        } else null
        // Only localized sizes set a default schema key, which mapBestBuyOption later hands to
        // BuyOptionMapper.
        if (sizes is ProductSizeSection.LocalizedSizes) {
            savedStateHandle["SELECTED_SIZE_SCHEMA_KEY"] = sizes.userDefaultSchema
        }
        val inStock = result.stockInfo.isInStock
        // An in-stock product gets ProductInStock whatever its sizes; out of stock with localized
        // sizes gets the notify state with its disabled-alert label; out of stock with no sizes or
        // any other size section gets the retailer message.
        val sizeSection = when {
            inStock -> ProductStockState.ProductInStock(
                strings.getString(R.string.product_details_select_size_description)
            )
            sizes is ProductSizeSection.LocalizedSizes -> ProductStockState.ProductOutOfStockLocalized(
                strings.getString(R.string.product_details_select_size_description),
                strings.getString(R.string.product_details_product_out_of_stock_notification_button_label_disabled)
            )
            else -> ProductStockState.ProductOutOfStockRetailer(
                strings.getString(R.string.product_details_product_out_of_stock)
            )
        }

        // Carousel, info, shop-more and share sections are each null, and so hidden, when their
        // source data is missing.
        val carousel = result.carouselInfo?.let { ProductCarouselUiSection(it.id, it.images, it.onSale) }
        val info = result.productInfo?.let { ProductInfoUiSection(it.designerName, it.productName, it.isPinned) }
        // A blank description such as "  " becomes null, so no empty section is shown.
        val description = result.description?.takeIf { it.isNotBlank() }?.let { ProductDescriptionUiSection(it) }
        val shopMore = result.designerInfo?.let {
            ProductShopMoreUiSection(
                it.slug,
                strings.format(R.string.product_details_shop_more_from, it.name),
                it.type
            )
        }
        // The share title falls back to an empty string without product info, the image to the
        // first carousel image or null, and onSale to false.
        val share = result.shareUrl?.let { url ->
            val title = result.productInfo?.productName.orEmpty()
            ProductShareUiSection(
                url,
                result.userId,
                title,
                result.carouselInfo?.images?.firstOrNull(),
                ShareAnalyticsData(title, result.id, result.category.orEmpty(), result.carouselInfo?.onSale ?: false)
            )
        }

        // The tracker gets the product and sizes before the state is published, so tracking calls
        // made from the shown screen can use them.
        tracker.setProduct(result, sizes)
        // Leaves the buy options and related products untouched; the steps below fill them in.
        uiState.value = uiState.value.copy(
            loadingState = LoadingState.Ready,
            carouselUiSection = carousel,
            productInfoUiSection = info,
            productDescriptionUiSection = description,
            inStock = inStock,
            productSizeSection = sizeSection,
            productSizePickerData = sizes,
            productShopMoreUiSection = shopMore,
            productShareUiSection = share,
        )
        // The related products load beside the buy options, once the product is shown.
        viewModelScope.launch(dispatcher) { loadMoreLikeThisProducts() }
        // The buy options load once the product is shown; an out-of-stock product gets none.
        loadBestPriceCardContinuation(this, inStock)
    }

    fun onClickedProductDescription() {
        viewModelScope.launch(dispatcher) { tracker.trackDescriptionClicked() }
    }

    /**
     * Runs on the caller's thread, not in a launched coroutine like the description click.
     */
    fun onCarouselSwiped(position: Int, imageUrl: String) {
        tracker.trackImageChanged(position, imageUrl)
    }

    fun onCompareStoresClicked() {
        viewModelScope.launch(dispatcher) { CompareStoresClickedEffect(this@ProductDetailsViewModel).invoke() }
    }

    /**
     * Suspends, so the caller supplies the coroutine; startPurchaseFlow reaches the same effect
     * when the flow is closed.
     */
    suspend fun onDontSeeYourSizeCtaClickedCoroutine() {
        DontSeeYourSizeEffect(this).invoke()
    }

    /**
     * The raw size is the one onSizePicked saved; it is null when no size has been picked.
     */
    fun onBuyOptionClick(buyOption: BuyOptionUi) {
        viewModelScope.launch(dispatcher) {
            startPurchaseFlow(buyOption, savedStateHandle.get<String>("selectedRawSize"))
        }
    }

    fun onCheckoutError(linkId: Int) {
        viewModelScope.launch(dispatcher) { onCheckoutErrorCoroutine(linkId) }
    }

    fun onOpenLinkError(url: String) {
        viewModelScope.launch(dispatcher) { onCheckoutErrorCoroutine(0) }
    }

    /** The best buy option on the price card, with the compare-stores label when more than one store sells it. */
    fun mapBestBuyOption(state: SingleBuyOptionState): ProductBuyOptionsUiSection? = when (state) {
        // The idle state hides the price card.
        SingleBuyOptionState.SingleIdleState -> null
        is SingleBuyOptionState.Success -> ProductBuyOptionsUiSection(
            BuyOptionMapper.toBuyOptionUi(state.buyOption, strings, getSelectedSizeSchemaKey()),
            if (state.storesAvailable > 1) {
                // Three stores gives the compare label formatted with 3; a single store gives no
                // label. The tracker records the option only on Success.
                strings.format(R.string.product_details_best_price_card_compare_stores_multi_label, state.storesAvailable)
            } else null
        ).also { tracker.setBestBuyOption(state.buyOption) }
    }

    /**
     * Asks where buying this option leads: the retailer's page, native checkout, or the size
     * picker when a size must be chosen first.
     */
    suspend fun startPurchaseFlow(buyOption: BuyOptionUi, selectedSize: String?) {
        // The spinner shows only while startCheckout runs.
        uiState.value = uiState.value.copy(loadingState = LoadingState.Loading)
        // An empty size is sent as null, so "" and no size are treated alike.
        val step = getPurchaseFlowUseCase.startCheckout(buyOption.purchaseFlowType, selectedSize?.takeIf { it.isNotEmpty() })
        // Ready is set before branching, so the spinner clears on every outcome, the error dialog
        // included.
        uiState.value = uiState.value.copy(loadingState = LoadingState.Ready)
        when (step) {
            is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.Affiliate -> events.emit(ProductDetailsEffect.OpenLink(step.url))
            is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.HybridCheckout ->
                events.emit(ProductDetailsEffect.OpenHybridCheckout(step.linkId, step.selectedRawSize))
            is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.BelreZa -> events.emit(ProductDetailsEffect.OpenBelreZa(step.checkoutOrderId))
            // A closed flow is handled like a don't-see-your-size tap.
            PurchaseFlow.PurchaseFlowStep.Closed -> DontSeeYourSizeEffect(this).invoke()
            else -> events.emit(
                ProductDetailsEffect.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    retry = strings.getString(R.string.dialog_server_error_retry),
                    action = { onBuyOptionClick(buyOption) }
                )
            )
        }
    }

    /** The list the create-list screen saved the product to, shown in a snackbar. */
    fun onCreateUglSuccess(result: Bundle) {
        // A key missing from the bundle is passed on as an empty string.
        viewModelScope.launch(dispatcher) {
            UglCreateSuccessEffect(
                this@ProductDetailsViewModel, result.getString("uglName").orEmpty(),
                result.getString("productId").orEmpty(), result.getString("image").orEmpty()
            ).invoke()
        }
    }

    /**
     * Suspends; the coroutine comes from the caller and the work is done by the continuation
     * function.
     */
    suspend fun onPushNotificationPermissionGrantedCoroutine(granted: Boolean, isSizePinned: Boolean) {
        setNotificationsEnabledContinuation(granted, this, isSizePinned)
    }

    suspend fun onPushNotificationPermissionDeniedCoroutine() {
        showSettingsPushDialogContinuation(this)
    }

    /**
     * isSizePinned is the selected size's alert as shown: true removes it, false asks to be told
     * when the size is back.
     */
    suspend fun toggleWishlistNotification(isSizePinned: Boolean) {
        // Acts only while a selected out-of-stock size is shown; any other size section returns
        // without a change.
        val selected = uiState.value.productSizeSection as? ProductStockState.SelectedSizeOutOfStock ?: return
        // Deleting leaves the alert pinned unless the result is Removed; creating pins it only
        // when the result is Added. So true with Removed gives false, and false with any result
        // but Added gives false.
        val pinned = if (isSizePinned) {
            deleteWishlistNotificationUseCase.invoke(args.slug, selected.sizeId) != DeleteWishlistNotificationUseCase.Result.Removed
        } else {
            createWishlistNotificationUseCase.invoke(args.slug, selected.sizeId) == CreateWishlistNotificationUseCase.Result.Added
        }
        // The button label follows the outcome, so a failed call leaves the alert showing as it
        // was.
        uiState.value = uiState.value.copy(
            productSizeSection = selected.copy(
                sizeNotificationContent = SizeNotificationContent(pinned, strings.getString(
                    if (pinned) R.string.product_details_product_out_of_stock_notification_button_label_enabled
                    else R.string.product_details_product_out_of_stock_notification_button_label_disabled
                ))
            )
        )
        // The snackbar shows only when an alert was newly created, not on removal or failure.
        if (pinned && !isSizePinned) {
            events.emit(
                ProductDetailsEffect.ShowSizeNotificationCreatedSnackBar(
                    strings.getString(R.string.product_details_size_picker_item_notify_me_snack_title),
                    strings.getString(R.string.product_details_size_picker_item_notify_me_snack_message)
                )
            )
        }
    }

    /** The size the size picker sheet hands back: it shows in the size section and goes into what buying sends. */
    fun onSizePicked(result: Bundle) {
        // A missing result or any selection other than SelectedSize leaves everything unchanged.
        val size = result.getParcelable<SizeSelection>("PdpSizePickerNavigator:KEY_SIZE_SELECTED") as? SizeSelection.SelectedSize
            ?: return
        // These keys feed onBuyOptionClick through selectedRawSize and the price card through the
        // schema key.
        savedStateHandle["SELECTED_SIZE_ID_KEY"] = size.selectedSizeId
        savedStateHandle["SELECTED_SIZE_SCHEMA_KEY"] = size.selectedSchema
        savedStateHandle["selectedRawSize"] = size.rawSize
        // The picked size's text fills the size label, and its stock flag picks between the
        // in-stock section and the notify section.
        val text = strings.format(R.string.product_details_selected_size, size.selectedSizeText)
        uiState.value = uiState.value.copy(
            productSizeSection = if (size.inStock) {
                ProductStockState.SelectedSizeInStock(text)
            } else {
                ProductStockState.SelectedSizeOutOfStock(
                    size.selectedSizeId, text,
                    SizeNotificationContent(size.isSizePinned, strings.getString(
                        if (size.isSizePinned) R.string.product_details_product_out_of_stock_notification_button_label_enabled
                        else R.string.product_details_product_out_of_stock_notification_button_label_disabled
                    ))
                )
            }
        )
        // Reloads the buy options for the picked size's stock state; launching keeps onSizePicked
        // non-suspending.
        viewModelScope.launch(dispatcher) { loadBestPriceCardContinuation(this@ProductDetailsViewModel, size.inStock) }
    }
}
