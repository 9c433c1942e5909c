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
import wishlist4.CreateWishlistNotificationUseCase
import wishlist4.DeleteWishlistNotificationUseCase
import wishlist4.PinToWishListUseCase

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
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<ProductDetailsEffect>()

    /** The state the fragment renders. */
    val state: MutableStateFlow<ProductDetailsState> get() = uiState

    /** The one-off effects the fragment's navigation helper handles. */
    val loadEvent: MutableSharedFlow<ProductDetailsEffect> get() = events

    /**
     * Throws at construction unless the navigator stored the args under "KEY_ARGS"; nothing below
     * runs without them.
     */
    val args: ProductDetailsNavigator.ProductDetailsArgs =
        savedStateHandle.get<ProductDetailsNavigator.ProductDetailsArgs>("KEY_ARGS")!!

    /**
     * Falls back to "" until loadProductDetails stores an id.
     */
    fun getProductDetailId(): String = savedStateHandle.get<String>("PRODUCT_DETAIL_ID") ?: ""

    fun getSelectedSizeSchemaKey(): String? = savedStateHandle.get<String>("SELECTED_SIZE_SCHEMA_KEY")

    fun firstLaunchEffect() {
        viewModelScope.launch(dispatcher) { FirstLaunchEffect(this@ProductDetailsViewModel).invoke() }
    }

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
        uiState.value = uiState.value.copy(loadingState = LoadingState.Loading)
        val result = getProductDetailsUseCase.invoke(productId)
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
        savedStateHandle["PRODUCT_DETAIL_ID"] = result.id

        val sizeSchemaResult = getSizeSchemaUseCase.invoke(result.id)
        val sizes: ProductSizeSection? = if (sizeSchemaResult is GetSizeSchemaUseCase.SizeSchemaResult.Success) {
            Preconditions.toProductSizeSection(Preconditions.extractSizeSchema(sizeSchemaResult))
        } else null
        if (sizes is ProductSizeSection.LocalizedSizes) {
            savedStateHandle["SELECTED_SIZE_SCHEMA_KEY"] = sizes.userDefaultSchema
        }
        val inStock = result.stockInfo.isInStock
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

        val carousel = result.carouselInfo?.let { ProductCarouselUiSection(it.id, it.images, it.onSale) }
        val info = result.productInfo?.let { ProductInfoUiSection(it.designerName, it.productName, it.isPinned) }
        val description = result.description?.takeIf { it.isNotBlank() }?.let { ProductDescriptionUiSection(it) }
        val shopMore = result.designerInfo?.let {
            ProductShopMoreUiSection(
                it.slug,
                strings.format(R.string.product_details_shop_more_from, it.name),
                it.type
            )
        }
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

        tracker.setProduct(result, sizes)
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
    }
}
