/*
 * Drives the product details screen from a product id to the state the screen draws and the
 * one-off events it reacts to. loadProductDetails fetches the product, turns the result into UI
 * models (gallery, price, description, size picker, size selection, shop more, share) and
 * publishes them in a single uiState update, then launches the best buy option and
 * similar-products loads as separate tasks. Size taps, stock alert toggles and buy option taps
 * later change the same state or emit dialogs, snackbars and navigation on events. The
 * SavedStateHandle holds the values those later calls share: the product id, the selected raw
 * size, size id and schema key.
 */
package com.dalterel.product_details.productDetails.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import buyoption.BestBuyOptionResult
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapping.toBuyOptionUiModel
import productdetails.ProductDetailsNavigator
import product.GetBestBuyOptionUseCase
import product.GetMoreLikeThisProductsUseCase
import app.product.details.GetProductDetailsUseCase
import app.product.details.GetSizeSchemaUseCase
import app.productdetails.ProductDetailsResult
import product.ProductDetailsTracker
import api.model.SizeSchema
import onboarding3.UpdateMarketingPushUseCase
import purchase.GetPurchaseFlowUseCase
import resources.StringProvider
import sizepicker.SizePickerItem
import sizes.forCtaSizePicker
import sizes.toSizePickerUiModel
import notifications3.BestBuyOptionUiModel
import notifications3.BuyOptionNoInternetRetryAction
import notifications3.BuyOptionServerErrorRetryAction
import notifications3.BuyOptionUiModel
import notifications3.DescriptionUiModel
import notifications3.LoadBestBuyOptionTask
import notifications3.LoadMoreLikeThisTask
import app.productdetails2.LoadingState
import notifications3.NoInternetRetryAction
import notifications3.NotificationButtonUiModel
import notifications3.PinToWishlistTask
import notifications3.PriceUiModel
import notifications3.ProductDetailsEvent
import notifications3.ProductDetailsState
import notifications3.ProductInfoUiModel
import notifications3.RecommendationsUiModel
import notifications3.ServerErrorRetryAction
import notifications3.ShareTrackingData
import notifications3.ShareUiModel
import notifications3.ShopMoreUiModel
import notifications3.ShortUrlBuilder
import notifications3.SizePickerUiModel
import notifications3.SizeSelectionUiModel
import notifications3.StartPurchaseFlowTask
import notifications3.UpdateMarketingPushTask
import wishlist4.CreateWishlistNotificationUseCase
import wishlist4.DeleteWishlistNotificationUseCase
import wishlist4.PinToWishListUseCase

/**
 * Every task this class launches runs in viewModelScope on dispatcher, so it outlives the suspend
 * call that started it and is cancelled with the view model.
 */
public class ProductDetailsViewModel(
    val dispatcher: CoroutineDispatcher,
    val productDetailsTracker: ProductDetailsTracker,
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

    val _uiState = MutableStateFlow(
        ProductDetailsState(
            loadingState = LoadingState.Idle,
            productInfo = null,
            priceInfo = null,
            description = null,
            bestBuyOption = null,
            isSaved = false,
            sizeSelection = null,
            sizePicker = null,
            shopMore = null,
            share = null,
            recommendations = null,
        )
    )
    /**
     * No replay or buffer: emit suspends until each current collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    val _events = MutableSharedFlow<ProductDetailsEvent>()

    /**
     * The !! makes construction throw if the saved state has no "KEY_ARGS"; productId from these
     * args keys the wishlist notification calls and source feeds the affiliate click id.
     */
    val args: ProductDetailsNavigator.ProductDetailsArgs =
        savedStateHandle.get<ProductDetailsNavigator.ProductDetailsArgs>("KEY_ARGS")!!

    public val uiState: StateFlow<ProductDetailsState> = _uiState
    public val events: SharedFlow<ProductDetailsEvent> = _events

    /**
     * Shows Loading, then either emits an error dialog and returns to Idle, or builds every
     * section and sets Loaded in one copy before starting the follow-up loads.
     */
    suspend fun loadProductDetails(productId: String) {
        _uiState.value = _uiState.value.copy(loadingState = LoadingState.Loading)
        val result = getProductDetailsUseCase(productId)
        // Each error dialog's retry action holds this view model, so pressing the button can start
        // the load again.
        if (result == ProductDetailsResult.NoInternetConnection) {
            _events.emit(
                ProductDetailsEvent.ShowErrorDialog(
                    title = strings.getString(R.string.dialog_no_internet_title),
                    message = strings.getString(R.string.dialog_no_internet_body),
                    buttonText = strings.getString(R.string.dialog_no_internet_retry),
                    onButtonClick = NoInternetRetryAction(this)
                )
            )
            _uiState.value = _uiState.value.copy(loadingState = LoadingState.Idle)
            return
        } else if (result == ProductDetailsResult.ServerError) {
            _events.emit(
                ProductDetailsEvent.ShowErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    buttonText = strings.getString(R.string.dialog_server_error_retry),
                    onButtonClick = ServerErrorRetryAction(this)
                )
            )
            _uiState.value = _uiState.value.copy(loadingState = LoadingState.Idle)
            return
        }
        // Only an Ok result continues past this point.
        if (result !is ProductDetailsResult.Ok) return

        // The id from the result, not the productId argument, is stored; productDetailId reads it
        // back for the best buy option and CTA size schema queries.
        val calculatedId = result.id
        savedStateHandle["PRODUCT_DETAIL_ID"] = calculatedId

        val productInfo = result.gallery?.let { gallery ->
            ProductInfoUiModel(gallery.images, gallery.title, gallery.isSoldOut)
        }
        val priceInfo = result.price?.let { price ->
            PriceUiModel(price.fullPrice, price.salePrice, price.currency)
        }
        val rawDescription = result.description
        // A null or blank description gives a null model, so the screen has no description
        // section.
        val description = if (rawDescription != null && !rawDescription.isBlank()) {
            DescriptionUiModel(rawDescription)
        } else null

        val sizeSchemaResult = getSizeSchemaUseCase(calculatedId)
        // A failed size schema call is not shown as an error: the picker is null and the rest of
        // the page still loads.
        val sizePicker = when (sizeSchemaResult) {
            GetSizeSchemaUseCase.Result.ServerError -> null
            GetSizeSchemaUseCase.Result.NoInternetConnection -> null
            GetSizeSchemaUseCase.Result.EmptyResponse -> null
            is GetSizeSchemaUseCase.Result.Success -> {
                val schema = sizeSchemaResult.schema
                if (schema is SizeSchema.Standard) {
                    // Only a Standard schema stores its key; selectedSizeSchema returns it when a
                    // buy option is turned into its UI model.
                    savedStateHandle["SELECTED_SIZE_SCHEMA_KEY"] = schema.key
                }
                toSizePickerUiModel(sizeSchemaResult)
            }
        }

        // For a Grouped picker only the sizes of the selected schema count, and a selected schema
        // with no entry counts as none available; for example selectedSchema "EU" mapped to one
        // unavailable and one available size gives true.
        val hasAvailableSize = when (sizePicker) {
            is SizePickerUiModel.Grouped ->
                sizePicker.sizesBySchema[sizePicker.selectedSchema]?.any { it.isAvailable } ?: false
            is SizePickerUiModel.Flat -> sizePicker.sizes.any { it.isAvailable }
            null -> false
        }

        val isGrouped = sizePicker is SizePickerUiModel.Grouped
        // Grouped with nothing available gives OutOfStock with a notify button; Grouped or Flat
        // with exactly one size preselects it; more sizes ask the user to choose; no picker at all
        // gives Unavailable, which has no notify button.
        val sizeSelection = if (!hasAvailableSize && isGrouped) {
            outOfStockSizeSelection(true)
        } else if (sizePicker is SizePickerUiModel.Grouped) {
            val sizes = sizePicker.sizesBySchema[sizePicker.selectedSchema]
            if (sizes != null) {
                if (sizes.size == 1) {
                    val size = sizes.first()
                    // Storing the raw size makes the only size count as chosen, as onSizeSelected
                    // would.
                    savedStateHandle["selectedRawSize"] = size.rawSize
                    sizeSelectionFor(size.id, size.label, size.isAvailable, size.isStockAlertEnabled)
                } else {
                    SizeSelectionUiModel.SelectSize(strings.getString(R.string.product_details_select_size_description))
                }
            } else {
                SizeSelectionUiModel.SelectSize(strings.getString(R.string.product_details_select_size_description))
            }
        } else if (sizePicker is SizePickerUiModel.Flat) {
            if (sizePicker.sizes.size == 1) {
                val size = sizePicker.sizes.first()
                // Unlike sizeSelectionFor, this path wraps the label in the selected size format
                // string.
                val label = strings.getFormattedString(R.string.product_details_selected_size, size.label)
                savedStateHandle["selectedRawSize"] = size.rawSize
                SizeSelectionUiModel.Selected(label)
            } else {
                SizeSelectionUiModel.SelectSize(strings.getString(R.string.product_details_select_size_description))
            }
        } else {
            outOfStockSizeSelection(false)
        }

        val brand = result.brand
        // Shop more needs a brand; its title puts the brand name into the format string.
        val shopMore = if (brand == null) {
            null
        } else {
            ShopMoreUiModel(
                brand.id,
                strings.getFormattedString(R.string.product_details_shop_more_from, brand.name),
                brand.imageUrl
            )
        }

        val shareUrl = result.shareUrl
        // Sharing needs a share url; the tracking data falls back to an empty name and sale price
        // and to not sold out.
        val share = if (shareUrl != null) {
            val salePrice = priceInfo?.formattedSalePrice ?: ""
            val id = result.id
            val name = result.name ?: ""
            val isSoldOut = result.gallery?.isSoldOut ?: false
            val priceText = "\$${priceInfo?.formattedPrice} \$${priceInfo?.formattedSalePrice}"
            // The share preview uses the first gallery image, or none when the gallery is missing
            // or empty.
            val imageUrl = productInfo?.imageUrls?.firstOrNull()
            ShareUiModel(shareUrl, result.shareText, priceText, imageUrl, ShareTrackingData(salePrice, id, name, isSoldOut))
        } else null

        // The best buy option is left as it is; it is loaded separately.
        _uiState.value = _uiState.value.copy(
            loadingState = LoadingState.Loaded,
            productInfo = productInfo,
            priceInfo = priceInfo,
            description = description,
            isSaved = result.wishlistState.isSaved,
            sizeSelection = sizeSelection,
            sizePicker = sizePicker,
            shopMore = shopMore,
            share = share,
            recommendations = RecommendationsUiModel(emptyList(), true),
        )

        // The view is tracked with the size schema result, so tracking also sees failed schema
        // loads.
        productDetailsTracker.trackProductViewed(productId, sizeSchemaResult)
        productDetailsTracker.trackPageLoaded()
        // Both loads start only after the state is published and run in parallel; hasAvailableSize
        // is passed to the best buy option load.
        viewModelScope.launch(dispatcher, block = LoadBestBuyOptionTask(this, hasAvailableSize, null))
        viewModelScope.launch(dispatcher, block = LoadMoreLikeThisTask(this, null))
    }

    /**
     * Stores the chosen size, fetches the best buy option for that size and replaces both the
     * option and the size selection in one state update.
     */
    suspend fun onSizeSelected(size: SizePickerItem.Size) {
        savedStateHandle["selectedRawSize"] = size.rawSize
        savedStateHandle["SELECTED_SIZE_ID_KEY"] = size.id
        // These keys are written before the query because toBestBuyOptionUiModel reads the schema
        // through selectedSizeSchema.
        savedStateHandle["SELECTED_SIZE_SCHEMA_KEY"] = size.schemaKey
        _uiState.value = _uiState.value.copy(loadingState = LoadingState.Loaded)
        val sizeSelection = sizeSelectionFor(size.id, size.label, size.isInStock, size.isStockAlertEnabled)
        val bestBuyOptionResult = getBestBuyOptionUseCase.getBestBuyOption(productDetailId(), size.id)
        val bestBuyOption = toBestBuyOptionUiModel(bestBuyOptionResult)
        _uiState.value = _uiState.value.copy(
            loadingState = LoadingState.Idle,
            bestBuyOption = bestBuyOption,
            sizeSelection = sizeSelection,
        )
        // The marketing push update runs as its own task with the size's current stock alert flag
        // and does not delay this call.
        if (size.shouldPromptMarketingPush) {
            val isStockAlertEnabled = size.isStockAlertEnabled
            viewModelScope.launch(dispatcher, block = UpdateMarketingPushTask(this, isStockAlertEnabled, null))
        }
    }

    /**
     * OutOfStock pins the whole product to the wishlist; NotifyMe deletes the size's alert when
     * isEnabled is true and creates one when false; any other selection is ignored.
     */
    suspend fun onStockNotificationClicked(isEnabled: Boolean) {
        val sizeSelection = _uiState.value.sizeSelection
        if (sizeSelection is SizeSelectionUiModel.OutOfStock) {
            viewModelScope.launch(dispatcher, block = PinToWishlistTask(this, null))
        } else if (sizeSelection is SizeSelectionUiModel.NotifyMe) {
            val sizeId = sizeSelection.sizeId
            if (isEnabled) {
                deleteWishlistNotifications(sizeId, sizeSelection)
            } else {
                createWishlistNotification(sizeId, sizeSelection)
            }
        }
    }

    /**
     * Besides mapping, records the retailer name on the tracker whenever an option is available.
     */
    fun toBestBuyOptionUiModel(result: BestBuyOptionResult): BestBuyOptionUiModel? = when (result) {
        BestBuyOptionResult.NotAvailable -> null
        is BestBuyOptionResult.Available -> {
            val option = result.option
            productDetailsTracker.setBestBuyOptionRetailer(option.retailer?.name)
            val buyOption = toBuyOptionUiModel(option, strings, selectedSizeSchema())
            val storeCount = result.storeCount
            // The compare label appears only for more than one store: storeCount 3 fills the
            // multi-store label with 3, storeCount 1 gives null.
            val compareStoresLabel = if (storeCount > 1) {
                strings.getFormattedString(R.string.product_details_best_price_card_compare_stores_multi_label, storeCount)
            } else null
            BestBuyOptionUiModel(buyOption, compareStoresLabel)
        }
    }

    /**
     * canNotify true gives OutOfStock with the button in its disabled-alert label; false gives
     * Unavailable with only a message.
     */
    fun outOfStockSizeSelection(canNotify: Boolean): SizeSelectionUiModel =
        if (canNotify) {
            SizeSelectionUiModel.OutOfStock(
                strings.getString(R.string.product_details_size_picker_label_product_out_of_stock),
                strings.getString(R.string.product_details_product_out_of_stock_notification_button_label_disabled)
            )
        } else {
            SizeSelectionUiModel.Unavailable(strings.getString(R.string.product_details_product_out_of_stock))
        }

    /**
     * An available size is Selected with its plain label; an unavailable one becomes NotifyMe,
     * whose button label and flag follow the size's current stock alert.
     */
    fun sizeSelectionFor(
        sizeId: String,
        label: String,
        isAvailable: Boolean,
        isStockAlertEnabled: Boolean
    ): SizeSelectionUiModel = when (isAvailable) {
        true -> SizeSelectionUiModel.Selected(label)
        false -> {
            val notificationButton = if (isStockAlertEnabled) {
                NotificationButtonUiModel(
                    strings.getString(R.string.product_details_product_out_of_stock_notification_button_label_enabled),
                    true
                )
            } else {
                NotificationButtonUiModel(
                    strings.getString(R.string.product_details_product_out_of_stock_notification_button_label_disabled),
                    false
                )
            }
            SizeSelectionUiModel.NotifyMe(sizeId, label, notificationButton)
        }
    }

    /**
     * Error shows the generic snackbar; any other non-Success result ends quietly with nothing
     * changed.
     */
    suspend fun createWishlistNotification(sizeId: String, sizeSelection: SizeSelectionUiModel.NotifyMe) {
        val result = createWishlistNotificationUseCase.createNotification(args.productId, sizeId)
        if (result == CreateWishlistNotificationUseCase.Result.Error) {
            _events.emit(ProductDetailsEvent.ShowSnackbar(strings.getString(R.string.error_generic)))
            return
        }
        if (result != CreateWishlistNotificationUseCase.Result.Success) return
        // On Success the size's alert flips on, the selection shows the enabled button, priceInfo
        // is marked, and a titled snackbar confirms.
        updateSizeNotification(
            sizeId,
            sizeSelection.copy(
                notificationButton = NotificationButtonUiModel(
                    strings.getString(R.string.product_details_product_out_of_stock_notification_button_label_enabled),
                    true
                )
            )
        )
        _uiState.value = _uiState.value.copy(
            priceInfo = _uiState.value.priceInfo?.copy(isStockAlertEnabled = true)
        )
        _events.emit(
            ProductDetailsEvent.ShowSnackbarWithTitle(
                strings.getString(R.string.product_details_size_picker_item_notify_me_snack_title),
                strings.getString(R.string.product_details_size_picker_item_notify_me_snack_message)
            )
        )
    }

    /**
     * Tracks a purchase flow error for the buy option type; the retry action keeps the buy option
     * so the retry can use it again.
     */
    suspend fun showNoInternetDialog(buyOption: BuyOptionUiModel) {
        productDetailsTracker.trackPurchaseFlowError(buyOption.type)
        _events.emit(
            ProductDetailsEvent.ShowErrorDialog(
                title = strings.getString(R.string.dialog_no_internet_title),
                message = strings.getString(R.string.dialog_no_internet_body),
                buttonText = strings.getString(R.string.dialog_no_internet_retry),
                onButtonClick = BuyOptionNoInternetRetryAction(this, buyOption)
            )
        )
    }

    /**
     * Same as showNoInternetDialog, with server error texts and a server error retry action.
     */
    suspend fun showServerErrorDialog(buyOption: BuyOptionUiModel) {
        productDetailsTracker.trackPurchaseFlowError(buyOption.type)
        _events.emit(
            ProductDetailsEvent.ShowErrorDialog(
                title = strings.getString(R.string.dialog_server_error_title),
                message = strings.getString(R.string.dialog_server_error_body),
                buttonText = strings.getString(R.string.dialog_server_error_retry),
                onButtonClick = BuyOptionServerErrorRetryAction(this, buyOption)
            )
        )
    }

    /**
     * Success flips the size's alert off and shows the disabled button; other non-Error results
     * return silently; only Error shows the generic snackbar.
     */
    suspend fun deleteWishlistNotifications(sizeId: String, sizeSelection: SizeSelectionUiModel.NotifyMe) {
        val result = deleteWishlistNotificationUseCase.deleteNotification(args.productId, sizeId)
        if (result != DeleteWishlistNotificationUseCase.Result.Error) {
            if (result == DeleteWishlistNotificationUseCase.Result.Success) {
                updateSizeNotification(
                    sizeId,
                    sizeSelection.copy(
                        notificationButton = NotificationButtonUiModel(
                            strings.getString(R.string.product_details_product_out_of_stock_notification_button_label_disabled),
                            false
                        )
                    )
                )
            }
            return
        }
        _events.emit(ProductDetailsEvent.ShowSnackbar(strings.getString(R.string.error_generic)))
    }

    /**
     * Reads the id stored by loadProductDetails, so calls made before a successful load have no
     * stored id to query with.
     */
    fun productDetailId(): String = savedStateHandle.get<String>("PRODUCT_DETAIL_ID") ?: ""

    fun selectedSizeSchema(): String? = savedStateHandle.get<String>("SELECTED_SIZE_SCHEMA_KEY")

    /**
     * Launched as a task so the click handler returns at once while the purchase flow loads.
     */
    fun onBuyOptionClicked(buyOption: BuyOptionUiModel) {
        viewModelScope.launch(dispatcher, block = StartPurchaseFlowTask(this, buyOption, null))
    }

    /**
     * Loads the size schema for this buy option's type and opens a CTA size picker; EmptyResponse
     * is shown as a server error, like ServerError.
     */
    suspend fun openSizePickerFromCta(buyOption: BuyOptionUiModel) {
        val result = getSizeSchemaUseCase.getForBuyOption(productDetailId(), buyOption.type.id)
        if (result == GetSizeSchemaUseCase.Result.ServerError) {
            showServerErrorDialog(buyOption)
            return
        }
        if (result == GetSizeSchemaUseCase.Result.NoInternetConnection) {
            showNoInternetDialog(buyOption)
            return
        }
        if (result == GetSizeSchemaUseCase.Result.EmptyResponse) {
            showServerErrorDialog(buyOption)
            return
        }
        if (result is GetSizeSchemaUseCase.Result.Success) {
            val sizePicker = forCtaSizePicker(toSizePickerUiModel(result))
            // Marks in the saved state that the picker was opened from a buy option.
            savedStateHandle["OPEN_CTA_FROM_CTA_KEY"] = true
            _events.emit(ProductDetailsEvent.OpenSizePicker(sizePicker, selectedSizeSchema(), null))
        }
    }

    /**
     * Loading covers only the purchase flow call; the result is tracked and logged before any
     * navigation or dialog is emitted.
     */
    suspend fun startPurchaseFlow(buyOption: BuyOptionUiModel, sizeId: String?) {
        _uiState.value = _uiState.value.copy(loadingState = LoadingState.Loading)
        val result = getPurchaseFlowUseCase(buyOption.type, sizeId)
        _uiState.value = _uiState.value.copy(loadingState = LoadingState.Idle)
        productDetailsTracker.trackPurchaseFlowResult(result)
        productDetailsTracker.logPurchaseFlowResult(result)
        // A retailer destination gets an affiliate click id from the price and args.source, and
        // that id is built into the opened url.
        if (result is GetPurchaseFlowUseCase.Result.Destination.Retailer) {
            val clickId = productDetailsTracker.createAffiliateClickId(result.price, args.source)
            val url = productDetailsTracker.buildAffiliateUrl(result.url, clickId)
            _events.emit(ProductDetailsEvent.OpenRetailer(url))
            return
        }
        if (result is GetPurchaseFlowUseCase.Result.Destination.BelreZa) {
            productDetailsTracker.trackBelreZaStarted()
            productDetailsTracker.trackCheckoutOpened()
            _events.emit(ProductDetailsEvent.OpenBelreZa(result.offerId, result.sizeId))
            return
        }
        if (result is GetPurchaseFlowUseCase.Result.Destination.WebView) {
            _events.emit(ProductDetailsEvent.OpenWebView(result.url))
            return
        }
        if (result == GetPurchaseFlowUseCase.Result.NoInternetConnection) {
            showNoInternetDialog(buyOption)
            return
        }
        if (result == GetPurchaseFlowUseCase.Result.ServerError) {
            showServerErrorDialog(buyOption)
            return
        }
        // When a size is still needed, the picker for this buy option opens instead; results
        // matched by none of these checks end the call with no event.
        if (result == GetPurchaseFlowUseCase.Result.SizeSelectionRequired) {
            openSizePickerFromCta(buyOption)
            return
        }
    }

    /**
     * Toggles rather than sets, so call it once per successful create or delete. Only the size
     * matching sizeId flips; in a Grouped picker the matching id flips in every schema.
     */
    fun updateSizeNotification(sizeId: String, sizeSelection: SizeSelectionUiModel.NotifyMe) {
        val sizePicker = _uiState.value.sizePicker
        val updatedSizePicker = when (sizePicker) {
            is SizePickerUiModel.Grouped -> sizePicker.copy(
                sizesBySchema = sizePicker.sizesBySchema.mapValues { (_, sizes) ->
                    sizes.map { size ->
                        if (size.id == sizeId) {
                            size.copy(isStockAlertEnabled = !size.isStockAlertEnabled)
                        } else {
                            size
                        }
                    }
                }
            )
            is SizePickerUiModel.Flat -> SizePickerUiModel.Flat(
                sizePicker.sizes.map { size ->
                    if (size.id == sizeId) size.copy(isStockAlertEnabled = !size.isStockAlertEnabled) else size
                }
            )
            null -> null
        }
        // Selection and picker are replaced in one copy, so collectors never see one updated
        // without the other.
        _uiState.value = _uiState.value.copy(sizeSelection = sizeSelection, sizePicker = updatedSizePicker)
    }
}
